package com.draralin.mywordbook.model;

import java.io.Serializable;

/**
 * Serializable, so a whole item can be passed as an Intent extra; QuizListAdapter does this under
 * "word".
 */
public class WordBookItem implements Serializable {
    private int id;
    private String wordLanguage,meanLenguage,wordCode,meanCode;

    public WordBookItem(int id,String wordLanguage,String meanLanguage,String wordCode,String meanCode) {
        this.id=id;
        this.wordLanguage=wordLanguage;
        this.meanLenguage=meanLanguage;
        this.wordCode=wordCode;
        this.meanCode=meanCode;
    }

    public int getId() {
        return id;
    }

    public String getMeanLenguage() {
        return meanLenguage;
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
