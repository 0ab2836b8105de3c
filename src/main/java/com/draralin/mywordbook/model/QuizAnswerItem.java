/*
 * Holds one answer choice of a quiz question: quest is the choice's text, and selected is set to
 * that same text when the user picks it, otherwise null.
 */
package com.draralin.mywordbook.model;

import java.io.Serializable;

public class QuizAnswerItem implements Serializable {
    private String quest,selected;

    public QuizAnswerItem(String quest) {
        this.quest=quest;
    }

    public void setSelected(String selected) {
        this.selected=selected;
    }

    public String getSelected() {
        return selected;
    }

    public String getQuest() {
        return quest;
    }

}
