/*
 * Lists word books, showing each one's word and meaning languages, and starts a quiz for the
 * clicked book. Before starting, it asks DBLoader for quiz words of that book with the "quiz"
 * preference and stops with a message if fewer than three come back. Otherwise it opens
 * QuizActivity with the book and its word language as extras.
 */
package com.draralin.mywordbook.presenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.DBLoader;
import com.draralin.mywordbook.model.WordBookItem;
import com.draralin.mywordbook.presenter.SharedPreferencesUtil;
import com.draralin.mywordbook.view.activity.QuizActivity;

import java.util.ArrayList;

public class QuizListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<WordBookItem> arrayList;
    private Context context;

    public QuizListAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as RequestDlgAdapter.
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
                // A new DBLoader is created on each click, so the word count is checked against
                // the current data each time.
                DBLoader dbLoader = new DBLoader(context);
                // A quiz needs at least three words
                if(dbLoader.getQuiz(item.getId(),new SharedPreferencesUtil(context).Strings("quiz","null")).size()<3) {
                    Toast.makeText(context, context.getString(R.string.word_three_msg),Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(context, QuizActivity.class);
                // Possible because WordBookItem is Serializable; QuizActivity gets the whole book
                // under "word" and its word language under "wordlanguage".
                intent.putExtra("word",item);
                intent.putExtra("wordlanguage",item.getWordLanguage());
                context.startActivity(intent);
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

    private class HolderView extends RecyclerView.ViewHolder {
        private TextView textMeanLanguage,textWordLanguage;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            textMeanLanguage=itemView.findViewById(R.id.text_mean);
            textWordLanguage=itemView.findViewById(R.id.text_word);
        }
    }
}
