/*
 * Shows the answer choices of one quiz question and lets the user pick exactly one. Clicking a row
 * marks that item selected and clears selected on every other item of the same list the caller
 * passed to setList, so the caller reads the choice back from its own list. Each row's check icon
 * is green when its item is selected and gray otherwise.
 */
package com.draralin.mywordbook.presenter.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.model.QuizAnswerItem;

import java.util.ArrayList;

public class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The very list given to setList; clicks change its items in place.
     */
    private ArrayList<QuizAnswerItem> arrayList;
    private Context context;

    public QuizAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderView(LayoutInflater.from(context).inflate(R.layout.item_quiz, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final QuizAnswerItem item = arrayList.get(position);
        HolderView view = (HolderView) holder;

        view.textQuest.setText(item.getQuest());

        // An item counts as selected when selected equals its own quest text; a null selected
        // makes equals return false, so the icon turns gray.
        if(item.getQuest().equals(item.getSelected()))
            view.imageCheck.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.green)));
        else
            view.imageCheck.setImageTintList(ColorStateList.valueOf(Color.GRAY));

        // Selecting an answer clears the selection of all other answers
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking an already chosen answer leaves it chosen; this adapter offers no way
                // to unselect.
                if(!item.getQuest().equals(item.getSelected()))
                    item.setSelected(item.getQuest());
                arrayList.set(position,item);
                // With choices A, B, C and a click on B, A and C get selected set to null, so at
                // most one item holds a selection.
                for(int i=0;i<arrayList.size();i++) {
                    if(i!=position) {
                        QuizAnswerItem answerItem = arrayList.get(i);
                        answerItem.setSelected(null);
                        arrayList.set(i,answerItem);
                    }
                }
                // Redraws every row because the tint of any row may have changed.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setList is called, shows as zero rows.
        return arrayList!=null?arrayList.size():0;
    }

    public void setList(ArrayList<QuizAnswerItem> arrayList) {
        this.arrayList=arrayList;
        notifyDataSetChanged();
    }

    private class HolderView extends RecyclerView.ViewHolder {
        private TextView textQuest;
        private ImageView imageCheck;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            textQuest=itemView.findViewById(R.id.text_quest);
            imageCheck=itemView.findViewById(R.id.image_check);
        }
    }
}
