/*
 * Lists one category's videos by reusing the photo-album model. Each entry of the answer's
 * videosList becomes a SponsorsListModel whose category name holds the video title and whose logo
 * list holds its one video id. PhotoNewAdapterVideo is then given an empty photo list together
 * with these models.
 */
package com.telrolia.global.activity;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The videos of one video category (extra "categoryname": the category id), a row each, so that
 * a tap plays it.
 */
public class VideoList extends PortalListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load("Videos", "https://www.member-portal.example/API/MediaAPI/VideosList?VideoCategoryId=" + getIntent().getStringExtra("categoryname"), new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                ArrayList<SponsorsListModel> videos = new ArrayList<>();
                JSONArray jsonArray = answer.getJSONArray("videosList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    SponsorsListModel model = new SponsorsListModel();
                    model.setCategoryName(object.getString("title"));
                    // Each row carries exactly one video id in its logo list, so its count is
                    // fixed at "1".
                    model.setPhotosCount("1");
                    model.getLogoArray().add(object.getString("videoId"));
                    videos.add(model);
                }
                recyclerView.setAdapter(new PhotoNewAdapterVideo(VideoList.this, new ArrayList<PhotosListModel>(), videos));
            }
        });
    }
}
