/*
 * Bundles one quiz question: the word shown, a tag, the correct answer text and its answer
 * choices. It is Serializable, and getArrayList returns the stored list itself, so changes to its
 * choices show in this item.
 */
package com.draralin.mywordbook.model;

import java.io.Serializable;
import java.util.ArrayList;

public class QuizItem implements Serializable {
    private String word,answer,tag;
    private ArrayList<QuizAnswerItem> arrayList;

    /**
     * The parameters come in the order word, tag, answer, list, not in field order.
     */
    public QuizItem(String word, String tag, String answer, ArrayList<QuizAnswerItem> arrayList) {
        this.word=word;
        this.tag=tag;
        this.arrayList=arrayList;
        this.answer=answer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getWord() {
        return word;
    }

    public String getTag() {
        return tag;
    }

    public ArrayList<QuizAnswerItem> getArrayList() {
        return arrayList;
    }
}
