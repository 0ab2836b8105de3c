package com.draralin.mywordbook.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.DBLoader;
import com.draralin.mywordbook.presenter.WordBookReceiver;
import com.draralin.mywordbook.presenter.adapter.WordBookAdapter;

/**
 * Home page: lists the wordbooks and adds one for a pair of languages. The list is reloaded on
 * each resume, so a wordbook deleted in WordActivity is gone on return.
 */
public class WordListFragment extends Fragment {

    private WordBookAdapter mAdapter;
    private TextView mTextMsg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wordlist, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTextMsg = view.findViewById(R.id.text_msg);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WordBookAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);

        FloatingActionButton btnAdd = view.findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        dataChange();
    }

    private void dataChange() {
        mAdapter.setList(new DBLoader(getActivity()).getWordBookList());
        mTextMsg.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The user picks the word language and the meaning language. setWordbook refuses a pair that
     * exists already with its own toast. The quiz page hears of the change through the broadcast.
     */
    private void addDialog() {
        View languageDlg = LayoutInflater.from(getActivity()).inflate(R.layout.layout_language, null);
        final Spinner spinnerWord = setLanguages(languageDlg.findViewById(R.id.spinner_word));
        final Spinner spinnerMean = setLanguages(languageDlg.findViewById(R.id.spinner_mean));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.add_wordbook));
        builder.setView(languageDlg);
        builder.setPositiveButton(getString(R.string.add), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] names = getResources().getStringArray(R.array.language_names);
                String[] codes = getResources().getStringArray(R.array.language_codes);
                int word = spinnerWord.getSelectedItemPosition();
                int mean = spinnerMean.getSelectedItemPosition();

                new DBLoader(getActivity()).setWordbook(names[word], names[mean], codes[word], codes[mean]);
                dataChange();
                getActivity().sendBroadcast(new Intent(WordBookReceiver.RECEIVER_DATA_CHANGE));
            }
        }).setNegativeButton(getString(R.string.cancel), null);
        builder.create().show();
    }

    /**
     * Fills a spinner with the app's language names, in the order of the language codes. The
     * translate page uses it too.
     */
    static Spinner setLanguages(Spinner spinner) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(spinner.getContext(),
                R.array.language_names, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        return spinner;
    }
}
