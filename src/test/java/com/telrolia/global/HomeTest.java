/*
 * Checks the home screen and the launcher against the sample data. It covers the splash step, what
 * the default chapter shows and switching chapters. It also checks each drawer item and home link
 * against the intent it starts, then logout and the double back that leaves. Each navigation check
 * takes the next started intent and then expects none, so an action that starts two screens fails.
 */
package com.telrolia.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.google.android.material.navigation.NavigationView;
import com.telrolia.global.activity.AboutUsActivity;
import com.telrolia.global.activity.AksharadeepikaActivity;
import com.telrolia.global.activity.CommiteeCatrgoriesActivity;
import com.telrolia.global.activity.ContactUsDetails;
import com.telrolia.global.activity.DonationProgramActivity;
import com.telrolia.global.activity.EventDetailsActivity;
import com.telrolia.global.activity.EventRegistrationActivity;
import com.telrolia.global.activity.EventRegistrationActivity1;
import com.telrolia.global.activity.EventsActivity;
import com.telrolia.global.activity.LoginActivity;
import com.telrolia.global.activity.MainActivity;
import com.telrolia.global.activity.MediaCatrogries;
import com.telrolia.global.activity.NatsMission;
import com.telrolia.global.activity.NewsListActivity;
import com.telrolia.global.activity.SessionManager;
import com.telrolia.global.activity.SplashActivity;
import com.telrolia.global.activity.SponsorsActivity;
import com.telrolia.global.activity.SrvicesActivity;
import com.telrolia.global.activity.TotalServicesList;
import com.telrolia.global.activity.ViewProfileActivity;
import com.telrolia.global.activity.Webview;
import com.telrolia.global.activity.YeartodateActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ss.com.bannerslider.Slider;

public class HomeTest extends PortalTest {

    @Test
    public void splashLoadsTheChapterIdAndOpensHome() {
        // Saves a chapter id first, so the splash has a non-default value to copy into chapid.
        RuntimeEnvironment.getApplication().getSharedPreferences("chapterids", 0).edit().putInt("chapid", 3).commit();
        SplashActivity splash = start(SplashActivity.class);
        // The static field holds the saved value right after the splash's onCreate.
        assertEquals(3, SplashActivity.chapid);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsTheDefaultChapter() throws Exception {
        MainActivity home = start(MainActivity.class);
        waitFor(() -> text(home, R.id.presidentmessagetxt).length() > 0);

        // With no chapter saved, the default chapter name is shown.
        assertEquals("NATS Global", text(home, R.id.chaptername));
        assertEquals("Hello members", text(home, R.id.heading));
        assertEquals("Welcome home", text(home, R.id.welcometext).trim());
        assertEquals(3, ((Slider) home.findViewById(R.id.banner_slider1)).getChildCount());
        RecyclerView events = home.findViewById(R.id.recycler1);
        assertEquals(Arrays.asList("Annual Convention", "Balala Sambaralu", "Telugu Ammayi", "Closed Gala"), texts(events, R.id.eventname));
        // Sponsors are counted by adapter items, since logos have no text to compare.
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // The chapter picker lists both sample chapters, in answer order.
        assertEquals(Arrays.asList("NATS Global", "Dallas"), texts(home.findViewById(R.id.list), R.id.chapter));
        assertEquals("$2315", text(home, R.id.totalamount));
        assertEquals("$2310", text(home, R.id.yeartotal));
        assertEquals("CHAIRWOMAN MESSAGE", text(home, R.id.titleschairmen));
        assertEquals("Lakshmi Rao,\nChairwoman, NATS", text(home, R.id.chairwomanmessage));
        assertEquals("Ravi Kumar,\nPresident, NATS", text(home, R.id.presidentmessagetxt));
        // every call goes through the app's one request queue and its four network dispatchers
        assertEquals(4, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count());

        // A tap on the second event card passes that event's id and name as string extras.
        events.getChildAt(1).findViewById(R.id.card1).performClick();
        Intent details = nextStarted(home);
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("eventid"));
        assertEquals("Balala Sambaralu", details.getStringExtra("eventname"));
    }

