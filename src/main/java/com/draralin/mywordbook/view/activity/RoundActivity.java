/*
 * Lists the saved quiz rounds of one wordbook through RoundAdapter, which opens ResultActivity for
 * a tapped round. In the test, one round of three right out of four reads "1 round", "75 points",
 * "3 / 4".
 */
package com.draralin.mywordbook.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.DBLoader;
import com.draralin.mywordbook.presenter.adapter.RoundAdapter;

/**
 * The saved quiz rounds of the wordbook whose id comes as "id" and title as "word".
 */
public class RoundActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round);
        getSupportActionBar().setTitle(getIntent().getStringExtra("word"));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RoundAdapter adapter = new RoundAdapter(this);
        recyclerView.setAdapter(adapter);
        // A missing "id" extra reads as 0.
        adapter.setList(new DBLoader(this).getRound(getIntent().getIntExtra("id", 0)));
    }
}
