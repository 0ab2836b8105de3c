/*
 * Wraps a BroadcastReceiver that calls the listener's onChange each time a broadcast with action
 * RECEIVER_DATA_CHANGE arrives. registerReceiver must run before unregisterReceiver, and both need
 * the same Context; the listener is fixed at construction.
 */
package com.draralin.mywordbook.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.draralin.mywordbook.presenter.listener.OnItemChangeListener;

public class WordBookReceiver {
    public static final String RECEIVER_DATA_CHANGE="com.draralin.mywordbook";
    private OnItemChangeListener onItemChangeListener;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter built in registerReceiver admits only this action, so every delivered
            // intent passes this check.
            if(intent.getAction().equals(RECEIVER_DATA_CHANGE)) {
                onItemChangeListener.onChange();
            }
        }
    };

    public WordBookReceiver(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener=onItemChangeListener;
    }

    public void registerReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RECEIVER_DATA_CHANGE);
        context.registerReceiver(receiver,intentFilter);
    }

    /**
     * Android throws IllegalArgumentException if this receiver is not currently registered with
     * the given context.
     */
    public void unregisterReceiver(Context context) {
        context.unregisterReceiver(receiver);
    }
}
