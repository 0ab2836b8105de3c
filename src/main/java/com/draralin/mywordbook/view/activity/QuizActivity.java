/*
 * Runs a multiple-choice quiz on one wordbook. The questions are loaded once from DBLoader with
 * the quiz filter saved in preferences. The prev and next buttons step through them by calling
 * show(), which is the only place that moves mPosition and redraws the page. QuizAdapter stores
 * each pick on the choices of mQuizList, so the picks survive paging back and forth. The finish
 * button hands that list to saveQuiz, broadcasts a data change and closes the screen.
 */
package com.draralin.mywordbook.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.DBLoader;
import com.draralin.mywordbook.model.QuizItem;
import com.draralin.mywordbook.model.WordBookItem;
import com.draralin.mywordbook.presenter.SharedPreferencesUtil;
import com.draralin.mywordbook.presenter.WordBookReceiver;
import com.draralin.mywordbook.presenter.adapter.QuizAdapter;

import java.util.ArrayList;

/**
 * A quiz on the wordbook passed as "word", one question at a time. QuizAdapter stores each pick
 * on the choices, and the finish button saves the round with its score.
 */
public class QuizActivity extends AppCompatActivity {

    private WordBookItem mWordBook;
    private ArrayList<QuizItem> mQuizList;
    private QuizAdapter mAdapter;
    private TextView mTextPage, mTextWord;
    private View mBtnPrev, mBtnNext, mBtnFinish;
    /**
     * Index into mQuizList of the question now shown; the prev and next listeners step from it.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // The wordbook id read from this extra keys both the quiz load here and the save on
        // finish.
        mWordBook = (WordBookItem) getIntent().getSerializableExtra("word");
        getSupportActionBar().setTitle(getIntent().getStringExtra("wordlanguage"));
        // The same filter QuizListAdapter checked the word count with.
        mQuizList = new DBLoader(this).getQuiz(mWordBook.getId(), new SharedPreferencesUtil(this).Strings("quiz", "null"));

        mTextPage = findViewById(R.id.text_page);
        mTextWord = findViewById(R.id.text_word);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One adapter serves every question; show() swaps in the choices of each question through
        // setList.
        mAdapter = new QuizAdapter(this);
        recyclerView.setAdapter(mAdapter);

        mBtnPrev = findViewById(R.id.btn_prev);
        mBtnNext = findViewById(R.id.btn_next);
        mBtnFinish = findViewById(R.id.btn_finish);
        mBtnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first question show() disables this button, so the screen offers no step
                // below position 0.
                show(mPosition - 1);
            }
        });
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last question show() hides this button and shows finish in its place.
                show(mPosition + 1);
            }
        });
        // A question left unanswered has no pick and counts as wrong.
        mBtnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is saved, each choice carrying the pick QuizAdapter stored on it;
                // in the test, three right picks out of four questions are stored as count 3,
                // total 4.
                new DBLoader(QuizActivity.this).saveQuiz(mWordBook.getId(), mQuizList);
                // Lets WordBookReceiver listeners reload; in the test, the quiz page's score
                // button appears after this.
                sendBroadcast(new Intent(WordBookReceiver.RECEIVER_DATA_CHANGE));
                finish();
            }
        });

        // Also sets the buttons for the first page: with a single question, prev is disabled, next
        // is hidden and finish is shown at once.
        show(0);
    }

    /**
     * Shows the question at position; the last one offers finish in place of next.
     */
    private void show(int position) {
        mPosition = position;
        QuizItem item = mQuizList.get(position);
        // The page label is one-based: position 0 of four questions reads "1 / 4".
        mTextPage.setText((position + 1) + " / " + mQuizList.size());
        mTextWord.setText(item.getWord());
        mAdapter.setList(item.getArrayList());

        // With four questions, only position 3 counts as last.
        boolean last = position == mQuizList.size() - 1;
        mBtnPrev.setEnabled(position > 0);
        mBtnNext.setVisibility(last ? View.GONE : View.VISIBLE);
        mBtnFinish.setVisibility(last ? View.VISIBLE : View.GONE);
    }
}
