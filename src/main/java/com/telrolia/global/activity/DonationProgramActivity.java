/*
 * Requests the current chapter's donation programs from the services API, maps each donationsList
 * entry into a DonationModel and shows them with DonationProgramAdapter in the inherited
 * recyclerView.
 */
package com.telrolia.global.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telrolia.global.adapter.DonationProgramAdapter;
import com.telrolia.global.model.DonationModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The current chapter's donation programs.
 */
public class DonationProgramActivity extends PortalListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load("Donation Programs", "https://www.org-portal.example/API/ServicesAPI/DonationProgramsList?cname=" + chapterName, new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                ArrayList<DonationModel> dataModelArrayList = new ArrayList<>();
                JSONArray jsonArray = answer.getJSONArray("donationsList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    DonationModel model = new DonationModel();
                    // getInt throws JSONException when serviceId, estimationAmount or chapterId is
                    // missing or not a number; a numeric string such as "250" is converted to 250.
                    // Any such throw ends onAnswer before the adapter is set.
                    model.setServiceId(object.getInt("serviceId"));
                    model.setServiceTitle(object.getString("serviceTitle"));
                    model.setField1(object.getString("field1"));
                    model.setEstimationAmount(object.getInt("estimationAmount"));
                    model.setDocumentUrl(object.getString("documentUrl"));
                    model.setChapterId(object.getInt("chapterId"));
                    dataModelArrayList.add(model);
                }
                recyclerView.setAdapter(new DonationProgramAdapter(DonationProgramActivity.this, dataModelArrayList));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This starts after the superclass finishes this screen, so back from the programs list
        // always lands on MainActivity.
        startActivity(new Intent(this, MainActivity.class));
    }
}
