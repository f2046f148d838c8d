/*
 * Loads the chapter's past events for the signed-in member, builds a SponsorsListModel per entry
 * and shows them with BataListAdapter2. The inherited noevents view is revealed when the list
 * comes back empty.
 */
package com.telrolia.global.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The current chapter's past events; a tap opens the event's details.
 */
public class EventsActivity extends PortalListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainActivity.MemberId is a static value read at the moment the URL is built, so it must
        // already be set when this screen opens. It goes into the query exactly as it is.
        load("Past Events", "https://www.events-portal.example/API/EventsAPI/PastEventsList?cname=" + chapterName + "&MemberId=" + MainActivity.MemberId, new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                ArrayList<SponsorsListModel> events = new ArrayList<>();
                JSONArray jsonArray = answer.getJSONArray("eventsList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    SponsorsListModel model = new SponsorsListModel();
                    model.setEventId(object.getString("eventId"));
                    model.setEventName(object.getString("eventName"));
                    model.setStartDate(object.getString("startDate"));
                    model.setBannerUrl(object.getString("bannerUrl"));
                    model.setLocation(object.getString("location"));
                    events.add(model);
                }
                // The adapter is set even for an empty list, and noevents is only ever made
                // visible here, never hidden again.
                if (events.isEmpty()) {
                    noevents.setVisibility(View.VISIBLE);
                }
                recyclerView.setAdapter(new BataListAdapter2(EventsActivity.this, events));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }
}
