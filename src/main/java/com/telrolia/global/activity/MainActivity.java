/*
 * Builds a chapter's home screen. It reads the saved login and chosen chapter, wires the tiles,
 * drawers and drawer header, then fills banners, events, sponsors, the chapter list, contribution
 * totals and leadership cards from a chain of HTTP GET calls. The calls run one after another: the
 * home request, then the chapter list, then the contribution totals (only for the chapter named
 * "NATS Global"), then the committee list. Each step starts the next on success, on a JSON parse
 * error and on a network error. One shared progress dialog spans the chain, while public static
 * fields hold login details and a drawer flag that outlive one instance.
 */
package com.telrolia.global.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.telrolia.global.R;
import com.telrolia.global.model.NavModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ss.com.bannerslider.Slider;

/**
 * Acts as the listener for both navigation views, so a drawer item chosen from either one is
 * handled by onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawer;
    ImageView navdrawer, imgChapterMenu;
    Slider slider;
    LinearLayout linearGlobalChapter, linearDonationProgram, sponsorsLayout, eventLayout;
    TextView chaptername, chairmenname, chairwomanmessage, logintypes, sponsorsViewAll, heading, eventsViewAll, yeartotal, totalamount, presidentmessagetxt, welcometext;
    CircularImageView chairwomanimage;
    CircularImageView presidenmessageimg;
    RelativeLayout natscontributionrl, natscontributionrl1, natscontributionrl1asd, parent;
    CardView card;

    ArrayList<TestData> arrayList;

    /**
     * Set to 1 before a drawer entry leaves for another screen; the next MainActivity to run
     * onCreate opens the left drawer and resets it to 0, so the flag is used up once.
     */
    public static int sidemenu;
    /**
     * Static, so these values outlive this instance and each onCreate overwrites them from the
     * stored session and login preferences. MemberId starts as "0" and keeps its previous value
     * when the stored name is the text "null".
     */
    public static String MemberId = "0", UserName, Email, MobileNo, membershipType, membershipId, firstName, lastName;
    /**
     * Read from the "chapterids" preferences. It decides which panels show and which chain steps
     * run, and it is put into most request and page addresses with spaces turned into %20.
     */
    String chapterName;
    /**
     * Time in milliseconds of the last back press, compared by onBackPressed to detect a second
     * press within two seconds.
     */
    private long backPressedTime;
    SessionManager sessionManager;
    /**
     * The single dialog shared by every loading step; it is null whenever no dialog is being
     * tracked.
     */
    private ProgressDialog mProgressDialog;

    private ShimmerFrameLayout mShimmerViewContainer, mShimmerViewContainer2, shimmer_view_container1;

    /**
     * Creates the dialog only when none is tracked; otherwise it re-shows the existing one if it
     * is hidden, so overlapping steps of the fetch chain reuse one dialog instead of stacking new
     * ones. isCancelable takes effect only at creation, so a later call with a different value
     * leaves the existing dialog as it was. Exceptions are printed and swallowed, so a dialog
     * problem never stops a fetch.
     */
    @SuppressWarnings("deprecation")
    public void showSimpleProgressDialog(Context context, String title, String msg, boolean isCancelable) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(context, title, msg);
                mProgressDialog.setCancelable(isCancelable);

            }
            // ProgressDialog.show already displays a newly made dialog, so this branch matters
            // only for a reused dialog that was hidden.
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

    /**
     * Dismisses and forgets the dialog only while it is showing, and clearing the field makes the
     * next show call build a fresh dialog. A tracked dialog that is hidden stays in the field.
     */
    public void removeSimpleProgressDialog() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();

        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.bottpm_toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        list = findViewById(R.id.list);
        // Ties the drawer to the toolbar's navigation icon; syncState then makes the icon match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Uses up the flag set by drawer navigation, so coming back to home shows the menu open
        // once.
        if (sidemenu == 1) {
            drawer.openDrawer(Gravity.LEFT);
            sidemenu = 0;
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        NavigationView navigationView1 = findViewById(R.id.nav_view1);
        navigationView1.setNavigationItemSelectedListener(this);
        // Passing null turns off tinting, so the icons in the second navigation view keep their
        // own colours.
        navigationView1.setItemIconTintList(null);

        arrayList = new ArrayList<>();

        presidenmessageimg = findViewById(R.id.presidenmessageimg);
        chairwomanimage = findViewById(R.id.chairwomanimage);
        chairwomanmessage = findViewById(R.id.chairwomanmessage);
        presidentmessagetxt = findViewById(R.id.presidentmessagetxt);
        totalamount = findViewById(R.id.totalamount);
        yeartotal = findViewById(R.id.yeartotal);
        natscontributionrl1 = findViewById(R.id.natscontributionrl1);
        natscontributionrl = findViewById(R.id.natscontributionrl);
        natscontributionrl1asd = findViewById(R.id.natscontributionrl1asd);
        card = findViewById(R.id.card);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        shimmer_view_container1 = findViewById(R.id.shimmer_view_container1);
        mShimmerViewContainer2 = findViewById(R.id.shimmer_view_container2);
        parent = findViewById(R.id.parent);
        eventLayout = findViewById(R.id.eventLayout);
        sponsorsLayout = findViewById(R.id.sponsorsLayout);
        // Registers the Picasso-based image loader with the banner slider library before the
        // slider gets any adapter in setupRecycler2.
        Slider.init(new PicassoImageLoadingService(this));
        slider = findViewById(R.id.banner_slider1);
        navdrawer = findViewById(R.id.navdrawer);
        imgChapterMenu = findViewById(R.id.imgChapterMenu);
        logintypes = findViewById(R.id.logintypes);
        welcometext = findViewById(R.id.welcometext);
        sponsorsViewAll = findViewById(R.id.sponsorsViewAll);
        heading = findViewById(R.id.heading);
        eventsViewAll = findViewById(R.id.eventsViewAll);
        linearGlobalChapter = findViewById(R.id.linearGlobalChapter);
        linearDonationProgram = findViewById(R.id.linearDonationProgram);
        chairmenname = findViewById(R.id.titleschairmen);

        // Session class instance
        sessionManager = SessionManager.getInstance(getApplicationContext());
        // In this map the "name" key carries the member id, and "loginMode" fills UserName, whose
        // null or non-null value later picks the guest or logged-in header.
        HashMap<String, String> user = sessionManager.getUserDetails();
        /* MemberId */
        if (!"null".equals(user.get("name"))) {
            // A missing "name" key makes MemberId null here, because "null".equals(null) is false;
            // only the stored text "null" keeps the earlier value.
            MemberId = user.get("name");
        }


        /* Email or Mobile Number */
        Email = user.get("email");

        /* User Type */
        UserName = user.get("loginMode");

        /* MobileNo */
        MobileNo = user.get("phonenumber");

        /* Chapter Name */
        SharedPreferences pref = getSharedPreferences("chapterids", Context.MODE_PRIVATE);

        // Falls back to "NATS Global" when no chapter has been chosen; newActivity writes this
        // same key.
        chapterName = pref.getString("chapname", "NATS Global");

        /* login  Info */
        SharedPreferences pref1 = getSharedPreferences("logins", Context.MODE_PRIVATE);

        // Each login field falls back to "0" when it is missing.
        membershipType = pref1.getString("membershipType", "0");
        membershipId = pref1.getString("membershipId", "0");
        firstName = pref1.getString("firstName", "0");
        lastName = pref1.getString("lastName", "0");

        chaptername = findViewById(R.id.chaptername);
        chaptername.setText(chapterName + "");

        // Only the chapter named "NATS Global" (case ignored) keeps the contribution panel;
        // fetchingJSON1 uses the same test to decide whether to load the totals.
        if (chapterName.equalsIgnoreCase("NATS Global")) {
            natscontributionrl.setVisibility(View.VISIBLE);

        } else {
            // Other chapters also hide the second contribution panel, so neither of them shows.
            natscontributionrl.setVisibility(View.GONE);
            natscontributionrl1asd.setVisibility(View.GONE);
        }

        Log.e("strrrrrrr", "" + MemberId);
        Log.e("strrrrrrr", "" + Email);
        Log.e("strrrrrrr", "" + UserName);
        Log.e("strrrrrrr", "" + MobileNo);

        navdrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the left drawer; imgChapterMenu below opens the right-side one.
                drawer.openDrawer(Gravity.LEFT);
            }
        });

        imgChapterMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        });

        /*recycler*/
        recyclerView = findViewById(R.id.recycler);
        // Both strips scroll sideways. Their adapters are attached later by setupRecycler and
        // setupRecycler1 once the home response arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView1 = findViewById(R.id.recycler1);
        recyclerView1.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView1.setNestedScrollingEnabled(false);

        // Starts the request chain. Volley delivers responses on the main thread after onCreate
        // returns, so the layout manager for list and the listeners set below are in place before
        // any callback uses them.
        fetchingJSON();

        /* view past events */
        LinearLayout linearLayout = findViewById(R.id.pastevents);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, EventsActivity.class);
                i.putExtra("currentPosition", "0");
                startActivity(i);

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(linearLayoutManager);


        LinearLayout logins = findViewById(R.id.logins);
        logins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the logged-in branch further down sets this label to "Profile", so this
                // text check is what separates a logged-in user (profile screen) from a guest
                // (login screen).
                if (logintypes.getText().toString().equals("Profile")) {

                    Intent i = new Intent(MainActivity.this, ViewProfileActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(i);
                }

            }
        });

        linearDonationProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, DonationProgramActivity.class));
            }
        });

        linearGlobalChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, NatsMission.class));
            }
        });

        findViewById(R.id.donateus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, EventRegistrationActivity1.class);
                // Spaces in the chapter name become %20, so "NATS Global" gives "NATS%20Global";
                // the current MemberId, "0" if none was stored, is appended after it.
                i.putExtra("url", "https://www.member-portal.example/User/API/Index?ServiceId=10&cname=" + chapterName.replace(" ", "%20") + "&MemberId=" + MemberId);
                i.putExtra("title", "Donate Now");
                startActivity(i);
            }
        });
        findViewById(R.id.llchairwoman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, EventRegistrationActivity1.class);
                i.putExtra("url", "https://www.member-portal.example/app/chairman-message");
                // Uses the label set by fetchingJSON3, CHAIRWOMAN MESSAGE or CHAIRMAN MESSAGE, or
                // the layout's own text if that call has not filled it yet.
                i.putExtra("title", chairmenname.getText().toString());
                startActivity(i);
            }
        });
        findViewById(R.id.llpresident).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, EventRegistrationActivity1.class);
                i.putExtra("url", "https://www.member-portal.example/app/president-message");
                i.putExtra("title", "PRESIDENT MESSAGE");
                startActivity(i);
            }
        });
        sponsorsViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, SponsorsActivity.class);
                startActivity(i);
            }
        });
        eventsViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, EventsActivity.class);
                i.putExtra("currentPosition", "0");
                startActivity(i);
            }
        });

        // The header of the first navigation view holds the name, phone number and membership line
        // filled in below.
        View headerView = navigationView.getHeaderView(0);
        TextView navname = headerView.findViewById(R.id.navname);
        TextView navnumber = headerView.findViewById(R.id.navnumber);
        TextView headerid = headerView.findViewById(R.id.headerid);
        LinearLayout linears = headerView.findViewById(R.id.linears);

        navname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // For a non-null UserName, equals(null) returns false and the profile opens. A
                    // null UserName throws NullPointerException, and the catch sends the user to
                    // the login screen instead.
                    if (UserName.equals(null)) {
                        Intent i = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(MainActivity.this, ViewProfileActivity.class);
                        startActivity(i);
                    }
                } catch (Exception e) {
                    Intent i = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(i);
                }

            }
        });

        linears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same branching as the name click: a non-null UserName opens the profile, and
                    // a null one reaches the catch and opens the login screen.
                    if (MainActivity.UserName.equals(null)) {
                        Intent i = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(MainActivity.this, ViewProfileActivity.class);
                        startActivity(i);
                    }
                } catch (Exception e) {
                    Intent i = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(i);
                }
            }
        });

        try {
            // A non-null UserName takes the else branch and fills the header. A null one throws,
            // so the catch is what hides the member-only entries and shows the become-a-member
            // item.
            if (UserName.equals(null)) {
                Menu navMenu = navigationView.getMenu();
                navMenu.findItem(R.id.logout).setVisible(false);
                navMenu.findItem(R.id.viewprofile).setVisible(false);
                navMenu.findItem(R.id.mydonnew).setVisible(false);
                navMenu.findItem(R.id.myregnew).setVisible(false);
                navMenu.findItem(R.id.profile).setVisible(true);
            } else {
                navname.setText(firstName + " " + lastName + "");
                // This label drives the logins click handler above.
                logintypes.setText("Profile");
                headerid.setVisibility(View.VISIBLE);
                navnumber.setVisibility(View.VISIBLE);
                // Shows the type followed by the id in brackets; for example type A and id 7 show
                // as "A (7)".
                headerid.setText(membershipType + " (" + membershipId + ")");
                navnumber.setText("" + MobileNo);
                Menu navMenu = navigationView.getMenu();
                navMenu.findItem(R.id.profile).setVisible(false);
            }
        } catch (Exception e) {
            Menu navMenu = navigationView.getMenu();
            navMenu.findItem(R.id.logout).setVisible(false);
            navMenu.findItem(R.id.viewprofile).setVisible(false);
            navMenu.findItem(R.id.myregnew).setVisible(false);
            navMenu.findItem(R.id.mydonnew).setVisible(false);
            navMenu.findItem(R.id.profile).setVisible(true);
        }

        findViewById(R.id.linearDonationProgram1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, TotalServicesList.class));
            }
        });
        findViewById(R.id.linearGlobalChapter1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, YeartodateActivity.class));
            }
        });

    }

    /**
     * The three lists parsed from the home response, all of SponsorsListModel: sponsors, events
     * and banners. Each response replaces them with new lists, and the adapter set-up methods read
     * them.
     */
    ArrayList<SponsorsListModel> dataModelArrayList, dataModelArrayList1, dataModelArrayList2;

    /**
     * First step of the chain. It requests the home data for the current chapter and member, fills
     * the heading, banners, events and sponsors, then moves on to fetchingJSON1 whether the reply
     * parses, fails to parse or the request errors.
     */
    private void fetchingJSON() {
        showSimpleProgressDialog(MainActivity.this, "Loading...", "Fetching Details", false);
        Log.e("strrrr", "https://www.member-portal.example/API/HomeAPI/IndexAPI?cname=" + chapterName.replace(" ", "%20") + "&MemberId=" + MemberId);
        // The outer replace encodes any spaces left elsewhere, such as in the member id, after the
        // chapter name has already been encoded.
        String url = ("https://www.member-portal.example/API/HomeAPI/IndexAPI?cname=" + chapterName.replace(" ", "%20") + "&MemberId=" + MemberId).replace(" ", "%20");

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("strrrrr", ">>" + response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            // A reply whose msg is not "success" (case ignored) skips all three
                            // sections but still continues the chain.
                            if (obj.optString("msg").equalsIgnoreCase("success")) {

                                // The heading and description arrive as HTML and are rendered
                                // through Html.fromHtml.
                                heading.setText(Html.fromHtml(obj.optString("heading")));
                                welcometext.setText(Html.fromHtml(obj.optString("description")));

                                JSONArray jsonArray1;

                                dataModelArrayList2 = new ArrayList<>();
                                // getJSONArray and getString throw JSONException on a missing key,
                                // which jumps straight to the catch. A bad banner entry therefore
                                // skips the events and sponsors sections too.
                                jsonArray1 = obj.getJSONArray("websiteBannersList");
                                if (jsonArray1.length() > 0) {
                                    Log.e("strrrr", "" + jsonArray1.length());
                                    for (int i = 0; i < jsonArray1.length(); i++) {
                                        SponsorsListModel model = new SponsorsListModel();
                                        JSONObject dataobj = jsonArray1.getJSONObject(i);
                                        model.setWebsiteBannerId(dataobj.getString("websiteBannerId"));
                                        model.setBannerTitle(dataobj.getString("bannerTitle"));
                                        model.setBannerUrl(dataobj.getString("bannerUrl"));
                                        model.setTarget(dataobj.getString("target"));
                                        model.setRedirectUrl(dataobj.getString("redirectUrl"));
                                        model.setPostedDate(dataobj.getString("postedDate"));
                                        dataModelArrayList2.add(model);
                                    }

                                    // With at least one banner, the dialog is dismissed, the
                                    // shimmer placeholder is swapped for the card and the slider
                                    // is filled.
                                    removeSimpleProgressDialog();
                                    mShimmerViewContainer.stopShimmerAnimation();
                                    mShimmerViewContainer.setVisibility(View.GONE);
                                    card.setVisibility(View.VISIBLE);
                                    setupRecycler2();
                                } else {
                                    // An empty banner list hides the whole banner area, and the
                                    // dialog is still dismissed so it does not stay up.
                                    parent.setVisibility(View.GONE);
                                    removeSimpleProgressDialog();
                                }

                                JSONArray jsonArray;

                                dataModelArrayList1 = new ArrayList<>();
                                jsonArray = obj.getJSONArray("eventslist");
                                if (jsonArray.length() > 0) {
                                    Log.e("strrrr", "" + jsonArray.length());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        SponsorsListModel model = new SponsorsListModel();
                                        JSONObject dataobj = jsonArray.getJSONObject(i);
                                        model.setEventId(dataobj.getString("eventId"));
                                        model.setEventName(dataobj.getString("eventName"));
                                        model.setStartDate(dataobj.getString("startDate"));
                                        model.setEndDate(dataobj.getString("endDate"));
                                        model.setRegistrationStartDate(dataobj.getString("registrationStartDate"));
                                        model.setRegistrationEndDate(dataobj.getString("registrationEndDate"));
                                        model.setBannerUrl(dataobj.getString("bannerUrl"));
                                        model.setLocation(dataobj.getString("location"));
                                        model.setCity(dataobj.getString("city"));
                                        model.setStateName(dataobj.getString("stateName"));
                                        model.setIsRegistration(dataobj.getString("isRegistration"));
                                        model.setUpdatedTime(dataobj.getString("updatedTime"));
                                        dataModelArrayList1.add(model);
                                        // Runs on every item but has the same effect each time;
                                        // the first item already swaps the placeholder for the
                                        // strip.
                                        shimmer_view_container1.stopShimmerAnimation();
                                        shimmer_view_container1.setVisibility(View.GONE);
                                        recyclerView1.setVisibility(View.VISIBLE);
                                    }
                                    removeSimpleProgressDialog();
                                    setupRecycler1();
                                } else {
                                    // With no events, the events block is hidden instead.
                                    eventLayout.setVisibility(View.GONE);
                                    removeSimpleProgressDialog();
                                }

                                JSONArray jsonArray2;

                                dataModelArrayList = new ArrayList<>();
                                jsonArray2 = obj.getJSONArray("sponsorsList");
                                // Sponsors have no empty branch: an empty list leaves the shimmer
                                // placeholder running and the strip hidden.
                                if (jsonArray2.length() > 0) {
                                    Log.e("strrrrsponcers", "" + jsonArray2.length());
                                    for (int i = 0; i < jsonArray2.length(); i++) {
                                        SponsorsListModel model = new SponsorsListModel();
                                        JSONObject dataobj = jsonArray2.getJSONObject(i);
                                        model.setSponsorLogo(dataobj.getString("logoUrl"));
                                        dataModelArrayList.add(model);
                                    }
                                    setupRecycler();
                                    mShimmerViewContainer2.stopShimmerAnimation();
                                    mShimmerViewContainer2.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                            // Moves on to the chapter list after a parsed reply, whatever it
                            // contained.
                            fetchingJSON1();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            fetchingJSON1();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error still continues the chain. The dialog stays up and is reused by
                // the show call in fetchingJSON1.
                fetchingJSON1();
            }
        });
        RequestQueue requestQueue = PortalRequest.queue(this);
        // Allows 60 seconds per attempt with Volley's default retry count and backoff multiplier,
        // longer than the 40 seconds used by the later steps.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer placeholders animate while the screen is in front; onPause stops them.
        mShimmerViewContainer.startShimmerAnimation();
        mShimmerViewContainer2.startShimmerAnimation();
        shimmer_view_container1.startShimmerAnimation();
    }

    @Override
    protected void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer2.stopShimmerAnimation();
        shimmer_view_container1.stopShimmerAnimation();
        super.onPause();
    }


    /**
     * Vertical list filled with the chapter names from fetchingJSON1 through NavigationAdapter.
     */
    private RecyclerView list;
    private NavigationAdapter recyclerAdapter;
    ArrayList<NavModel> navModelArrayList;

    /**
     * Second step. It loads the chapter list into the drawer list, then goes to fetchingJSON2 for
     * "NATS Global" or straight to fetchingJSON3 for any other chapter. The same choice is made on
     * success, on a JSON error and on a network error.
     */
    private void fetchingJSON1() {

        showSimpleProgressDialog(MainActivity.this, "Loading...", "Fetching Details", false);

        Log.e("strrrr", "https://www.member-portal.example/API/ChaptersAPI/ChaptersList");
        String url = ("https://www.member-portal.example/API/ChaptersAPI/ChaptersList").replace(" ", "%20");

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr", ">>" + response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj.optString("msg").equalsIgnoreCase("success")) {

                                navModelArrayList = new ArrayList<>();

                                JSONArray jsonArray;

                                // Each chapter keeps only its numeric id and its name.
                                jsonArray = obj.getJSONArray("chaptersList");
                                if (jsonArray.length() > 0) {
                                    Log.e("strrrr", "" + jsonArray.length());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        NavModel navModel = new NavModel();
                                        JSONObject dataobj = jsonArray.getJSONObject(i);
                                        // getInt throws on an id that is not numeric; the catch
                                        // then skips the adapter but still continues the chain.
                                        navModel.setChapterId(dataobj.getInt("chapterId"));
                                        navModel.setChapterName(dataobj.getString("chapterName"));
                                        navModelArrayList.add(navModel);
                                    }
                                    removeSimpleProgressDialog();
                                    // A new adapter is built on every reply, replacing any earlier
                                    // one.
                                    recyclerAdapter = new NavigationAdapter(MainActivity.this, navModelArrayList);
                                    list.setAdapter(recyclerAdapter);
                                } else {

                                    removeSimpleProgressDialog();
                                }
                            }
                            // Same chapter test as onCreate, so the totals are requested only when
                            // their panel is visible.
                            if (chapterName.equalsIgnoreCase("NATS Global")) {
                                fetchingJSON2();

                            } else {
                                fetchingJSON3();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (chapterName.equalsIgnoreCase("NATS Global")) {
                                fetchingJSON2();

                            } else {
                                fetchingJSON3();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the network-error path dismisses the dialog before continuing.
                removeSimpleProgressDialog();
                if (chapterName.equalsIgnoreCase("NATS Global")) {
                    fetchingJSON2();
                } else {
                    fetchingJSON3();
                }
            }
        });
        RequestQueue requestQueue = PortalRequest.queue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(40000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Third step, run only for the chapter named "NATS Global". It reads the all-time and year
     * totals, shows them as whole-dollar amounts, then continues to fetchingJSON3 on every
     * outcome. It neither shows nor dismisses the progress dialog.
     */
    private void fetchingJSON2() {
        Log.e("strrrr", "https://www.member-portal.example/API/ServicesAPI/CountributionsCount?cname=" + chapterName.replace(" ", "%20"));
        String url = ("https://www.member-portal.example/API/ServicesAPI/CountributionsCount?cname=" + chapterName.replace(" ", "%20")).replace(" ", "%20");

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("strrrrr", ">>" + response);

                        try {
                            JSONObject obj = new JSONObject(response);

                            // A single space, an empty value or the text "null" all show "$0".
                            // optString returns "" for a missing key, so a missing total also
                            // shows "$0".
                            if (obj.optString("totalAmount").equals(" ") || obj.optString("totalAmount").equals(null) || obj.optString("totalAmount").equals("null") || obj.optString("totalAmount").isEmpty()) {
                                totalamount.setText("$0");
                            } else {
                                // Rounds to the nearest whole dollar: "1234.6" parses to 1234.6,
                                // and Math.round gives 1235, shown as "$1235"; "99.4" shows "$99".
                                Float aFloat = Float.parseFloat(obj.optString("totalAmount"));
                                int number = Math.round(aFloat);
                                totalamount.setText("$" + number);
                            }
                            if (obj.optString("yearTotalAmount").equals(" ") || obj.optString("yearTotalAmount").equals(null) || obj.optString("yearTotalAmount").equals("null") || obj.optString("yearTotalAmount").isEmpty()) {
                                yeartotal.setText("$0");
                            } else {
                                // Same rounding for the year total: "500.5" gives 501 and shows
                                // "$501".
                                Float aFloat = Float.parseFloat(obj.optString("yearTotalAmount"));
                                int number = Math.round(aFloat);
                                yeartotal.setText("$" + number);
                            }
                            fetchingJSON3();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            fetchingJSON3();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                fetchingJSON3();
            }
        });
        RequestQueue requestQueue = PortalRequest.queue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(40000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Last step of the chain. It loads the committee list for "NATS Global" whatever chapter is
     * chosen, fills the chair card and the president card, and dismisses the dialog when the reply
     * is a success. It starts no further request.
     */
    private void fetchingJSON3() {
        Log.e("strrrr", "https://www.member-portal.example/API/HomeAPI/BannerRightBlockAPI?cname=NATS%20Global");
        String url = ("https://www.member-portal.example/API/HomeAPI/BannerRightBlockAPI?cname=NATS%20Global").replace(" ", "%20");

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("strrrrr", ">>" + response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj.optString("msg").equalsIgnoreCase("success")) {

                                navModelArrayList = new ArrayList<>();

                                JSONArray jsonArray;

                                jsonArray = obj.getJSONArray("committeelist");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject dataobj = jsonArray.getJSONObject(i);
                                        // Chairwoman and Chairman entries write to the same image
                                        // and text views, so whichever comes later in the list
                                        // decides the card. Entries with other designations leave
                                        // both cards as they were.
                                        if (dataobj.getString("designation").equalsIgnoreCase("Chairwoman")) {

                                            Picasso.get().load(dataobj.getString("imageUrl")).into(chairwomanimage);
                                            chairmenname.setText("CHAIRWOMAN MESSAGE");
                                            chairwomanmessage.setText("" + dataobj.getString("name") + "," + "\n" + "Chairwoman, NATS");

                                        } else if (dataobj.getString("designation").equalsIgnoreCase("Chairman")) {

                                            Picasso.get().load(dataobj.getString("imageUrl")).into(chairwomanimage);
                                            chairmenname.setText("CHAIRMAN MESSAGE");
                                            chairwomanmessage.setText("" + dataobj.getString("name") + "," + "\n" + "Chairman, NATS");
                                        }

                                        // Checked separately from the chair test, so any entry
                                        // marked President fills the president card, and the last
                                        // such entry wins.
                                        if (dataobj.getString("designation").equalsIgnoreCase("President")) {
                                            Picasso.get().load(dataobj.getString("imageUrl")).into(presidenmessageimg);
                                            presidentmessagetxt.setText("" + dataobj.getString("name") + "," + "\n" + "President, NATS");

                                        }

                                    }
                                    removeSimpleProgressDialog();
                                } else {

                                    removeSimpleProgressDialog();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RequestQueue requestQueue = PortalRequest.queue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(40000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    RecyclerView recyclerView, recyclerView1;

    SponsorsListAdapter sponsorsAdapter;

    BataListAdapter2 eventsAdapter;

    Timer timer;
    /**
     * Gap between scroll steps for both auto-scrolling strips, and the first step's delay after
     * set-up.
     */
    final long DELAY_MS = 1500;
    final long PERIOD_MS = 5000;

    int currentPage = 0;

    int NUM_PAGES;

    /**
     * Binds the sponsors to their horizontal strip, then starts a runnable that reposts itself and
     * scrolls one position per DELAY_MS until it passes the last sponsor.
     */
    private void setupRecycler() {
        sponsorsAdapter = new SponsorsListAdapter(MainActivity.this, dataModelArrayList);
        recyclerView.setAdapter(sponsorsAdapter);
        Handler handler = new Handler();
        // Steps through the sponsors one position at a time
        Runnable runnable = new Runnable() {
            // The counter lives inside each runnable, so every setupRecycler call starts its own
            // walk from position 0.
            int count = 0;

            @Override
            public void run() {
                // With 4 sponsors the strip scrolls to positions 0, 1, 2 and 3 at 1.5, 3, 4.5 and
                // 6 seconds, then stops reposting; an empty list never scrolls. The size is read
                // on every run, so it follows the field if a new list is assigned.
                if (count < dataModelArrayList.size()) {
                    recyclerView.scrollToPosition(count++);
                    handler.postDelayed(this, DELAY_MS);
                }
            }
        };
        handler.postDelayed(runnable, DELAY_MS);
        Log.e("strrrrsponcers", "" + dataModelArrayList.size());

    }

    /**
     * Does the same for events: binds them to their strip and steps through one position per
     * DELAY_MS until the end of the list.
     */
    private void setupRecycler1() {
        eventsAdapter = new BataListAdapter2(MainActivity.this, dataModelArrayList1);
        recyclerView1.setAdapter(eventsAdapter);
        Handler handler = new Handler();
        // Steps through the events one position at a time
        Runnable runnable = new Runnable() {
            int count = 0;

            @Override
            public void run() {
                // Reads dataModelArrayList1 on each run; with 2 events the strip scrolls to 0 and
                // 1, then stops.
                if (count < dataModelArrayList1.size()) {
                    recyclerView1.scrollToPosition(count++);
                    handler.postDelayed(this, DELAY_MS);
                }
            }
        };
        handler.postDelayed(runnable, DELAY_MS);

    }

    /**
     * Hands the banner list to the slider, which moves to the next banner every 5000 ms.
     */
    private void setupRecycler2() {
        /* Banner*/
        slider.setAdapter(new MainSliderAdapter(dataModelArrayList2));
        slider.setInterval(5000);
    }

    /**
     * Most entries set sidemenu to 1, start their screen and finish this one, so the next home
     * screen opens with the drawer out. Home restarts without the flag. Logout clears the session
     * and opens login. Edit profile, share and rate keep this screen. Digital library and
     * classified only set the flag. Every entry then closes the start drawer and returns true to
     * mark the item selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Finishing and then starting a fresh copy rebuilds the screen and reruns the fetch
            // chain. sidemenu is left alone, so the drawer stays closed.
            finish();
            startActivity(new Intent(this, MainActivity.class));
        }
        else if (id == R.id.viewprofile) {
            sidemenu = 1;
            startActivity(new Intent(MainActivity.this, ViewProfileActivity.class));
            finish();

        } else if (id == R.id.events) {
            sidemenu = 1;
            Intent intent = new Intent(MainActivity.this, EventsActivity.class);
            intent.putExtra("currentPosition", "0");
            startActivity(intent);
            finish();
        } else if (id == R.id.services) {
            sidemenu = 1;
            startActivity(new Intent(MainActivity.this, SrvicesActivity.class));
            finish();
        } else if (id == R.id.bylaws) {
            sidemenu = 1;
            Intent i = new Intent(MainActivity.this, EventRegistrationActivity1.class);
            i.putExtra("url", "http://demo.member-portal.example/p/bylaws.html?mrid=12");
            i.putExtra("title", "BYLAWS");
            startActivity(i);
            finish();
        } else if (id == R.id.aksharaDeepika) {
            sidemenu = 1;
            startActivity(new Intent(MainActivity.this, AksharadeepikaActivity.class));
            finish();
        } else if (id == R.id.joinAsVolunteer) {
            sidemenu = 1;
            Intent i = new Intent(MainActivity.this, EventRegistrationActivity1.class);
            i.putExtra("url", "https://www.member-portal.example/User/API/AddVolunteer?cname=" + chapterName.replace(" ", "%20"));
            i.putExtra("title", "Join As Volunteer");
            startActivity(i);
            finish();
        } else if (id == R.id.sponsors) {
            sidemenu = 1;
            startActivity(new Intent(MainActivity.this, SponsorsActivity.class));
            finish();

        } else if (id == R.id.donation) {
            sidemenu = 1;
            startActivity(new Intent(MainActivity.this, DonationProgramActivity.class));
            finish();
        } else if (id == R.id.donationNow) {
            sidemenu = 1;
            Intent i = new Intent(MainActivity.this, EventRegistrationActivity1.class);
            // Same donation page as the home tile, with an extra type=Android parameter.
            i.putExtra("url", "https://www.member-portal.example/User/API/Index?ServiceId=10&cname=" + chapterName.replace(" ", "%20") + "&type=Android&MemberId=" + MemberId);
            i.putExtra("title", "Donate Now");
            startActivity(i);
            finish();
        } else if (id == R.id.media) {
            sidemenu = 1;
            startActivity(new Intent(MainActivity.this, MediaCatrogries.class));
            finish();
        } else if (id == R.id.leadership) {
            sidemenu = 1;
            startActivity(new Intent(MainActivity.this, CommiteeCatrgoriesActivity.class));
            finish();
        } else if (id == R.id.profile) {
            sidemenu = 1;
            Intent i = new Intent(this, EventRegistrationActivity1.class);
            // Uses a fixed chapter value that does not depend on chapterName.
            i.putExtra("url", "https://www.member-portal.example/User/API/AddMember?cname=nats-global&type=android");
            i.putExtra("title", "Become A Member");
            startActivity(i);
            finish();
        } else if (id == R.id.activities) {
            sidemenu = 1;
            startActivity(new Intent(MainActivity.this, NewsListActivity.class));
            finish();

        } else if (id == R.id.editprofile) {
            sidemenu = 1;
            // TextUtils.isEmpty is true only for null or "". Since MemberId defaults to "0", the
            // popup appears only when the stored name was missing or empty.
            if (TextUtils.isEmpty(MemberId)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                // The popup offers two choices, edit by email or go to login; setCancelable(false)
                // means it cannot be dismissed with back or an outside tap.
                final View view = layoutInflater.inflate(R.layout.popup, null, false);
                Button dialogButtonYes = view.findViewById(R.id.clickhere_text);

                builder.setView(view);
                final Button closeBtn = view.findViewById(R.id.closeBtn);
                builder.setCancelable(false);

                final AlertDialog dialog = builder.create();
                dialogButtonYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(MainActivity.this, EventRegistrationActivity.class);
                        // Uri.encode escapes the email so it stays one query value; for example
                        // "@" becomes "%40".
                        i.putExtra("url", "https://www.member-portal.example/User/API/ProfileEdit?Email=" + Uri.encode(Email));
                        i.putExtra("title", "Edit Profile");
                        startActivity(i);
                        dialog.dismiss();

                    }
                });
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(i);
                        dialog.dismiss();
                    }
                });

                dialog.show();
            } else {
                Intent i = new Intent(MainActivity.this, EventRegistrationActivity.class);
                i.putExtra("url", "https://www.member-portal.example/User/API/ProfileEdit?Email=" + Uri.encode(Email));
                i.putExtra("title", "Edit Profile");
                startActivity(i);
            }


        } else if (id == R.id.mydonnew) {
            sidemenu = 1;
            Intent i = new Intent(MainActivity.this, EventRegistrationActivity1.class);
            i.putExtra("url", "https://www.member-portal.example/User/API/DonarIndex?MemberId=" + MemberId + "&cname=" + chapterName);
            startActivity(i);
            finish();
        } else if (id == R.id.myregnew) {
            sidemenu = 1;
            Intent i = new Intent(MainActivity.this, EventRegistrationActivity1.class);
            i.putExtra("url", "https://www.member-portal.example/User/API/EventIndex?MemberId=" + MemberId + "&cname=" + chapterName);
            startActivity(i);
            finish();
        } else if (id == R.id.directory) {
            sidemenu = 1;
            Intent i = new Intent(MainActivity.this, EventRegistrationActivity1.class);
            i.putExtra("url", "https://www.member-portal.example/app/c/" + chapterName + "/leadership");
            startActivity(i);
            finish();
        } else if (id == R.id.supportus) {
            sidemenu = 1;
            startActivity(new Intent(MainActivity.this, Webview.class));
            finish();
        } else if (id == R.id.digitallib) {
            sidemenu = 1;

        } else if (id == R.id.classified) {
            sidemenu = 1;
        } else if (id == R.id.contact) {
            sidemenu = 1;
            startActivity(new Intent(MainActivity.this, ContactUsDetails.class));
            finish();
        } else if (id == R.id.aboutus) {
            sidemenu = 1;
            startActivity(new Intent(MainActivity.this, AboutUsActivity.class));
            finish();
        } else if (id == R.id.logout) {
            // The session is cleared before the login screen opens; sidemenu is not set, so the
            // next home screen starts with the drawer closed.
            sessionManager.logoutUser();
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();
        } else if (id == R.id.share) {
            sidemenu = 1;
            Intent i = new Intent(Intent.ACTION_SEND);
            // Shares the store page link built from this app's package name as plain text through
            // the system chooser.
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            i.setType("text/plain");
            startActivity(Intent.createChooser(i, "Share to ..."));
        } else if (id == R.id.rate) {
            sidemenu = 1;

            // The market: scheme opens a store app. When nothing handles it,
            // ActivityNotFoundException falls back to the store's web page.
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Closes the start drawer even for entries that have just finished this activity.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back exits only when pressed within 2000 ms of the previous press. A press at 10000 ms
        // shows the toast; one at 11500 ms finishes, since 12000 > 11500; one at 12500 ms would
        // show the toast again. The time is stored on every press.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            finish();
        } else {
            Toast.makeText(this, "Press back again to finish", Toast.LENGTH_SHORT).show();
        }
        backPressedTime = System.currentTimeMillis();
    }

    /**
     * Switches chapters. It stores s under the key onCreate reads, then finishes and restarts this
     * screen so the whole chain reloads for the new chapter. apply updates the in-memory
     * preferences at once, so the new instance already sees the name.
     */
    public void newActivity(String s) {
        getSharedPreferences("chapterids", Context.MODE_PRIVATE).edit().putString("chapname", s).apply();
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }
}
