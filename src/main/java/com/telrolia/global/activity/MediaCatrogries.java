/*
 * Shows two lists on one screen, the chapter's photo categories and its video categories. Each
 * list is fetched by its own request and parsed into SponsorsListModel entries by the shared
 * categories helper. The chapter name comes from the chapterids preferences, with a fixed default
 * when none was saved. The two answers are independent, so either list may fill first or alone.
 */
package com.telrolia.global.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrolia.global.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The current chapter's photo categories and video categories, two lists on one screen.
 */
public class MediaCatrogries extends AppCompatActivity {
    RecyclerView recyclerView, recyclerView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        findViewById(R.id.navdrawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on both lists so that the enclosing scrolling layout
        // moves them together instead of each list scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView1 = findViewById(R.id.recycler1);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setNestedScrollingEnabled(false);

        String chapterName = getSharedPreferences("chapterids", MODE_PRIVATE).getString("chapname", "NATS Global");
        PortalRequest.get(this, "https://www.member-portal.example/API/MediaAPI/PhotoCategoriesList?cname=" + chapterName, new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                // Both adapters get an empty PhotosListModel list as their second argument; only
                // the categories carry data here.
                recyclerView.setAdapter(new PhotoNewAdapter(MediaCatrogries.this, new ArrayList<PhotosListModel>(), categories(answer)));
            }
        });
        PortalRequest.get(this, "https://www.member-portal.example/API/MediaAPI/VideoCategoriesList?cname=" + chapterName, new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                // The same parser handles videos, so the video endpoint must answer with the same
                // categoriesList shape, including the cPhotoCategoryId and logoArray keys.
                recyclerView1.setAdapter(new PhotoNewAdapterVideo(MediaCatrogries.this, new ArrayList<PhotosListModel>(), categories(answer)));
            }
        });
    }

    /**
     * For example, an entry with logoArray ["x.jpg","y.jpg"] yields a model whose getLogoArray
     * list gains x.jpg and y.jpg in that order. Any missing key throws JSONException, and no
     * adapter is set for that list.
     */
    private ArrayList<SponsorsListModel> categories(JSONObject answer) throws JSONException {
        ArrayList<SponsorsListModel> categories = new ArrayList<>();
        JSONArray jsonArray = answer.getJSONArray("categoriesList");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            SponsorsListModel model = new SponsorsListModel();
            model.setCPhotoCategoryId(object.getString("cPhotoCategoryId"));
            model.setCategoryName(object.getString("categoryName"));
            model.setPhotosCount(object.getString("photosCount"));
            JSONArray logoArray = object.getJSONArray("logoArray");
            for (int j = 0; j < logoArray.length(); j++) {
                model.getLogoArray().add(logoArray.getString(j));
            }
            categories.add(model);
        }
        return categories;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }
}
