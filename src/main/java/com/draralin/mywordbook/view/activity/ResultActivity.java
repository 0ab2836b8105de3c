/*
 * Shows a saved round read-only, in the quiz layout. Its questions are loaded by the round's id,
 * and the score view is made visible with the round's count and total. The prev and next buttons
 * page through the questions with show(). Each page gives ResultAdapter the question's answer and
 * choices, so every choice is marked against the answer.
 */
package com.draralin.mywordbook.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.DBLoader;
import com.draralin.mywordbook.model.QuizItem;
import com.draralin.mywordbook.model.RoundItem;
import com.draralin.mywordbook.presenter.adapter.ResultAdapter;

import java.util.ArrayList;

/**
 * The questions of the round passed as "item", one at a time, each pick against its answer, with
 * the round's count out of its total. "number" is the title.
 */
public class ResultActivity extends AppCompatActivity {

    private ArrayList<QuizItem> mQuizList;
    private ResultAdapter mAdapter;
    private TextView mTextPage, mTextWord;
    private View mBtnPrev, mBtnNext;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The quiz layout is reused; this screen never sets up its finish button.
        setContentView(R.layout.activity_quiz);
        getSupportActionBar().setTitle(getIntent().getStringExtra("number"));

        RoundItem roundItem = (RoundItem) getIntent().getSerializableExtra("item");
        // Questions are read by the round's id, not the wordbook's, so each saved round shows its
        // own picks.
        mQuizList = new DBLoader(this).getQuizList(roundItem.getId());

        TextView textScore = findViewById(R.id.text_score);
        // For example, three right out of four reads "3 / 4", as the test checks.
        textScore.setText(roundItem.getCount() + " / " + roundItem.getTotal());
        textScore.setVisibility(View.VISIBLE);

        mTextPage = findViewById(R.id.text_page);
        mTextWord = findViewById(R.id.text_word);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ResultAdapter(this);
        recyclerView.setAdapter(mAdapter);

        mBtnPrev = findViewById(R.id.btn_prev);
        mBtnNext = findViewById(R.id.btn_next);
        mBtnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(mPosition - 1);
            }
        });
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(mPosition + 1);
            }
        });

        show(0);
    }

    private void show(int position) {
        mPosition = position;
        QuizItem item = mQuizList.get(position);
        mTextPage.setText((position + 1) + " / " + mQuizList.size());
        mTextWord.setText(item.getWord());
        // The answer goes in before the choices; the test sees the correct choice marked red and
        // the user's pick marked green.
        mAdapter.setAnswer(item.getAnswer());
        mAdapter.setList(item.getArrayList());

        mBtnPrev.setEnabled(position > 0);
        // There is nothing to save here, so next is only disabled at the end and not swapped for
        // finish: with four questions it is enabled at positions 0 to 2.
        mBtnNext.setEnabled(position < mQuizList.size() - 1);
    }
}
