/*
 * Fills the inherited list with each of the current chapter's services whose total is not written
 * as zero. Each entry of the answer's servicesList that passes the check becomes a
 * QuizRewardsModel. The whole list is handed to QuizMyRewardsAdapter in one step once the answer
 * arrives.
 */
package com.telrolia.global.activity;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All the current chapter's services with their amounts; zero amounts are left out, as
 * YeartodateActivity does.
 */
public class TotalServicesList extends PortalListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // chapterName is set here because super.onCreate ran first, and PortalRequest escapes any
        // space in it before the request is sent.
        load("Total Contributions", "https://www.org-portal.example/API/ServicesAPI/FEServicesList?cname=" + chapterName, new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                ArrayList<QuizRewardsModel> dataModelArrayList = new ArrayList<>();
                JSONArray jsonArray = answer.getJSONArray("servicesList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String totalAmount = object.getString("totalAmount");
                    // The check is on the text, not the number: only "0.0" and "0.00" are skipped,
                    // so an amount written "0" still gets a row.
                    if (totalAmount.equalsIgnoreCase("0.0") || totalAmount.equalsIgnoreCase("0.00")) {
                        continue;
                    }
                    QuizRewardsModel model = new QuizRewardsModel();
                    model.setServiceTitle(object.getString("serviceTitle"));
                    model.setTotalAmount(totalAmount);
                    model.setServiceId(object.getString("serviceId"));
                    model.setChapterId(object.getString("chapterId"));
                    model.setChapterName(object.getString("chapterName"));
                    dataModelArrayList.add(model);
                }
                recyclerView.setAdapter(new QuizMyRewardsAdapter(TotalServicesList.this, dataModelArrayList));
            }
        });
    }
}
