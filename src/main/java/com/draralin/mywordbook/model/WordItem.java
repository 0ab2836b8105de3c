/*
 * Holds one word entry of a word book: ids, the word and its meaning, and a complete flag stored
 * as an int. Unlike the other model classes here it is not Serializable.
 */
package com.draralin.mywordbook.model;

public class WordItem {
    private int id,wordbookId,complete;
    private String word,mean,wordCode,meanCode;

    /**
     * wordCode and meanCode are not set here; they stay null until setWordCode and setMeanCode are
     * called.
     */
    public WordItem(int id, int wordbookId, String word, String mean,int complete) {
        this.id=id;
        this.wordbookId=wordbookId;
        this.word=word;
        this.mean=mean;
        this.complete=complete;
    }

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

    public int getComplete() {
        return complete;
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

    /**
     * Only complete can change after construction among the constructor's values; id, wordbookId,
     * word and mean stay as given.
     */
    public void setComplete(int complete) {
        this.complete=complete;
    }
}
