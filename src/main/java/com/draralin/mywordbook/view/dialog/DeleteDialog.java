/*
 * Builds and shows an AlertDialog in its constructor, so callers only create an instance. The
 * positive button passes the dialog to the caller's listener, and that listener must dismiss it,
 * as WordActivity does.
 */
package com.draralin.mywordbook.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.draralin.mywordbook.R;

/**
 * Asks to confirm a deletion. The positive button hands the dialog to the listener, which deletes
 * and dismisses it; the negative one cancels.
 */
public class DeleteDialog {

    public interface OnClickListener {
        void onClick(DialogInterface dialog);
    }

    /**
     * Nothing is kept after show(); the builder and dialog live only in this call.
     */
    public DeleteDialog(Context context, OnClickListener on) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.delete));
        builder.setMessage(context.getString(R.string.delete_msg));

        builder.setPositiveButton(context.getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                on.onClick(dialog);
            }
        }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the dialog without calling the listener, so nothing is deleted.
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
