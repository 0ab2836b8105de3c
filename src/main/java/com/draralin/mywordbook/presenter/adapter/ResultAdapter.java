/*
 * Shows the answer choices of a finished quiz question, coloring each row from the user's
 * selection and the correct answer set by setAnswer. The icon marks what the user picked, and the
 * text marks whether that pick was right, so a wrong pick and the correct answer both stand out.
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

public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The correct answer text; null until setAnswer is called, so no row can match it before then.
     */
    private String answer;
    private ArrayList<QuizAnswerItem> arrayList;
    private Context context;

    public ResultAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderView(LayoutInflater.from(context).inflate(R.layout.item_quiz, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final QuizAnswerItem item = arrayList.get(position);
        HolderView view = (HolderView) holder;

        view.textQuest.setText(item.getQuest());

        // Icon: the chosen row is green even when the pick is wrong, an unchosen correct row is
        // red, and all others are gray. With choices A, B, C, answer B and A picked, A is green, B
        // red and C gray.
        if(item.getQuest().equals(item.getSelected()))
            view.imageCheck.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.green)));
        else if(item.getQuest().equals(answer))
            view.imageCheck.setImageTintList(ColorStateList.valueOf(Color.RED));
        else
            view.imageCheck.setImageTintList(ColorStateList.valueOf(Color.GRAY));

        // Text: green only for the row the user picked when it is the correct answer, red for the
        // correct row otherwise, and gray for the rest. With answer B and A picked, B's text is
        // red and A and C are gray; with B picked, B is green and the others gray.
        if(item.getSelected()!=null&&answer!=null&&item.getSelected().equals(answer))
            view.textQuest.setTextColor(context.getResources().getColor(R.color.green));
        else if(item.getQuest().equals(answer))
            view.textQuest.setTextColor(Color.RED);
        else
            view.textQuest.setTextColor(Color.GRAY);
    }

    @Override
    public int getItemCount() {
        return arrayList!=null?arrayList.size():0;
    }

    public void setList(ArrayList<QuizAnswerItem> arrayList) {
        this.arrayList=arrayList;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row because every row's colors depend on this value.
     */
    public void setAnswer(String answer) {
        this.answer=answer;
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