    @Test
    public void choosingAChapterReloadsHomeForIt() throws Exception {
        MainActivity home = start(MainActivity.class);
        RecyclerView chapters = rows(home, R.id.list);
        texts(chapters, R.id.chapter);
        // Choosing the second chapter saves its name and id, updates the static chapid, and
        // finishes home so that a fresh MainActivity is started for it.
        chapters.getChildAt(1).performClick();
        // The saved name and id are what PortalListActivity and SplashActivity read on their next
        // start.
        assertEquals("Dallas", home.getSharedPreferences("chapterids", 0).getString("chapname", null));
        assertEquals(3, home.getSharedPreferences("chapterids", 0).getInt("chapid", 0));
        assertEquals(3, SplashActivity.chapid);
        assertTrue(home.isFinishing());

        // The new home is built from the intent the old one started.
        MainActivity dallas = start(MainActivity.class, nextStarted(home));
        waitFor(() -> text(dallas, R.id.heading).length() > 0);
        assertEquals("Dallas", text(dallas, R.id.chaptername));
        assertEquals("Dallas news", text(dallas, R.id.heading));
        // For this chapter, the contributions block and the events block are hidden.
        assertEquals(View.GONE, dallas.findViewById(R.id.natscontributionrl).getVisibility());
        assertEquals(View.GONE, dallas.findViewById(R.id.eventLayout).getVisibility());

        // An unknown chapter name must not leave a dialog showing once the chapter list has
        // loaded.
        chapter("Nowhere");
        MainActivity unknown = start(MainActivity.class);
        rows(unknown, R.id.list);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void drawerAndHomeLinksOpenTheirScreens() throws Exception {
        MainActivity home = start(MainActivity.class);
        waitFor(() -> text(home, R.id.presidentmessagetxt).length() > 0);
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // Each entry holds a menu item id and the screen class it must open. Web screens also give
        // the expected url and title extras, where null means no title extra. The urls are
        // compared as plain strings, so a raw space and %20 in the chapter name are different
        // expectations.
        Object[][] items = {
                {R.id.nav_home, MainActivity.class}, {R.id.events, EventsActivity.class}, {R.id.services, SrvicesActivity.class},
                {R.id.aksharaDeepika, AksharadeepikaActivity.class}, {R.id.sponsors, SponsorsActivity.class},
                {R.id.donation, DonationProgramActivity.class}, {R.id.media, MediaCatrogries.class},
                {R.id.leadership, CommiteeCatrgoriesActivity.class}, {R.id.activities, NewsListActivity.class},
                {R.id.supportus, Webview.class}, {R.id.contact, ContactUsDetails.class}, {R.id.aboutus, AboutUsActivity.class},
                {R.id.viewprofile, ViewProfileActivity.class},
                {R.id.bylaws, EventRegistrationActivity1.class, "http://demo.member-portal.example/p/bylaws.html?mrid=12", "BYLAWS"},
                {R.id.joinAsVolunteer, EventRegistrationActivity1.class, "https://www.member-portal.example/User/API/AddVolunteer?cname=NATS%20Global", "Join As Volunteer"},
                {R.id.donationNow, EventRegistrationActivity1.class, "https://www.member-portal.example/User/API/Index?ServiceId=10&cname=NATS%20Global&type=Android&MemberId=0", "Donate Now"},
                {R.id.profile, EventRegistrationActivity1.class, "https://www.member-portal.example/User/API/AddMember?cname=nats-global&type=android", "Become A Member"},
                {R.id.editprofile, EventRegistrationActivity.class, "https://www.member-portal.example/User/API/ProfileEdit?Email=0", "Edit Profile"},
                {R.id.mydonnew, EventRegistrationActivity1.class, "https://www.member-portal.example/User/API/DonarIndex?MemberId=0&cname=NATS Global", null},
                {R.id.myregnew, EventRegistrationActivity1.class, "https://www.member-portal.example/User/API/EventIndex?MemberId=0&cname=NATS Global", null},
                {R.id.directory, EventRegistrationActivity1.class, "https://www.member-portal.example/app/c/NATS Global/leadership", null},
        };
        // Items are selected by calling onNavigationItemSelected directly, without opening the
        // drawer.
        for (Object[] item : items) {
            home.onNavigationItemSelected(menu.findItem((Integer) item[0]));
            assertOpened(home, item);
        }
        // Same entry shape, for views on the home screen itself, clicked with performClick.
        Object[][] links = {
                {R.id.pastevents, EventsActivity.class}, {R.id.eventsViewAll, EventsActivity.class}, {R.id.logins, LoginActivity.class},
                {R.id.linearDonationProgram, DonationProgramActivity.class}, {R.id.linearGlobalChapter, NatsMission.class},
                {R.id.sponsorsViewAll, SponsorsActivity.class}, {R.id.linearDonationProgram1, TotalServicesList.class},
                {R.id.linearGlobalChapter1, YeartodateActivity.class},
                {R.id.donateus, EventRegistrationActivity1.class, "https://www.member-portal.example/User/API/Index?ServiceId=10&cname=NATS%20Global&MemberId=0", "Donate Now"},
                {R.id.llchairwoman, EventRegistrationActivity1.class, "https://www.member-portal.example/app/chairman-message", "CHAIRWOMAN MESSAGE"},
                {R.id.llpresident, EventRegistrationActivity1.class, "https://www.member-portal.example/app/president-message", "PRESIDENT MESSAGE"},
        };
        for (Object[] link : links) {
            home.findViewById((Integer) link[0]).performClick();
            assertOpened(home, link);
        }
        // Share starts a chooser, so only the intent's action is checked.
        home.onNavigationItemSelected(menu.findItem(R.id.share));
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(home).getAction());
    }

    @Test
    public void logoutClearsTheSessionAndBackTwiceLeaves() {
        // A logged-in session is created first, so logout has something to clear.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSessionNew("501", "priya@example.com", "email", "555");
        MainActivity home = start(MainActivity.class);
        // Logout is taken from the drawer menu, like the other items.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.logout));
        assertFalse(SessionManager.getInstance(home).isLoggedIn());
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // A fresh home screen for the back check, since the first one has already started the
        // login screen.
        MainActivity again = start(MainActivity.class);
        // The first back only shows a toast and keeps the screen open; the second back finishes
        // it.
        again.onBackPressed();
        assertEquals("Press back again to finish", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    /**
     * Checks the next started intent's class and, for entries with more than two elements, its url
     * and title extras.
     */
    private static void assertOpened(MainActivity home, Object[] expected) {
        Intent intent = nextStarted(home);
        assertEquals(((Class<?>) expected[1]).getName(), intent.getComponent().getClassName());
        if (expected.length > 2) {
            assertEquals(expected[2], intent.getStringExtra("url"));
            assertEquals(expected[3], intent.getStringExtra("title"));
        }
        // No second intent may follow, so each action must start exactly one screen.
        assertNull(nextStarted(home));
    }
}
