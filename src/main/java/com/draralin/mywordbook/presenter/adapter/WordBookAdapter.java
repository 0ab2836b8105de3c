/*
 * Lists word books in a RecyclerView, showing each book's word language and meaning language.
 * Tapping a row starts WordActivity with the book's item attached under the extra key "word". The
 * list comes from setList, and the adapter reports zero rows until it is set.
 */
package com.draralin.mywordbook.presenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.model.WordBookItem;
import com.draralin.mywordbook.view.activity.WordActivity;

import java.util.ArrayList;

public class WordBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<WordBookItem> arrayList;

    public WordBookAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given at construction and attachToRoot false, as RecyclerView
        // adds the view itself.
        return new HolderView(LayoutInflater.from(context).inflate(R.layout.item_word_book, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final WordBookItem item = arrayList.get(position);
        // The cast holds because onCreateViewHolder only ever creates HolderView.
        HolderView view = (HolderView) holder;
        view.textWordLanguage.setText(item.getWordLanguage());
        view.textMeanLanguage.setText(item.getMeanLanguage());

        // Re-set on each bind so a recycled holder opens the book now at this position.
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, WordActivity.class);
                // putExtra with this type compiles only if WordBookItem is Serializable or
                // Parcelable; WordActivity reads it back under the same key.
                i.putExtra("word", item);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero while no list is set, which keeps onBindViewHolder from indexing a null list.
        return arrayList != null ? arrayList.size() : 0;
    }

    public void setList(ArrayList<WordBookItem> arrayList) {
        // Stores the reference without copying and redraws every row.
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    private class HolderView extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder rather than on each bind.
         */
        private TextView textMeanLanguage, textWordLanguage;

        public HolderView(View view) {
            super(view);

            textMeanLanguage = view.findViewById(R.id.text_mean);
            textWordLanguage = view.findViewById(R.id.text_word);
        }
    }
}
