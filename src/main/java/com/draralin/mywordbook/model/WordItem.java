package com.draralin.mywordbook.model;

/**
 * A word entry belonging to word book wordbookId. It is not Serializable, unlike the other models,
 * so it cannot go into an Intent extra as is.
 */
public class WordItem {
    private int id,wordbookId,complate;
    private String word,mean,wordCode,meanCode;

    public WordItem(int id, int wordbookId, String word, String mean,int complate) {
        this.id=id;
        this.wordbookId=wordbookId;
        this.word=word;
        this.mean=mean;
        this.complate=complate;
    }

    /**
     * The constructor does not set wordCode or meanCode; both stay null until these setters run.
     */
    public void setMeanCode(String meanCode) {
        this.meanCode = meanCode;
    }

    public void setWordCode(String wordCode) {
        this.wordCode = wordCode;
    }

    public String getMeanCode() {
        return meanCode;
    }

    public String getWordCode() {
        return wordCode;
    }

    public int getId() {
        return id;
    }

    public int getComplate() {
        return complate;
    }

    public int getWordbookId() {
        return wordbookId;
    }

    public String getMean() {
        return mean;
    }

    public String getWord() {
        return word;
    }

    public void setComplate(int complate) {
        this.complate=complate;
    }
}
