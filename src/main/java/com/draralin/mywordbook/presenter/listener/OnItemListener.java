package com.draralin.mywordbook.presenter.listener;

/*
 * ListViewでWordAdapterにより変更が行われた時に起こるListener
 */

public interface OnItemListener {
    // 削除された時
    void onRemove();
}
