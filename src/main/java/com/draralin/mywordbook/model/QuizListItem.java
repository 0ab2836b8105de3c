/*
 * Carries a quiz question like QuizItem, plus the user's selected answer and two int counters,
 * count and total. Its getters and setters read and write these fields directly. Serializable, so
 * it can travel between screens.
 */
package com.draralin.mywordbook.model;

import java.io.Serializable;
import java.util.ArrayList;

public class QuizListItem implements Serializable {
    private String word,answer,tag,selected;
    /**
     * Both counters are set only through the constructor or their setters; nothing here checks
     * their range or that count stays below total.
     */
    private int count,total;
    private ArrayList<QuizAnswerItem> arrayList;

    public QuizListItem(String word, String tag, String answer, String selected, int count, int total, ArrayList<QuizAnswerItem> arrayList) {
        this.word=word;
        this.tag=tag;
        this.answer=answer;
        this.selected=selected;
        this.count=count;
        this.total=total;
        this.arrayList=arrayList;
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

    public String getSelected() {
        return selected;
    }

    /**
     * This setter, like setCount and setTotal, returns its argument, so a caller can store and use
     * the new value in one expression.
     */
    public String setSelected(String selected) {
        this.selected=selected;
        return selected;
    }

    public int getCount() {
        return count;

    }

    public int setCount(int count) {
        this.count=count;
        return count;
    }

    public int getTotal() {
        return total;
    }

    public int setTotal(int total) {
        this.total=total;
        return total;
    }

    public ArrayList<QuizAnswerItem> getArrayList() {
        return arrayList;
    }
}
