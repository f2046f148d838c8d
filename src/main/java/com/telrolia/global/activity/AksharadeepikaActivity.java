/*
 * Fetches the current chapter's Akshara Deepika list, turns each JSON entry into a
 * SponsorsListModel and hands the list to AksharadeepikaAdapter on the inherited recyclerView. The
 * screen setup and the request itself go through PortalListActivity's load.
 */
package com.telrolia.global.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The current chapter's Akshara Deepika documents; a tap opens the document.
 */
public class AksharadeepikaActivity extends PortalListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load("Akshara Deepika", "https://www.member-portal.example/API/AksharaDeepikaAPI/AksharaDeepikaList?cname=" + chapterName, new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                ArrayList<SponsorsListModel> documents = new ArrayList<>();
                // A missing aksharaDeepikaList or any missing key below throws JSONException out
                // of onAnswer, so setAdapter never runs and the list stays empty.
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
        // This runs after the superclass has handled back, so leaving this list opens MainActivity
        // rather than returning to the previous screen.
        startActivity(new Intent(this, MainActivity.class));
    }
}
