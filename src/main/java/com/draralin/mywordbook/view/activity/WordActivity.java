/*
 * Runs one wordbook screen in two modes. In list mode, mLayoutList holds the search box, the add
 * fields and a RecyclerView fed by WordListAdapter. In study mode, a ListView is fed by
 * WordAdapter. The study menu item flips which of the two is visible and reloads the one that
 * becomes visible. Every search edit and every added word reloads the list, and WordAdapter
 * reloads study through the onRemove callback. Delete asks through DeleteDialog, then removes the
 * whole wordbook, broadcasts the change and closes.
 */
package com.draralin.mywordbook.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.DBLoader;
import com.draralin.mywordbook.model.WordBookItem;
import com.draralin.mywordbook.presenter.SharedPreferencesUtil;
import com.draralin.mywordbook.presenter.WordBookReceiver;
import com.draralin.mywordbook.presenter.adapter.WordAdapter;
import com.draralin.mywordbook.presenter.adapter.WordListAdapter;
import com.draralin.mywordbook.presenter.listener.OnItemListener;
import com.draralin.mywordbook.view.dialog.DeleteDialog;

/**
 * The words of one wordbook, passed as "word". The word list searches, adds, marks, edits and
 * deletes words; study, switched on from the menu, shows the words not yet done.
 */
public class WordActivity extends AppCompatActivity implements OnItemListener {

    /**
     * Read once from the intent; its id keys every query and write on this screen.
     */
    private WordBookItem mWordBook;
    private WordListAdapter mListAdapter;
    private WordAdapter mWordAdapter;
    private EditText mEditSearch, mEditWord, mEditMean;
    /**
     * mLayoutList and mListView are never both switched on by the menu: showing one hides the
     * other.
     */
    private View mLayoutList;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);

        mWordBook = (WordBookItem) getIntent().getSerializableExtra("word");
        getSupportActionBar().setTitle(mWordBook.getWordLanguage() + " - " + mWordBook.getMeanLanguage());

        mLayoutList = findViewById(R.id.layout_list);
        mEditSearch = findViewById(R.id.edit_search);
        mEditWord = findViewById(R.id.edit_word);
        mEditMean = findViewById(R.id.edit_mean);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new WordListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        mListView = findViewById(R.id.list_view);
        // This activity is also passed as WordAdapter's OnItemListener, which is how onRemove gets
        // called.
        mWordAdapter = new WordAdapter(this, this);
        mListView.setAdapter(mWordAdapter);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, clearing included, so the list always matches the current
                // search text.
                loadList();
            }
        });

        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWord();
            }
        });

        // First load, with the search box still empty.
        loadList();
    }

    private void loadList() {
        // The search text is passed as typed to getWordAllList as the filter.
        mListAdapter.setList(new DBLoader(this).getWordAllList(mWordBook.getId(), mEditSearch.getText().toString()));
    }

    private void loadStudy() {
        // Shuffle is off when the setting was never saved.
        boolean isShuffle = new SharedPreferencesUtil(this).booleans("shuffle", false);
        mWordAdapter.setList(new DBLoader(this).getWordList(mWordBook.getId(), isShuffle));
    }

    /**
     * Both fields are required: with either one empty nothing is added.
     */
    private void addWord() {
        String word = mEditWord.getText().toString();
        String mean = mEditMean.getText().toString();
        // The trim only decides emptiness; "  cat " passes the check and is stored with its
        // spaces, since the untrimmed strings are saved.
        if (word.trim().equals("") || mean.trim().equals("")) {
            return;
        }

        new DBLoader(this).setWord(mWordBook.getId(), word, mean);
        // The fields are cleared only after the word is stored, so a refused add keeps what was
        // typed.
        mEditWord.setText("");
        mEditMean.setText("");
        loadList();
    }

    /**
     * WordAdapter has stored the word as done, so the reload leaves it out.
     */
    @Override
    public void onRemove() {
        loadStudy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.word, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_study:
                // Switches between the word list and study, each reloaded as it shows.
                boolean study = mListView.getVisibility() != View.VISIBLE;
                mListView.setVisibility(study ? View.VISIBLE : View.GONE);
                mLayoutList.setVisibility(study ? View.GONE : View.VISIBLE);
                // The item's title names the mode it will switch to next.
                item.setTitle(study ? R.string.word_list : R.string.study);
                if (study) {
                    loadStudy();
                } else {
                    loadList();
                }
                return true;
            case R.id.action_delete:
                new DeleteDialog(this, new DeleteDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog) {
                        new DBLoader(WordActivity.this).deleteWordBook(mWordBook.getId());
                        // Lets other wordbook lists reload; the home page also reloads on resume.
                        sendBroadcast(new Intent(WordBookReceiver.RECEIVER_DATA_CHANGE));
                        dialog.dismiss();
                        // Closes the screen, since its wordbook no longer exists.
                        finish();
                    }
                });
                // The dialog shows itself in its constructor, so no reference is kept.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
