package com.telrolia.global.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrolia.global.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The current chapter's Akshara Deepika documents; a tap opens the document.
 */
public class AksharadeepikaActivity extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.titles)).setText("Akshara Deepika");
        findViewById(R.id.navdrawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String chapterName = getSharedPreferences("chapterids", MODE_PRIVATE).getString("chapname", "NATS Global");
        PortalRequest.get(this, "https://www.member-portal.example/API/AksharaDeepikaAPI/AksharaDeepikaList?cname=" + chapterName, new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                ArrayList<SponsorsListModel> documents = new ArrayList<>();
                JSONArray jsonArray = answer.getJSONArray("aksharaDeepikaList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    SponsorsListModel model = new SponsorsListModel();
                    model.setAksharaDeepikaId(object.getString("aksharaDeepikaId"));
                    model.setTitle(object.getString("title"));
                    model.setBannerUrl(object.getString("bannerUrl"));
                    model.setDocumentUrl(object.getString("documentUrl"));
                    documents.add(model);
                }
                recyclerView.setAdapter(new AksharadeepikaAdapter(AksharadeepikaActivity.this, documents));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }
}
