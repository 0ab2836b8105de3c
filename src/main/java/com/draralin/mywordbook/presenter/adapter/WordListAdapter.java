/*
 * Shows the editable word list in a RecyclerView. Each row has the word, its meaning, a completion
 * toggle tinted gray or green, and a more button that opens a delete/edit popup. Every change is
 * written to the database through a fresh DBLoader first. The adapter then updates the in-memory
 * list it shares by reference with the caller of setList, and redraws with notifyDataSetChanged.
 */
package com.draralin.mywordbook.presenter.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.DBLoader;
import com.draralin.mywordbook.model.WordItem;
import com.draralin.mywordbook.view.dialog.DeleteDialog;
import com.draralin.mywordbook.view.dialog.EditDialog;

import java.util.ArrayList;

public class WordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<WordItem> arrayList;

    public WordListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderView(LayoutInflater.from(context).inflate(R.layout.item_wordlist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both wordItem and the bind-time position are final because the click listeners below
        // capture them.
        final WordItem wordItem = arrayList.get(position);
        HolderView view = (HolderView) holder;
        view.textWord.setText(wordItem.getWord());
        view.textMean.setText(wordItem.getMean());

        // Only 0 counts as not complete; any other stored value tints the button green.
        if (wordItem.getComplete() == 0) {
            view.btnComplete.setImageTintList(ColorStateList.valueOf(Color.GRAY));
        } else {
            view.btnComplete.setImageTintList(ColorStateList.valueOf(Color.GREEN));
        }

        view.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag: 0 becomes 1, and any other value becomes 0.
                if (wordItem.getComplete() == 0) {
                    new DBLoader(context).setWordComplete(wordItem.getId(), 1);
                } else {
                    new DBLoader(context).setWordComplete(wordItem.getId(), 0);
                }
                // Reads the flag back from the database rather than assuming the write, so the
                // item and tint follow what was actually stored.
                wordItem.setComplete(new DBLoader(context).getWordComplete(wordItem.getId()));
                arrayList.set(position, wordItem);
                // Redraws the whole list so the tint check above runs again for this row.
                notifyDataSetChanged();
            }
        });

        view.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the values at click time for the dialog callbacks, which may run later.
                final int id = wordItem.getId();
                final String word = wordItem.getWord();
                final String mean = wordItem.getMean();
                // Anchored to the tapped button so the popup opens beside that row.
                PopupMenu popupMenu = new PopupMenu(context, v);
                popupMenu.inflate(R.menu.word_list);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_delete:
                                new DeleteDialog(context,
                                        new DeleteDialog.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog) {
                                                // The database row is deleted before the list entry,
                                                // and the dialog is closed only after both.
                                                new DBLoader(context).wordRemove(id);
                                                // Removes by object, which uses equals and drops the
                                                // first matching element, instead of by index.
                                                arrayList.remove(wordItem);
                                                notifyDataSetChanged();
                                                dialog.dismiss();
                                            }
                                        });
                                break;
                            case R.id.action_update:
                                new EditDialog(context, word, mean,
                                        new EditDialog.OnClickListener() {
                                            @Override
                                            public void onClick(String word, String mean) {
                                                // A null word or meaning leaves both the database
                                                // and the list untouched.
                                                if (word != null && mean != null) {
                                                    new DBLoader(context).updateWord(id, word, mean);
                                                    // The edited word is fetched back by id so the list
                                                    // holds the stored values, and it replaces the entry
                                                    // at the bind-time position.
                                                    WordItem item = new DBLoader(context).getWord(id);
                                                    arrayList.set(position, item);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                                break;
                        }
                        // Returns false for every item, including the two handled above.
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    public void setList(ArrayList<WordItem> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    private class HolderView extends RecyclerView.ViewHolder {

        private TextView textMean, textWord;
        private ImageButton btnComplete, btnMore;

        public HolderView(View view) {
            super(view);

            textMean = view.findViewById(R.id.text_mean);
            textWord = view.findViewById(R.id.text_word);
            btnMore = view.findViewById(R.id.btn_more);
            // The id btn_complate is used as it stands in the layout.
            btnComplete = view.findViewById(R.id.btn_complate);
        }
    }
}
