/*
 * Shows the committee members of one committee type in a two-column grid, reloading whenever a
 * year is picked in the spinner. onCreate gathers the committee type from the launching intent,
 * the chapter name from the "chapterids" preferences and the member id from the session, then
 * fetchingJSON sends a Volley GET and fills the shared list with DIYVideoModel rows. The progress
 * dialog field is shared by showSimpleProgressDialog and removeSimpleProgressDialog so repeated
 * fetches reuse one dialog instead of stacking new ones.
 */
package com.telrolia.global.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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

public class CommiteeActivit extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    //recyclerview
    private RecyclerView recyclerView;
    TextView noevents;
    /**
     * The one list is cleared and refilled on every response rather than replaced.
     */
    ArrayList<DIYVideoModel> dataModelArrayList;

    /**
     * Stays null until the first non-empty successful response, then is rebuilt on each later one.
     */
    private DIYCommiteeAdapter rvAdapter;
    /**
     * Each instance of this activity holds its own dialog.
     */
    private ProgressDialog mProgressDialog;


    SessionManager sessionManager;
    Spinner spin;

    /**
     * ctype comes from the "ctype" intent extra, chapterName from preferences and MemberId from
     * the session's "name" entry.
     */
    String MemberId,chapterName,ctype;
    /**
     * Array order is the spinner's display order, so "2020" is selected by default.
     */
    String[] years = {"2020", "2019", "2018","2017","2016"};
    String year;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitee);

        ctype=getIntent().getStringExtra("ctype");

        TextView text_title=findViewById(R.id.texttitle);
        // A missing "ctype" extra shows as the text "null".
        text_title.setText(""+ctype);

        SharedPreferences sharedpref1 = getSharedPreferences("chapterids", Context.MODE_PRIVATE);
        // "NATS Global" is used when no chapter name has been saved.
        chapterName = sharedpref1.getString("chapname","NATS Global");

        sessionManager = SessionManager.getInstance(getApplicationContext());
        HashMap<String, String> user1 = sessionManager.getUserDetails();
        MemberId = user1.get("name");

        dataModelArrayList = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);
        noevents=findViewById(R.id.noevents);


        ImageView navdrawer=findViewById(R.id.navdrawer);
        navdrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish returns to whatever screen is beneath instead of starting a new one.
                finish();
            }
        });

        //spinner
        spin = findViewById(R.id.simpleSpinner);
        // A Spinner usually reports its initial selection once it is laid out, so a second fetch
        // can follow the one from onCreate; the shared dialog field keeps that from opening a
        // second dialog.
        spin.setOnItemSelectedListener(this);

        //Creating the ArrayAdapter instance having the year list
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, years);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(aa);

        // The fetch must come after setAdapter because fetchingJSON reads the spinner's selected
        // item, which is null while the spinner has no adapter.
        fetchingJSON();
    }

    //performing action onItemSelected and onNothing selected
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Any selection, including the same year again, reloads the whole list.
        fetchingJSON();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }



    private void fetchingJSON() {
        showSimpleProgressDialog(CommiteeActivit.this, "Loading...", "Fetching Details", false);
        String SelectionYear = spin.getSelectedItem().toString();
        Log.e("strrrrrrrr","https://www.org-portal.example/API/Committee/CommitteesList?CType="+ctype+"&cname=" + chapterName.replace(" ", "%20") + "&MemberId=" + MemberId);
        // Spaces in the chapter name become %20, then the whole URL is passed through the same
        // replace so spaces in ctype or MemberId are encoded too; for example "Executive
        // Committee" and "NATS Global" give CType=Executive%20Committee&cname=NATS%20Global, while
        // other reserved characters pass through unchanged.
        String originalString =("https://www.org-portal.example/API/Committee/CommitteesList?CType="+ctype+ "&cname=" + chapterName.replace(" ", "%20") + "&MemberId=" + MemberId).replace(" ","%20");

        StringRequest stringRequest = new StringRequest(Request.Method.GET, originalString,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Dismissing before parsing closes the dialog even when parsing
                            // throws.
                            removeSimpleProgressDialog();
                            // Clearing and notifying the old adapter first means an empty, failed
                            // or non-success response leaves no stale rows on screen.
                            dataModelArrayList.clear();
                            if (rvAdapter != null) {
                                rvAdapter.notifyDataSetChanged();
                            }
                            JSONObject jsonObject = new JSONObject(response);
                            Log.e("strrrr",""+response);
                            // When msg is anything but "success", the list stays cleared and the
                            // visibility of the list and the empty message is left as it was.
                            if (jsonObject.optString("msg").equalsIgnoreCase("success")) {
                                JSONArray jArray = jsonObject.getJSONArray("committeeList");
                                if (jArray.length() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noevents.setVisibility(View.GONE);
                                    for (int i = 0; i < jArray.length(); i++) {
                                        // getString throws JSONException for any missing key,
                                        // which ends the loop, skips setupRecycler and is only
                                        // logged.
                                        DIYVideoModel model = new DIYVideoModel();
                                        JSONObject object = jArray.getJSONObject(i);
                                        model.setName(object.getString("name"));
                                        model.setImageUrl(object.getString("imageUrl"));
                                        model.setCategoryName(object.getString("designation"));
                                        model.setType(object.getString("type"));
                                        dataModelArrayList.add(model);
                                    }

                                    // A new adapter is built over the refilled list on each
                                    // non-empty success.
                                    setupRecycler();

                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    noevents.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeSimpleProgressDialog();
                        Toast.makeText(CommiteeActivit.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        RequestQueue requestQueue = PortalRequest.queue(this);

        // Each attempt waits up to 20 seconds, with Volley's default retry count and backoff
        // multiplier stretching the timeout on retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    private void setupRecycler() {
        rvAdapter = new DIYCommiteeAdapter(CommiteeActivit.this, dataModelArrayList);
        recyclerView.setAdapter(rvAdapter);
        // Two columns per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(CommiteeActivit.this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CommiteeActivit.this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }


    /**
     * Only a dialog that is showing is dismissed and forgotten; a held but hidden dialog stays in
     * the field and is reused by the next show. Exceptions such as dismissing after the window is
     * gone are logged, not thrown.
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
     * A dialog is created only when none is held; ProgressDialog.show already displays it, so the
     * isShowing check only matters for a held dialog that was hidden. With isCancelable false,
     * back cannot close it.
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
