/*
 * Shows this year's services for the saved chapter as a list that loads more pages as the user
 * scrolls, using a portal API. onCreate reads the chapter name, attaches the adapter to
 * dataModelArrayList and requests page 1 through fetchingJSON. That first reply sets total. Later
 * pages come from loadMore, started by the scroll listener. Rows whose totalAmount is "0.0" or
 * "0.00" are never added and each one lowers total by one, so the list size can still reach total
 * and stop further loads. itShouldLoadMore and pageNoId are shared by the scroll listener and the
 * request callbacks.
 */
package com.telrolia.global.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.telrolia.global.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YeartodateActivity extends AppCompatActivity {

    /**
     * The adapter is built over this same list, so rows added here appear once the adapter is
     * notified or set again.
     */
    QuizMyRewardsAdapter quizMyRewardsAdapter;
    ArrayList<QuizRewardsModel> dataModelArrayList;

    /**
     * Null whenever no dialog is held; removeSimpleProgressDialog nulls it after a dismiss so
     * showSimpleProgressDialog builds a new one.
     */
    private ProgressDialog mProgressDialog;
    RecyclerView recyclerView;
    ProgressBar progressWheel;
    TextView noevents;
    LinearLayout snons;
    String chapterName;

    /**
     * Last page requested, or the one before it when that request failed. fetchingJSON always asks
     * for page 1, so scroll loads begin at 2.
     */
    private int pageNoId = 1;
    /**
     * Cleared when a request is sent and set again in its response or error callback, so the
     * scroll listener cannot start a second page while one is pending.
     */
    private boolean itShouldLoadMore = true;
    NestedScrollView nested_scroll_view;
    /**
     * Taken from the first reply's "total" and then reduced by one for each zero-amount row
     * skipped on any page. Comparing it with the list size tells the scroll listener when every
     * showable row is loaded.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yeartodate);

        // The chapter name comes from the private "chapterids" preferences and is put into every
        // request URL.
        SharedPreferences sharedPreferences = getSharedPreferences("chapterids", Context.MODE_PRIVATE);
        // Falls back to "NATS Global", as MainActivity does, when no chapter name has been saved.
        chapterName = sharedPreferences.getString("chapname", "NATS Global");

        recyclerView = findViewById(R.id.myrecystudent_sub);
        noevents = findViewById(R.id.noevents);
        dataModelArrayList = new ArrayList<>();
        snons = findViewById(R.id.snons);
        progressWheel = findViewById(R.id.progress_wheel);
        nested_scroll_view = findViewById(R.id.nested_scroll_view);

        quizMyRewardsAdapter = new QuizMyRewardsAdapter(this,dataModelArrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator()); //creating animator
        // The outer NestedScrollView does the scrolling, so its scroll listener, not the list's,
        // detects the bottom.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(quizMyRewardsAdapter);

        // Page 1 is requested once here; every later page is requested from the scroll listener.
        fetchingJSON();

        // Load the next page once the scroll view reaches its bottom while scrolling down
        nested_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(final NestedScrollView v, int scrollX, final int scrollY, int oldScrollX, int oldScrollY) {
                // Guards the height lookup below when the scroll view has no child.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Bottom is reached when scrollY covers the child's extra height; e.g. a child
                    // 2400 px tall in an 1800 px view is at the bottom once scrollY is 600 or
                    // more.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {

                        // Only the sign of the argument matters: FOCUS_DOWN is positive, so this
                        // asks whether the list can scroll further down. More is loaded only while
                        // the list holds fewer than total and no request is pending.
                        if (!recyclerView.canScrollVertically(View.FOCUS_DOWN) && !( dataModelArrayList.size() == total) && itShouldLoadMore) {
                            // The page number is raised before the request; the error callback
                            // lowers it again.
                            pageNoId = pageNoId + 1;
                            loadMore(pageNoId);
                        }
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        findViewById(R.id.navdrawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Appends one page of up to 20 rows. Unlike fetchingJSON it does not check "msg", does not
     * read "total" and keeps Volley's default retry policy.
     */
    private void loadMore(int pageNoId) {

        // Only spaces in the chapter name are encoded. The year is the current one.
        String url = "https://www.org-portal.example/API/ServicesAPI/FEServicesListByYear?cname=" + chapterName.replace(" ", "%20") + "&year=" + Calendar.getInstance().get(Calendar.YEAR) + "&PageNo=" + pageNoId + "&Items=20";
        // Blocks further scroll loads until this request's response or error arrives.
        itShouldLoadMore =false;
        progressWheel.setVisibility(View.VISIBLE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        progressWheel.setVisibility(View.GONE);
                        // Reset before parsing, so a malformed reply still lets the next scroll
                        // request a page.
                        itShouldLoadMore = true;
                        try {
                            JSONArray jsonArray = response.getJSONArray("servicesList");

                            // An empty page hides the list and shows the no-data view only when no
                            // rows have been loaded.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    QuizRewardsModel model = new QuizRewardsModel();

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    model.setServiceTitle(jsonObject.getString("serviceTitle"));
                                    model.setTotalAmount(jsonObject.getString("totalAmount"));
                                    model.setServiceId(jsonObject.getString("serviceId"));
                                    model.setChapterId(jsonObject.getString("chapterId"));
                                    model.setChapterName(jsonObject.getString("chapterName"));

                                    // A zero amount drops the row and lowers total. E.g. total 45
                                    // and a page with 3 zero rows out of 20 leaves 17 rows and
                                    // total 42, so loading stops when the list holds 42.
                                    if(jsonObject.getString("totalAmount").equalsIgnoreCase("0.0")||jsonObject.getString("totalAmount").equalsIgnoreCase("0.00")){

                                        total = total - 1;

                                    }else {
                                        dataModelArrayList.add(model);
                                        // Notified after each added row, since this page arrives
                                        // after the adapter is already showing rows.
                                        quizMyRewardsAdapter.notifyDataSetChanged();
                                    }
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "No data available", Toast.LENGTH_SHORT).show();
                                if (dataModelArrayList.isEmpty()) {
                                    noevents.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    snons.setVisibility(View.GONE);
                                }
                            }

                        } catch (JSONException e) {
                            // Rows added before the bad entry stay, and pageNoId stays advanced.
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressWheel.setVisibility(View.GONE);
                itShouldLoadMore =true;
                // The page failed: the next scroll asks for it again.
                YeartodateActivity.this.pageNoId = pageNoId - 1;
            }
        });

        // Every page goes through the app's one request queue.
        RequestQueue requestQueue = PortalRequest.queue(getApplicationContext());
        requestQueue.add(jsonObjectRequest);
    }


    /**
     * Loads page 1 behind a blocking dialog and sets total. A reply without "msg" equal to
     * "success", an empty list or a network error all show the no-data view instead of the list.
     */
    private void fetchingJSON() {

        String url = "https://www.org-portal.example/API/ServicesAPI/FEServicesListByYear?cname=" + chapterName.replace(" ", "%20") + "&year=" + Calendar.getInstance().get(Calendar.YEAR) + "&PageNo=1&Items=20";
        itShouldLoadMore =false;
        // Not cancelable, so the user waits until the reply or the error closes it.
        showSimpleProgressDialog(this, "Loading...","Fetching Details",false);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Re-enables scroll loads as soon as any reply arrives, whatever its
                        // content.
                        itShouldLoadMore =true;
                        Log.d("strrrrr",">>"+response);
                        removeSimpleProgressDialog();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString returns "" when "msg" is missing, so such a reply takes
                            // the no-data branch.
                            if ((jsonObject.optString("msg").equalsIgnoreCase("success"))) {
                                // optInt returns 0 when "total" is missing or not a number.
                                total = jsonObject.optInt("total");

                                JSONArray jsonArray = jsonObject.getJSONArray("servicesList");

                                if (jsonArray.length() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        QuizRewardsModel model = new QuizRewardsModel();

                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        model.setServiceTitle(jsonObject1.getString("serviceTitle"));
                                        model.setTotalAmount(jsonObject1.getString("totalAmount"));
                                        model.setServiceId(jsonObject1.getString("serviceId"));
                                        model.setChapterId(jsonObject1.getString("chapterId"));
                                        model.setChapterName(jsonObject1.getString("chapterName"));

                                        // Same zero-amount rule as loadMore. Rows are added here
                                        // without notifying the adapter; setupRecycler after the
                                        // loop refreshes the list.
                                        if(jsonObject1.getString("totalAmount").equalsIgnoreCase("0.0")||jsonObject1.getString("totalAmount").equalsIgnoreCase("0.00")){

                                            total = total - 1;

                                        }else {
                                            dataModelArrayList.add(model);
                                        }
                                    }

                                    setupRecycler();
                                } else {
                                    // The dialog was already dismissed at the start of onResponse,
                                    // so this call finds nothing to close and does nothing.
                                    removeSimpleProgressDialog();
                                    recyclerView.setVisibility(View.GONE);
                                    snons.setVisibility(View.GONE);
                                    noevents.setVisibility(View.VISIBLE);
                                }
                            } else {
                                removeSimpleProgressDialog();
                                noevents.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                snons.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // A JSON error leaves the views unchanged; the list and the no-data
                            // view keep whatever visibility they had.
                            removeSimpleProgressDialog();
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                removeSimpleProgressDialog();
                // A failed first page hides the list. Nothing re-requests page 1 apart from
                // Volley's own retries.
                noevents.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                snons.setVisibility(View.GONE);
            }
        });

        RequestQueue queue = PortalRequest.queue(this);
        // A 20000 ms timeout with Volley's default retry count and backoff, longer than the
        // default used by loadMore.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    /**
     * Setting the same adapter again makes RecyclerView drop its views and bind every row afresh.
     * This is how the rows that fetchingJSON added without notifying get shown.
     */
    private void setupRecycler() {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(quizMyRewardsAdapter);
    }

    /**
     * Clears the dialog only after dismissing it, so the next show creates a fresh one.
     * Exceptions raised while dismissing are logged and swallowed.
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
     * Creates this screen's dialog once and reuses it while the field is non-null.
     * ProgressDialog.show already displays it; the second check re-shows a hidden one.
     * isCancelable applies only when the dialog is created.
     */
    public void showSimpleProgressDialog(Context context, String title, String msg, boolean isCancelable) {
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
