package com.draralin.mywordbook.presenter.listener;

/*
 * アイテムにadapterによる変更が行われた際に起こるListener
 */

public interface OnItemChangeListener {
    // データベースに変更が行われた時
    void onChange();
}
