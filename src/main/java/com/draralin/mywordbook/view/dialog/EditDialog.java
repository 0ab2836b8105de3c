/*
 * Builds and shows the edit dialog entirely inside the constructor, so creating an instance
 * displays it at once. The two EditText fields come from the inflated layout, and only the
 * positive button reaches the caller's callback.
 */
package com.draralin.mywordbook.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.draralin.mywordbook.R;

/**
 * Shows an edit dialog prefilled with word and mean, and reports the edited pair through the
 * listener.
 */
public class EditDialog {

    /**
     * Receives both fields exactly as typed, untrimmed, once they pass the emptiness check.
     */
    public interface OnClickListener {
        void onClick(String word, String mean);
    }

    public EditDialog(Context context, String word, String mean, OnClickListener on) {
        View editDlg = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);

        EditText editWord = editDlg.findViewById(R.id.edit_word);
        EditText editMean = editDlg.findViewById(R.id.edit_mean);

        editWord.setText(word);
        editMean.setText(mean);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.edit_word));
        builder.setView(editDlg);

        builder.setPositiveButton(context.getString(R.string.edit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String editedWord = editWord.getText().toString();
                String editedMean = editMean.getText().toString();

                // The callback fires only when neither field trims to empty: " cat " passes and is
                // sent as typed, while "   " is rejected. A rejected click still closes the
                // dialog, since AlertDialog buttons dismiss it after their listener runs.
                if ((editedWord != null && editedMean != null) && !(editedWord.trim().equals("") || editedMean.trim().equals(""))) {
                    on.onClick(editedWord, editedMean);
                    dialog.dismiss();
                }
            }
        }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
