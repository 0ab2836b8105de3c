/*
 * Describes one word book: its id plus the language names and codes for its words and their
 * meanings. Serializable, so it can go into an Intent extra, as QuizListAdapter does with
 * putExtra("word", item).
 */
package com.draralin.mywordbook.model;

import java.io.Serializable;

public class WordBookItem implements Serializable {
    /**
     * The id is the key passed to DBLoader.getQuiz and sent to RoundActivity as the "id" extra.
     */
    private int id;
    private String wordLanguage,meanLanguage,wordCode,meanCode;

    public WordBookItem(int id,String wordLanguage,String meanLanguage,String wordCode,String meanCode) {
        this.id=id;
        this.wordLanguage=wordLanguage;
        this.meanLanguage=meanLanguage;
        this.wordCode=wordCode;
        this.meanCode=meanCode;
    }

    public int getId() {
        return id;
    }

    public String getMeanLanguage() {
        return meanLanguage;
    }

    public String getWordLanguage() {
        return wordLanguage;
    }

    public String getMeanCode() {
        return meanCode;
    }

    public String getWordCode() {
        return wordCode;
    }
}
