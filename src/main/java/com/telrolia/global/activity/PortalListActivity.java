/*
 * Base for screens that show one list built from one portal answer. onCreate inflates the shared
 * list layout, wires the back arrow and reads the saved chapter name. A subclass then calls load
 * from its own onCreate after super, so chapterName is already set when it builds its URL. The
 * answer callback fills recyclerView later, on the main thread.
 */
package com.telrolia.global.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrolia.global.R;

/**
 * A screen of one list filled from one portal answer: a title, a back arrow and the list, for the
 * chapter saved in preferences.
 */
public abstract class PortalListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView noevents;
    String chapterName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        findViewById(R.id.navdrawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        noevents = findViewById(R.id.noevents);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Falls back to the default chapter name when no chapter has been saved yet.
        chapterName = getSharedPreferences("chapterids", MODE_PRIVATE).getString("chapname", "NATS Global");
    }

    void load(String title, String url, PortalRequest.Answer answer) {
        ((TextView) findViewById(R.id.titles)).setText(title);
        PortalRequest.get(this, url, answer);
    }
}
