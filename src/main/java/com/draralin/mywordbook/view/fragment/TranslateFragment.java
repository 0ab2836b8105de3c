/*
 * Looks a word up offline in the user's wordbooks. The two spinners are filled by
 * WordListFragment.setLanguages, so a spinner position indexes the app's language code array. The
 * pair of codes selects a wordbook through getWordBook, and the word's stored meaning, or a
 * not-found text, goes to mTextResult.
 */
package com.draralin.mywordbook.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.DBLoader;
import com.draralin.mywordbook.model.WordBookItem;
import com.draralin.mywordbook.model.WordItem;

/**
 * Translates a word through the user's own wordbooks: the meaning stored for it in the wordbook of
 * the chosen language pair.
 */
public class TranslateFragment extends Fragment {

    private Spinner mSpinnerWord, mSpinnerMean;
    private EditText mEditWord;
    private TextView mTextResult;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_translate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setLanguages returns the spinner it fills, so filling and keeping it take one line.
        mSpinnerWord = WordListFragment.setLanguages(view.findViewById(R.id.spinner_word));
        mSpinnerMean = WordListFragment.setLanguages(view.findViewById(R.id.spinner_mean));
        mEditWord = view.findViewById(R.id.edit_word);
        mTextResult = view.findViewById(R.id.text_result);

        view.findViewById(R.id.btn_translate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translate();
            }
        });
    }

    /**
     * An empty field translates nothing. getWordBook leaves the database open, so the same loader
     * looks the word up in it.
     */
    private void translate() {
        String word = mEditWord.getText().toString();
        if (word.trim().equals("")) {
            return;
        }

        // The names in the spinners follow the order of these codes, so a selected position picks
        // the matching code.
        String[] codes = getResources().getStringArray(R.array.language_codes);
        DBLoader dbLoader = new DBLoader(getActivity());
        // The codes go in as word language, then meaning language, the same order in which
        // WordListFragment creates a wordbook.
        WordBookItem wordBookItem = dbLoader.getWordBook(codes[mSpinnerWord.getSelectedItemPosition()],
                codes[mSpinnerMean.getSelectedItemPosition()]);
        // With no wordbook for the pair, the word lookup is skipped, and both misses end in the
        // not-found text.
        WordItem wordItem = wordBookItem != null ? dbLoader.getWord(wordBookItem.getId(), word) : null;

        // The lookup uses the text as typed; the trim above only rejects a blank field.
        mTextResult.setText(wordItem != null ? wordItem.getMean() : getString(R.string.not_found));
    }
}
