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
 * The current chapter's news.
 */
public class NewsListActivity extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.titles)).setText("Activities");
        findViewById(R.id.navdrawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String chapterName = getSharedPreferences("chapterids", MODE_PRIVATE).getString("chapname", "NATS Global");
        PortalRequest.get(this, "https://www.member-portal.example/API/NewsAPI/NewsList?cname=" + chapterName, new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                ArrayList<SponsorsListModel> news = new ArrayList<>();
                JSONArray jsonArray = answer.getJSONArray("newsList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    SponsorsListModel model = new SponsorsListModel();
                    model.setNewsId(object.getString("newsId"));
                    model.setTitle(object.getString("title"));
                    model.setNewsText(object.getString("newsText"));
                    model.setImageUrl(object.getString("imageUrl"));
                    model.setPostDate(object.getString("postDate"));
                    model.setPostedBy(object.getString("postedBy"));
                    news.add(model);
                }
                recyclerView.setAdapter(new NewsListAdapter(news));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }
}
