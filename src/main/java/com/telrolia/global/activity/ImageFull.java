/*
 * Reads the photo category id from the imageurl extra, fetches that category's photos and hands
 * one TestData per photo to TestFragmentAdapter on the pager. photoPages is public and static, so
 * it can be called without an instance.
 */
package com.telrolia.global.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.telrolia.global.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The photos of one photo category (extra "imageurl": the category id), one a page.
 */
public class ImageFull extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_full);
        findViewById(R.id.navdrawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The pager is final so the anonymous Answer can set the adapter once the response
        // arrives.
        final ViewPager pager = findViewById(R.id.pager);
        PortalRequest.get(this, "https://www.member-portal.example/API/MediaAPI/PhotosList?PhotoCategoryId=" + getIntent().getStringExtra("imageurl"), new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                pager.setAdapter(new TestFragmentAdapter(getSupportFragmentManager(), photoPages(answer.getJSONArray("photosList"))));
            }
        });
    }

    /**
     * A pager entry per photo, its image URL (logo) under videoUrl as TestFragmentAdapter reads it.
     */
    public static ArrayList<TestData> photoPages(JSONArray photos) throws JSONException {
        // For photos [{"logo":"a.jpg"},{"logo":"b.jpg"}] this returns two entries with videoUrl
        // a.jpg and b.jpg, in array order. An empty array gives an empty list, and a photo without
        // logo throws JSONException.
        ArrayList<TestData> pages = new ArrayList<>();
        for (int i = 0; i < photos.length(); i++) {
            TestData testData = new TestData();
            testData.setVideoUrl(photos.getJSONObject(i).getString("logo"));
            pages.add(testData);
        }
        return pages;
    }
}
