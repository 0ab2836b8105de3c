/*
 * Shows the wordbook list for quizzes and a button that opens a dialog of stored results. A
 * WordBookReceiver is registered in onCreateView with this fragment as its change listener and
 * unregistered in onDestroy. onChange and onResume both reload through dataChange, which refills
 * the adapter, toggles the empty message and request button, and stores mResultList for
 * requestDialog. onViewCreated must run before any reload, because dataChange uses the adapter and
 * the views it sets up.
 */
package com.draralin.mywordbook.view.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.DBLoader;
import com.draralin.mywordbook.model.WordBookItem;
import com.draralin.mywordbook.presenter.WordBookReceiver;
import com.draralin.mywordbook.presenter.adapter.QuizListAdapter;
import com.draralin.mywordbook.presenter.adapter.RequestDlgAdapter;
import com.draralin.mywordbook.presenter.listener.OnItemChangeListener;

import java.util.ArrayList;

public class QuizListFragment extends Fragment implements OnItemChangeListener {

    private WordBookReceiver mReceiver;
    private ArrayList<WordBookItem> mArrayList;
    private ArrayList<WordBookItem> mResultList;
    private QuizListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mTextMsg;
    private FloatingActionButton mBtnRequest;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered with the hosting activity before the view exists; the same activity is needed
        // in onDestroy to unregister it.
        mReceiver = new WordBookReceiver(this);
        mReceiver.registerReceiver(getActivity());
        return inflater.inflate(R.layout.fragment_quizlist, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTextMsg = view.findViewById(R.id.text_msg);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // Fixed size lets RecyclerView skip relayout of itself when its items change, since its
        // own size does not depend on them.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new QuizListAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        mBtnRequest = view.findViewById(R.id.btn_requst);
        mBtnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up database changes made while this fragment was not in
        // front.
        dataChange();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mReceiver.unregisterReceiver(getActivity());
    }

    /**
     * mResultList is refreshed here, and requestDialog reads it from here. The empty message shows
     * when there are no wordbooks. The score button is hidden when there are no results.
     */
    private void dataChange() {
        // Each call queries through a new DBLoader and replaces the list rather than editing it in
        // place.
        mArrayList = new DBLoader(getActivity()).getWordBookList();
        mAdapter.setList(mArrayList);

        // Counted on the adapter after setList, so it reflects the list just loaded.
        if (mAdapter.getItemCount() == 0) {
            mTextMsg.setVisibility(View.VISIBLE);
        } else {
            mTextMsg.setVisibility(View.GONE);
        }

        mResultList = new DBLoader(getActivity()).getResult();
        if (mResultList.size() == 0) {
            mBtnRequest.setVisibility(View.GONE);
        } else {
            mBtnRequest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the results from the last dataChange. With an empty list the dialog is built but never
     * shown.
     */
    public void requestDialog() {
        View requestDlg = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_request, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.check_score));
        builder.setView(requestDlg);
        RecyclerView recyclerView = requestDlg.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        RequestDlgAdapter adapter = new RequestDlgAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The adapter gets the same list object held in mResultList, not a copy made here.
        adapter.setList(mResultList);
        AlertDialog dialog = builder.create();
        if (mResultList.size() != 0) {
            dialog.show();
        }

        // The adapter receives the dialog after create; for an empty list that dialog was never
        // shown.
        adapter.setDialog(dialog);
    }

    /**
     * Receiver callback; reloads the same way as onResume.
     */
    @Override
    public void onChange() {
        dataChange();
    }
}
