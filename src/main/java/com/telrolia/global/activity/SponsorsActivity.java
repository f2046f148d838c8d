/*
 * Shows a three-column grid of sponsor logos for the chapter name saved in the "chapterids"
 * preferences and for the logged-in member. onCreate reads those two values and prepares the grid,
 * then calls fetchingJSON. fetchingJSON shows a blocking progress dialog and sends one GET
 * request. Its reply is parsed into SponsorsListModel objects, and setupRecycler then binds them
 * and starts an auto-scroll. The mProgressDialog field is shared by the show and remove helpers,
 * so every path that ends the request has to call removeSimpleProgressDialog. Leaving the screen
 * by back or by the top image always starts MainActivity.
 */
package com.telrolia.global.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.telrolia.global.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SponsorsActivity extends AppCompatActivity {
    /**
     * Both are set in onCreate before fetchingJSON runs, and both go into the request URL.
     */
    String chapterName, MemberId;
    SessionManager sessionManager;
    RecyclerView recyclerView;
    /**
     * Stays null until a "success" reply is parsed. setupRecycler and its scrolling runnable read
     * it only after it has been filled.
     */
    ArrayList<SponsorsListModel> dataModelArrayList;
    SponsorsListAdapter sponsorsAdapter;
    /**
     * This screen's own dialog, shared by its calls of showSimpleProgressDialog and
     * removeSimpleProgressDialog; at most one exists at a time.
     */
    private ProgressDialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsors);
        ImageView navdrawer = findViewById(R.id.navdrawer);
        navdrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
        // If the key has never been written, the fixed default chapter name is used, so the URL
        // always carries some chapter.
        SharedPreferences sp5=getSharedPreferences("chapterids",MODE_PRIVATE);
        chapterName=sp5.getString("chapname","NATS Global");
        sessionManager = SessionManager.getInstance(getApplicationContext());
        // The member id is whatever the session's user-details map holds under the key "name".
        MemberId = sessionManager.getUserDetails().get("name");

        recyclerView=findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(SponsorsActivity.this,3));
        recyclerView.setNestedScrollingEnabled(false);
        // Called last so recyclerView already has its layout manager when setupRecycler attaches
        // the adapter.
        fetchingJSON();
    }
    @Override
    public void onBackPressed() {
        // The default back handling closes this screen first. MainActivity is then started
        // explicitly, so back leads to the main screen whatever was below.
        super.onBackPressed();
        Intent o=new Intent(SponsorsActivity.this,MainActivity.class);
        startActivity(o);
    }
    private void fetchingJSON() {
        // Not cancelable, so the dialog stays up until one of the two callbacks below removes it.
        showSimpleProgressDialog(SponsorsActivity.this, "Loading...", "Fetching Details", false);
        // Only spaces are encoded. For example, "Bay Area" becomes "Bay%20Area". The outer replace
        // also covers spaces in MemberId, and other reserved characters pass through unchanged.
        String url=("https://www.member-portal.example/API/HomeAPI/GetSponsorsList?cname="+chapterName.replace(" ", "%20")+"&MemberId="+MemberId).replace(" ", "%20");
        Log.e("strrrr","https://www.member-portal.example/API/HomeAPI/GetSponsorsList?cname="+chapterName.replace(" ", "%20")
                +"&MemberId="+MemberId);

        StringRequest jsonArrayRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr",">>"+response);
                        try {
                            JSONObject object=new JSONObject(response);
                            // Any "msg" other than "success" (case ignored) only dismisses the
                            // dialog. No adapter is attached, and the grid stays empty.
                            if (object.optString("msg").equalsIgnoreCase("success")){
                                dataModelArrayList = new ArrayList<>();
                                // getJSONArray throws if "sponsorsList" is missing. That lands in
                                // the JSONException handler below.
                                JSONArray array=object.getJSONArray("sponsorsList");
                                // An empty list only dismisses the dialog, so setupRecycler never
                                // runs and no adapter is set.
                                if (array.length()>0){
                                    Log.e("strrrr",""+array.length());
                                    for (int x=0;x<array.length();x++){
                                        SponsorsListModel dataModel=new SponsorsListModel();
                                        JSONObject object1=array.getJSONObject(x);
                                        // getInt and getString throw on a missing key. One bad
                                        // entry abandons the whole list through the catch block,
                                        // and nothing is shown.
                                        dataModel.setSponsorId(object1.getInt("sponsorId"));
                                        dataModel.setSponsorCategoryId(object1.getInt("sponsorCategoryId"));
                                        dataModel.setSponsorLogo(object1.getString("logoUrl"));
                                        dataModel.setRedirectUrl(object1.getString("redirectUrl"));


                                        dataModelArrayList.add(dataModel);
                                        Log.e("strrrr",""+object1.getInt("sponsorId"));
                                    }
                                    Log.e("strrrr",""+dataModelArrayList);
                                    // The dialog is dismissed before the grid is built, and only
                                    // after every entry has been parsed.
                                    removeSimpleProgressDialog();
                                    setupRecycler();
                                }else{
                                    removeSimpleProgressDialog();
                                }
                            }else{
                                removeSimpleProgressDialog();
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                            removeSimpleProgressDialog();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeSimpleProgressDialog();
                        // Volley's message text for the failure is shown briefly after the dialog
                        // is gone.
                        Toast.makeText(SponsorsActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        // Every call goes through the app's one request queue.
        RequestQueue requestQueue = PortalRequest.queue(SponsorsActivity.this);
        // Each attempt may take up to 40 seconds, with Volley's default retry count and backoff
        // multiplier.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(40000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonArrayRequest);
    }

    private void setupRecycler() {
        // The adapter keeps the same list object that was filled in onResponse.
        sponsorsAdapter=new SponsorsListAdapter(SponsorsActivity.this,dataModelArrayList);
        recyclerView.setAdapter(sponsorsAdapter);
        // Auto-scrolls through the sponsors one position every 1.5 seconds
        final Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            // The counter lives in this one Runnable instance, so it persists across each re-post.
            int count=0;
            @Override
            public void run() {

                // With 5 sponsors, runs at 1.5, 3, 4.5, 6 and 7.5 s scroll to positions 0 through
                // 4. The run at 9 s sees count 5 and stops re-posting.
                if (count < dataModelArrayList.size()) {

                    recyclerView.scrollToPosition(count++);
                    handler.postDelayed(this, 1500);
                }
            }
        },1500);

    }
    /**
     * Dismisses and clears the field only when the dialog is showing. A dialog that exists but is
     * hidden stays in the field for reuse. Exceptions are printed, never thrown.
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
     * Creates the dialog only once. ProgressDialog.show both builds and displays it, and
     * isCancelable is applied only at creation. A later call re-shows the existing dialog if it
     * has been hidden.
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
