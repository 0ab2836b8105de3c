/*
 * Lists word books inside a dialog; clicking one opens RoundActivity for that book and closes the
 * dialog. The caller fills rows with setList and must pass the dialog with setDialog before any
 * click.
 */
package com.draralin.mywordbook.presenter.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.model.WordBookItem;
import com.draralin.mywordbook.view.activity.RoundActivity;

import java.util.ArrayList;

public class RequestDlgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<WordBookItem> arrayList;
    private Context context;
    /**
     * Set through setDialog; every click calls dismiss on it, so it must be set before rows can be
     * clicked.
     */
    private AlertDialog dialog;

    public RequestDlgAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderView(LayoutInflater.from(context).inflate(R.layout.item_word_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WordBookItem item = arrayList.get(position);
        HolderView view = (HolderView) holder;
        view.textWordLanguage.setText(item.getWordLanguage());
        view.textMeanLanguage.setText(item.getMeanLanguage());
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,RoundActivity.class);
                // RoundActivity receives the book's id under "id" and its word language under
                // "word".
                intent.putExtra("id",item.getId());
                intent.putExtra("word",item.getWordLanguage());
                context.startActivity(intent);
                // The dialog closes only after the new activity has been asked to start.
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setList is called, shows as zero rows.
        return arrayList!=null?arrayList.size():0;
    }

    public void setList(ArrayList<WordBookItem> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public void setDialog(AlertDialog dialog) {
        this.dialog=dialog;
    }

    private class HolderView extends RecyclerView.ViewHolder {
        private TextView textMeanLanguage,textWordLanguage;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            textMeanLanguage=itemView.findViewById(R.id.text_mean);
            textWordLanguage=itemView.findViewById(R.id.text_word);
        }
    }
}
