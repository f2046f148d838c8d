/*
 * Fetches the chapter's news under the screen title Activities and maps each newsList entry into a
 * SponsorsListModel with its id, title, text, image, date and author. The list is then shown with
 * NewsListAdapter.
 */
package com.telrolia.global.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The current chapter's news.
 */
public class NewsListActivity extends PortalListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load("Activities", "https://www.member-portal.example/API/NewsAPI/NewsList?cname=" + chapterName, new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                ArrayList<SponsorsListModel> news = new ArrayList<>();
                // A missing newsList or entry key throws JSONException before setAdapter, which
                // leaves the list empty.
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
                // The adapter is built without a context, and its rows have no tap handling.
                recyclerView.setAdapter(new NewsListAdapter(news));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after the superclass handles back, so leaving the news always shows
        // MainActivity.
        startActivity(new Intent(this, MainActivity.class));
    }
}
