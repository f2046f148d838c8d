/*
 * Lists the committee categories of the current chapter for the signed-in member in a vertical
 * list. onCreate reads the chapter name from the "chapterids" preferences and the member id from
 * the session, then fetchingJSON1 runs one Volley GET and turns each entry into a
 * SponsorsListModel holding a category id and name. A non-success msg, an empty array, a JSON
 * error and a network error all end the same way: the progress dialog is closed, the list is
 * hidden and the empty message is shown. Going back, by the nav button or system back, also starts
 * MainActivity.
 */
package com.telrolia.global.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.telrolia.global.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommiteeCatrgoriesActivity extends AppCompatActivity {

    RecyclerView recyclerView1;
    CommiteeListAdapter categoriesAdapter;
    /**
     * Replaced by a fresh list on each successful response rather than cleared.
     */
    ArrayList<SponsorsListModel> dataModelArrayList1;
    SessionManager sessionManager;
    /**
     * Each instance of this activity holds its own dialog, separate from the dialog in
     * CommiteeActivit.
     */
    private ProgressDialog mProgressDialog;

    TextView noevents;

    /**
     * Read from the same preference file and session key as in CommiteeActivit, with the same
     * "NATS Global" default.
     */
    String chapterName,MemberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitee_catrgories1);

        SharedPreferences sharedpref1 = getSharedPreferences("chapterids", Context.MODE_PRIVATE);
        chapterName = sharedpref1.getString("chapname","NATS Global");

        sessionManager = SessionManager.getInstance(getApplicationContext());
        HashMap<String, String> user1 = sessionManager.getUserDetails();
        MemberId = user1.get("name");


        ImageView navdrawer = findViewById(R.id.navdrawer);
        navdrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Calling onBackPressed means the nav button also opens MainActivity.
                onBackPressed();
            }
        });

        recyclerView1 = findViewById(R.id.recycler);
        noevents=findViewById(R.id.noevents);
        // The layout manager is set once here; setupRecycler1 only swaps in a new adapter.
        recyclerView1.setLayoutManager(new LinearLayoutManager(CommiteeCatrgoriesActivity.this, RecyclerView.VERTICAL, false));
        // Keeps the list from taking part in nested scrolling with an enclosing scrolling parent.
        recyclerView1.setNestedScrollingEnabled(false);

        fetchingJSON1();

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then MainActivity is started from the application
        // context.
        super.onBackPressed();

        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }


    private void fetchingJSON1() {
        showSimpleProgressDialog(this, "Loading...", "Fetching Details", false);
        Log.e("strrrr","https://www.org-portal.example/API/Committee/CommitteeCategoriesList?ChapterId="+ SplashActivity.chapid);
        // Only spaces are encoded, across the whole URL; a chapter name "NATS Global" becomes
        // cname=NATS%20Global.
        String originalString1 =("https://www.org-portal.example/API/Committee/CommitteeCategoriesList?cname=" + chapterName + "&MemberId=" + MemberId).replace(" ","%20");
        StringRequest stringRequest1 = new StringRequest(Request.Method.GET, originalString1,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr",">>"+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Unlike CommiteeActivit, the dialog is closed separately in each
                            // branch below instead of once before parsing.
                            if (jsonObject.optString("msg").equalsIgnoreCase("success")) {
                                dataModelArrayList1 = new ArrayList<>();
                                JSONArray jArray1 = jsonObject.getJSONArray("committeeCategoriesList");
                                if (jArray1.length() > 0) {
                                    recyclerView1.setVisibility(View.VISIBLE);
                                    Log.e("strrrr",""+jArray1.length());
                                    for (int i = 0; i < jArray1.length(); i++) {
                                        SponsorsListModel model = new SponsorsListModel();
                                        JSONObject object = jArray1.getJSONObject(i);
                                        // A missing key throws JSONException and lands in the
                                        // catch branch, which shows the empty message.
                                        model.setCommitteeCategoryId(object.getString("committeeCategoryId"));
                                        model.setCategoryName(object.getString("categoryName"));
                                        dataModelArrayList1.add(model);
                                    }
                                    // The dialog is closed before the adapter is built, so it is
                                    // gone by the time rows appear.
                                    removeSimpleProgressDialog();
                                    setupRecycler1();

                                } else {
                                    // An empty array is treated as no categories.
                                    removeSimpleProgressDialog();
                                    noevents.setVisibility(View.VISIBLE);
                                    recyclerView1.setVisibility(View.GONE);
                                }
                            }else {
                                removeSimpleProgressDialog();
                                noevents.setVisibility(View.VISIBLE);
                                recyclerView1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON gets the same empty-state handling as an empty list.
                            e.printStackTrace();
                            removeSimpleProgressDialog();
                            noevents.setVisibility(View.VISIBLE);
                            recyclerView1.setVisibility(View.GONE);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeSimpleProgressDialog();
                        noevents.setVisibility(View.VISIBLE);
                        recyclerView1.setVisibility(View.GONE);
                        // The user sees Volley's error message in addition to the empty state.
                        Toast.makeText(CommiteeCatrgoriesActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        RequestQueue requestQueue1 = PortalRequest.queue(this);
        // 20 seconds per attempt, with Volley's default retries and backoff, as in
        // CommiteeActivit.
        stringRequest1.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue1.add(stringRequest1);
    }


    private void setupRecycler1() {
        // Each success builds a new adapter over the freshly made list.
        categoriesAdapter = new CommiteeListAdapter(this, dataModelArrayList1);
        recyclerView1.setAdapter(categoriesAdapter);
    }

    /**
     * Same logic as in CommiteeActivit: only a showing dialog is dismissed and the field reset to
     * null, and any exception is logged.
     */
    public void removeSimpleProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
            }
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();

        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same logic as in CommiteeActivit: a dialog is built only when none is held and re-shown if
     * it was hidden.
     */
    public void showSimpleProgressDialog(Context context, String title,
                                                String msg, boolean isCancelable) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(context, title, msg);
                mProgressDialog.setCancelable(isCancelable);
            }

            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }

        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();
        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
