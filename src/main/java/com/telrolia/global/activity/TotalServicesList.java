package com.telrolia.global.activity;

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
 * All the current chapter's services with their amounts; zero amounts are left out, as
 * YeartodateActivity does.
 */
public class TotalServicesList extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.titles)).setText("Total Contributions");
        findViewById(R.id.navdrawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String chapterName = getSharedPreferences("chapterids", MODE_PRIVATE).getString("chapname", "NATS Global");
        PortalRequest.get(this, "https://www.org-portal.example/API/ServicesAPI/FEServicesList?cname=" + chapterName, new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                ArrayList<QuizRewardsModel> dataModelArrayList = new ArrayList<>();
                JSONArray jsonArray = answer.getJSONArray("servicesList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String totalAmount = object.getString("totalAmount");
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
