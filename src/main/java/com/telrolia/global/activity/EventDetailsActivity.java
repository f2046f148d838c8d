/*
 * Shows one event's details, keyed by the "eventid" and "eventname" extras of the launching
 * intent. onCreate binds the views and starts fetchingJSON1, which sends a Volley GET. On a
 * "success" reply it fills the banner, title, location, dates and HTML description, and decides
 * whether the register button stays visible. Meanwhile a WebView loads a details page for the same
 * event, and the register button opens EventRegistrationActivity1 with a registration URL picked
 * from the event name. showSimpleProgressDialog and removeSimpleProgressDialog share
 * mProgressDialog, so the dialog opened before the request is the one closed when it ends.
 */
package com.telrolia.global.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.telrolia.global.R;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDetailsActivity extends AppCompatActivity {


    /**
     * eventname starts as the intent's name and is replaced by the server's eventName once the
     * reply arrives, while eventname1 keeps the intent's value and drives the register branch and
     * the WebView URL. MemberId is the session's "name" entry, sent with the fetch.
     */
    String eventid, eventname1, chapterName, MemberId,eventname;
    SessionManager sessionManager;
    TextView eventtitle, location,location1, eventdetails, eventdate, eventduration, dates, eventDate;
    ImageView eventimage;
    Button registernow;
    private ProgressDialog mProgressDialog;
 LinearLayout getDirections,loc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details2);
        eventid = getIntent().getStringExtra("eventid");
        eventname=eventname1=getIntent().getStringExtra("eventname");
        // chapname falls back to the fixed default when the "chapterids" preferences hold none; it
        // is sent as cname in both the fetch and the WebView URL.
        final SharedPreferences sharedPreference1 = getSharedPreferences("chapterids", MODE_PRIVATE);
        chapterName = sharedPreference1.getString("chapname", "NATS Global");
        sessionManager = SessionManager.getInstance(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        MemberId = user.get("name");
        dates = findViewById(R.id.eventdates);
        eventimage = findViewById(R.id.eventimage);
        eventtitle = findViewById(R.id.eventtitle);
        location = findViewById(R.id.location);
        eventdetails = findViewById(R.id.eventdetails);
        eventdate = findViewById(R.id.eventdate);
        eventduration = findViewById(R.id.eventduration);
        registernow = findViewById(R.id.registernow);
        eventDate = findViewById(R.id.eventDate);
        location1 = findViewById(R.id.location1);
        getDirections =findViewById(R.id.getDirections);
        loc=findViewById(R.id.loc);
        // The request goes out before the listeners below are set, but Volley delivers its reply
        // on the main thread only after onCreate returns, so every view the reply touches is
        // already bound.
        fetchingJSON1(eventid);
        final ImageView back = findViewById(R.id.navdrawer);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        registernow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.e("strrrrrr",""+eventname1);
                // contains is case-sensitive, so only the listed spellings match; "BaLaLa", for
                // example, matches none and falls to the general form. The Balala test runs first,
                // so a name matching both lists gets the Balala form.
                if(eventname1.contains("Balala")||eventname1.contains("BALALA")||eventname1.contains("balala"))
                {
                    Intent go_to_web = new Intent(EventDetailsActivity.this, EventRegistrationActivity1.class);
                    Log.e("eventregistration", "https://www.events-portal.example/User/API/BalalaIndex" + "?eid=" + eventid + "&cname=" + chapterName + "&cid=" + SplashActivity.chapid);
                    go_to_web.putExtra("url", "https://www.events-portal.example/User/API/BalalaIndex" + "?eid=" + eventid + "&cname=" + chapterName + "&cid=" + SplashActivity.chapid);
                    go_to_web.putExtra("title", "Event Registration");
                    startActivity(go_to_web);

                }

                else if(eventname1.contains("TELUGU AMMAYI")||eventname1.contains("Telugu Ammayi")||eventname1.contains("TELUGU AMMAI")||eventname1.contains("telugu ammayi"))
                {

                    // Same extras as the Balala branch; only the form path differs.
                    Intent go_to_web = new Intent(EventDetailsActivity.this, EventRegistrationActivity1.class);
                    Log.e("eventregistration", "https://www.events-portal.example/api-teluguammai-regform" + "?eid=" + eventid + "&cname=" + chapterName + "&cid=" + SplashActivity.chapid);
                    go_to_web.putExtra("url", "https://www.events-portal.example/api-teluguammai-regform" + "?eid=" + eventid + "&cname=" + chapterName + "&cid=" + SplashActivity.chapid);
                    go_to_web.putExtra("title", "Event Registration");
                    startActivity(go_to_web);
                }
                else {
                    // In the general form, only spaces in eventname become %20. Because the fetch
                    // overwrites eventname, a tap after the reply sends the server's name and a
                    // tap before it sends the intent's.
                    Intent go_to_web = new Intent(EventDetailsActivity.this, EventRegistrationActivity1.class);

                    Log.e("eventregistration","https://www.events-portal.example/user/API/" + "EventRegistration?EventName=" +eventname.replace(" ", "%20") + "&eid=" + eventid );
                    go_to_web.putExtra("url", "https://www.events-portal.example/user/API/" + "EventRegistration?EventName=" +eventname.replace(" ", "%20") + "&eid=" + eventid );
                    go_to_web.putExtra("title", "Event Registration");
                    startActivity(go_to_web);
                }
            }
        });
        // Links stay inside this view: shouldOverrideUrlLoading loads the URL itself and returns
        // true, so no browser opens. Stored form data is cleared and no new form data is saved.
        WebView wv = findViewById(R.id.webview);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv.clearFormData();
        wv.getSettings().setSaveFormData(false);
        wv.setWebChromeClient(new WebChromeClient());
        wv.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        // Loads the details page for the same event id and chapter the fetch uses.
        wv.loadUrl("https://www.events-portal.example/" + "User/API/EventDetails?EventName=" + eventname1 + "&eid=" + eventid + "&cname=" + chapterName);

    }

    /**
     * Shows the progress dialog, then queues a GET whose reply fills the header views. Spaces in
     * chapterName are replaced first, and the whole URL goes through replace again, which also
     * encodes spaces in evid and MemberId. Each outcome closes the dialog: a parsed reply, a
     * JSONException, or a Volley error.
     */
    private void fetchingJSON1(String evid) {
        String url;
        showSimpleProgressDialog(this, "Loading...", "Fetching Details", false);
        Log.e("strrrr","https://www.events-portal.example/" + "API/EventsAPI/EventsListById" + "?EventId=" +evid + "&cname=" + chapterName.replace(" ", "%20")+"&MemberId=" + MemberId);
        url = ("https://www.events-portal.example/" + "API/EventsAPI/EventsListById" + "?EventId=" +evid + "&cname=" + chapterName.replace(" ", "%20")+"&MemberId=" + MemberId).replace(" ", "%20");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr", ">>" + response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            // The dialog closes as soon as the body parses, before msg is checked,
                            // so a reply whose msg is not "success" clears the dialog but leaves
                            // the views unfilled.
                            removeSimpleProgressDialog(); //will remove progress dialog
                            // optString gives "" for a missing key and the text "null" for a JSON
                            // null, which is why the checks below compare against "null" as a
                            // string.
                            if (obj.optString("msg").equalsIgnoreCase("success")) {
                                    // An empty bannerUrl shows the bundled eventdetails drawable;
                                    // otherwise Picasso loads the image into eventimage.
                                    if (obj.optString("bannerUrl").isEmpty()) {
                                        eventimage.setImageResource(R.drawable.eventdetails);
                                    } else {
                                        Picasso.get().load(obj.optString("bannerUrl")).into(eventimage);
                                    }
                                    eventtitle.setText(obj.optString("eventName"));
                            eventname=obj.optString("eventName");
                                        // The whole loc row is hidden when location is empty, a
                                        // single space or "null"; otherwise the text goes into
                                        // location.
                                        if(obj.optString("location").equals(" ")|| obj.optString("location").equals(null)|| obj.optString("location").equals("null")||
                                                obj.optString("location").isEmpty())
                                        {
                                            loc.setVisibility(View.GONE);
                                        }
                                        else
                                        {
                                            location.setText(obj.optString("location"));
                                        }

                                    // location1 shows "N/A" only for "null"; any other value,
                                    // empty included, is copied as is.
                                    if(obj.optString("location").equalsIgnoreCase("null"))
                                    {
                                        location1.setText("N/A");
                                    }
                                    else
                                    {
                                        location1.setText(""+obj.optString("location"));
                                    }

                                    // An isRegistration of "no" or "false", in any case, hides the
                                    // register button. Both branches show the same start-date text
                                    // in three views.
                                    if(obj.optString("isRegistration").equalsIgnoreCase("no")||obj.optString("isRegistration").equalsIgnoreCase("false"))
                                    {
                                        registernow.setVisibility(View.GONE);
                                        // Requires startDate to have at least 12 characters. A
                                        // value shaped like "dd MMM, yyyy hh:mm" keeps "dd MMM,
                                        // yyyy" and, with the comma removed, becomes "dd MMM
                                        // yyyy", which is what the three views show.
                                        String stdt = (obj.optString("startDate").substring(0, 12)).replace(",", "");
                                        DateFormat desiredFormat = new SimpleDateFormat("dd-MM-yyyy");
                                        DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                                        Date date = null;
                                        try {
                                            date = dateFormat.parse(stdt);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        if (date != null) {
                                            desiredFormat.format(date);
                                        }
                                        eventdate.setText("" + stdt);
                                        dates.setText("" + stdt);
                                        eventDate.setText("" + stdt);

                                    }
                                    else
                                    {
                                        String stdt = (obj.optString("startDate").substring(0, 12)).replace(",", "");
                                        eventdate.setText("" + stdt);
                                        dates.setText("" + stdt);
                                        eventDate.setText("" + stdt);

                                    }
                                    // Either this check or isRegistration can hide the button, but
                                    // neither shows it again.
                                    if(obj.optString("registrationEndDate").equalsIgnoreCase("null"))
                                    {
                                        location1.setText("N/A");

                                    }
                                    else
                                    {
                                        // Uses the same 12-character cut as startDate, parsed as
                                        // "dd MMM yyyy". If parsing fails, date stays null and the
                                        // button is left as it is.
                                        String stdt = (obj.optString("registrationEndDate").substring(0, 12)).replace(",", "");
                                        DateFormat desiredFormat = new SimpleDateFormat("dd-MM-yyyy");
                                        DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                                        Date date = null;
                                        try {
                                            date = dateFormat.parse(stdt);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        if (date != null) {
                                            // Formatting to "dd-MM-yyyy" and parsing back gives
                                            // midnight of the end day. The current time gets the
                                            // same treatment below, which drops today's hours, so
                                            // the comparison is by whole days.
                                            String startdte = desiredFormat.format(date);



                                            Date enddate = null;
                                            Date currentdate = new Date();
                                            try {
                                                // registration closed once the end date has passed
                                                enddate = new SimpleDateFormat("dd-MM-yyyy").parse(startdte);
                                                // before is strict, so registration stays open
                                                // through the end day itself: with an end day D, the
                                                // button is hidden from D+1 onward, not on D.
                                                if(enddate.before(desiredFormat.parse(desiredFormat.format(currentdate)))) {
                                                    registernow.setVisibility(View.GONE);
                                                }
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    // Only the string "null" hides eventdetails; any other text,
                                    // empty included, is rendered as HTML through Html.fromHtml.
                                    if(obj.optString("eventDetails").equals("null"))
                                    {
                                        eventdetails.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        eventdetails.setText(Html.fromHtml(obj.optString("eventDetails")));
                                    }
                            // The listener is set only after a "success" reply, so until then
                            // tapping the directions row does nothing. It reads location from the
                            // captured obj and starts the maps view intent only when some
                            // installed activity can handle it.
                            getDirections.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("http://maps.google.co.in/maps?q=" + obj.optString("location")));
                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        startActivity(intent);
                                    }
                                }
                            });

                                }



                        } catch (JSONException e) {
                            e.printStackTrace();
                            removeSimpleProgressDialog();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or server failure only closes the dialog; the views keep their
                        // layout defaults.
                        removeSimpleProgressDialog();
                    }

                });

        RequestQueue requestQueue = PortalRequest.queue(this);
        // Each attempt gets a 20 000 ms timeout, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * The dialog is dismissed and cleared only while it is showing. A dialog that exists but is
     * hidden is kept, and the next showSimpleProgressDialog shows it again instead of creating
     * one. Exceptions from dismiss are logged and swallowed.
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
     * ProgressDialog.show creates the dialog once, and it is reused while mProgressDialog is
     * non-null, shown again if hidden. isCancelable applies only at creation, so a reused dialog
     * keeps its first setting.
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
