/*
 * Lists quiz rounds, each with a label from its position, a score in points and a count/total
 * line, and opens ResultActivity for the clicked round. The label shown on the row is also sent as
 * the "number" extra along with the round item.
 */
package com.draralin.mywordbook.presenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.model.RoundItem;
import com.draralin.mywordbook.view.activity.ResultActivity;

import java.util.ArrayList;

public class RoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<RoundItem> arrayList;
    private Context context;

    public RoundAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderView(LayoutInflater.from(context).inflate(R.layout.item_round, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RoundItem item = arrayList.get(position);
        final HolderView view = (HolderView) holder;
        // The score is count over total as a percentage, truncated: count 7 and total 9 give
        // 7/9*100 = 77.7, shown as 77. With total 0, the float division gives NaN or Infinity,
        // which the cast turns into 0 or Integer.MAX_VALUE.
        int score = (int) ((float)(item.getCount())/ item.getTotal()*100);
        // The first + adds ints before the string concatenation, so position 0 shows "1 " followed
        // by the round text.
        view.textRound.setText(position+1+" "+context.getString(R.string.round));
        view.textScore.setText(score+context.getString(R.string.points));
        view.textCount.setText(item.getCount()+" / "+ item.getTotal());
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ResultActivity.class);
                // The label text is read from the row at click time and sent as shown.
                intent.putExtra("number",view.textRound.getText().toString());
                intent.putExtra("item",item);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList!=null?arrayList.size():0;
    }

    public void setList(ArrayList<RoundItem> arrayList) {
        this.arrayList=arrayList;
        notifyDataSetChanged();
    }

    /**
     * Returns the list held by the adapter itself, not a copy.
     */
    public ArrayList<RoundItem> getList() {
        return arrayList;
    }

    private class HolderView extends RecyclerView.ViewHolder {
        private TextView textRound,textCount,textScore;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            textRound=itemView.findViewById(R.id.text_round);
            textCount=itemView.findViewById(R.id.text_count);
            textScore=itemView.findViewById(R.id.text_score);
        }
    }
}
