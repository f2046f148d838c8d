/*
 * Checks the remaining screens: sponsors, event details and their register button, the in-app web
 * pages, year-to-date services with paging on scroll, and the static services and thank-you pages.
 * Several tests send the app's calls through otherPortal to a server that never answers, answers
 * with fixed text, or is closed at once so calls fail. They then restore normal routing or leave
 * that to the next test's setup. details() waits until the title shows the event name.
 * assertRegistersAt checks the register button is visible and that tapping it opens
 * EventRegistrationActivity1 with the expected url.
 */
package com.telrolia.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrolia.global.activity.DonationDetailsActivity;
import com.telrolia.global.activity.EventDetailsActivity;
import com.telrolia.global.activity.EventRegistrationActivity;
import com.telrolia.global.activity.EventRegistrationActivity1;
import com.telrolia.global.activity.EventRegistrationActivity11;
import com.telrolia.global.activity.MainActivity;
import com.telrolia.global.activity.SplashActivity;
import com.telrolia.global.activity.SponsorsActivity;
import com.telrolia.global.activity.SrvicesActivity;
import com.telrolia.global.activity.ThankyouActivity;
import com.telrolia.global.activity.YeartodateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScreensTest extends PortalTest {

    @Test
    public void sponsorsShowTheChaptersLogosInAGrid() throws Exception {
        SponsorsActivity sponsors = start(SponsorsActivity.class);
        RecyclerView grid = rows(sponsors, R.id.recycler);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Four sponsor logos must be laid out three to a row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        sponsors.findViewById(R.id.navdrawer).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(sponsors).getComponent().getClassName());

        // For this chapter no list is expected. After settle() has run the looper for two seconds,
        // the recycler must still have no adapter at all, not merely an empty one.
        chapter("Dallas");
        SponsorsActivity broken = start(SponsorsActivity.class);
        settle();
        assertNull(((RecyclerView) broken.findViewById(R.id.recycler)).getAdapter());
    }

    @Test
    public void eventDetailsShowTheEventAndWhereToRegister() throws Exception {
        EventDetailsActivity event = details("1", "Annual Convention");
        // The same date appears in three views whose ids differ only by case and a trailing s.
        assertEquals("22 May 2099", text(event, R.id.eventdate));
        assertEquals("22 May 2099", text(event, R.id.eventdates));
        assertEquals("22 May 2099", text(event, R.id.eventDate));
        assertEquals("Hall A", text(event, R.id.location));
        assertEquals("Details of Annual Convention", text(event, R.id.eventdetails).trim());
        // Event 1 registers through the general form, with the event name percent-encoded and its
        // id as eid. Events 2 and 3 use their own forms, which carry the chapter name with its
        // space left as is and SplashActivity.chapid. So the address depends on the event and not
        // on the id alone.
        assertRegistersAt(event, "https://www.events-portal.example/user/API/EventRegistration?EventName=Annual%20Convention&eid=1");
        assertRegistersAt(details("2", "Balala Sambaralu"),
                "https://www.events-portal.example/User/API/BalalaIndex?eid=2&cname=NATS Global&cid=" + SplashActivity.chapid);
        assertRegistersAt(details("3", "Telugu Ammayi"),
                "https://www.events-portal.example/api-teluguammai-regform?eid=3&cname=NATS Global&cid=" + SplashActivity.chapid);

        // Event 4 keeps registration hidden. Past event 5 hides it too and shows N/A in location1.
        assertEquals(View.GONE, details("4", "Closed Gala").findViewById(R.id.registernow).getVisibility());
        EventDetailsActivity past = details("5", "Diwali Night");
        assertEquals(View.GONE, past.findViewById(R.id.registernow).getVisibility());
        assertEquals("N/A", text(past, R.id.location1));

        // details() cannot be used for an unknown id: it waits for the title, which here stays
        // empty, and would time out. settle() runs the looper long enough for any answer to land.
        EventDetailsActivity unknown = start(EventDetailsActivity.class, new Intent().putExtra("eventid", "999").putExtra("eventname", "Gone"));
        settle();
        assertEquals("", text(unknown, R.id.eventtitle));
    }

    @Test
    public void eventDetailsEndTheirLoadingOnAFailedOrBrokenAnswer() throws Exception {
        // Both cases wait for the screen's latest dialog to close. The first is a refused
        // connection, the second a 200 answer whose body is HTML and not the expected JSON.
        otherPortal(null).close();
        start(EventDetailsActivity.class, new Intent().putExtra("eventid", "1").putExtra("eventname", "Annual Convention"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Closing the server in try-with-resources makes its blocked accept throw, which ends the
        // answering thread.
        try (ServerSocket broken = otherPortal("<html>Busy</html>")) {
            start(EventDetailsActivity.class, new Intent().putExtra("eventid", "1").putExtra("eventname", "Annual Convention"));
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void registrationOpensBeforeTheDetailsArriveAndAllTheLastDay() throws Exception {
        // A server that accepts calls but never answers keeps the details from arriving. The
        // register button must still be visible and build the general form from the intent's id
        // and name.
        try (ServerSocket silent = otherPortal(null)) {
            assertRegistersAt(start(EventDetailsActivity.class, new Intent().putExtra("eventid", "1").putExtra("eventname", "Annual Convention")),
                    "https://www.events-portal.example/user/API/EventRegistration?EventName=Annual%20Convention&eid=1");
        }
        // Start and registration end both take the current minute in the dd MMM, yyyy hh:mm a
        // form. This checks that registration stays open through its last day, not just before it.
        String today = new SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.ENGLISH).format(new Date());
        try (ServerSocket lastDay = otherPortal("{\"msg\":\"success\",\"eventName\":\"Last Day\",\"isRegistration\":\"yes\",\"startDate\":\""
                + today + "\",\"registrationEndDate\":\"" + today + "\"}")) {
            assertRegistersAt(details("8", "Last Day"), "https://www.events-portal.example/user/API/EventRegistration?EventName=Last%20Day&eid=8");
        }
    }

    @Test
    public void webPagesShowTheirTitleAndUrlAndGoBackAsWritten() {
        // The three web screens share the url and title extras but differ in sendData and back.
        // Only EventRegistrationActivity1 starts home on back; the other two only finish.
        Class<?>[] screens = {EventRegistrationActivity.class, EventRegistrationActivity1.class, EventRegistrationActivity11.class};
        for (Class<?> screen : screens) {
            Activity page = start(screen.asSubclass(Activity.class), new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("url", "https://www.member-portal.example/form").putExtra("title", "Form"));
            assertEquals("Form", text(page, R.id.titles));
            assertEquals("https://www.member-portal.example/form", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
            // On the two screens that have sendData, calling it must start home.
            if (page instanceof EventRegistrationActivity) {
                ((EventRegistrationActivity) page).sendData("done");
                assertEquals(MainActivity.class.getName(), nextStarted(page).getComponent().getClassName());
            }
            if (page instanceof EventRegistrationActivity1) {
                ((EventRegistrationActivity1) page).sendData("done");
                assertEquals(MainActivity.class.getName(), nextStarted(page).getComponent().getClassName());
            }
            page.onBackPressed();
            assertTrue(page.isFinishing());
            Intent next = nextStarted(page);
            // Reading a null intent as null keeps the check valid for screens that start nothing
            // on back.
            assertEquals(screen == EventRegistrationActivity1.class ? MainActivity.class.getName() : null,
                    next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void yearToDatePagesThroughTheNonZeroServicesOfThisYear() throws Exception {
        YeartodateActivity year = start(YeartodateActivity.class);
        RecyclerView list = rows(year, R.id.myrecystudent_sub);
        // The first page holds 18 rows. dataFile() rewrites the data's year to the current one so
        // these services count as this year's.
        assertEquals(18, list.getAdapter().getItemCount());
        NestedScrollView scroll = year.findViewById(R.id.nested_scroll_view);
        // Calls fail while the list is scrolled to the bottom for the next page. The progress
        // wheel must still end up hidden.
        otherPortal(null).close();
        scroll.scrollTo(0, 100000);
        waitFor(() -> year.findViewById(R.id.progress_wheel).getVisibility() == View.GONE);
        backToTheStandIn();
        // A scrollTo to the position already held changes nothing. Going to the top first makes
        // the second scroll reach the bottom anew and ask for the page again, growing the list
        // from 18 to 21.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("$10.00", texts(list, R.id.result).get(0));

        // Tapping the scores view of the first row opens donation details with serviceID as the
        // int 102 and the title Service 102. getIntExtra's default of 0 would expose a string or
        // missing extra.
        list.getChildAt(0).findViewById(R.id.scores).performClick();
        Intent details = nextStarted(year);
        assertEquals(DonationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(102, details.getIntExtra("serviceID", 0));
        assertEquals("Service 102", details.getStringExtra("title"));

        // Switching chapter must give the empty-state view and not rows.
        chapter("Dallas");
        YeartodateActivity empty = start(YeartodateActivity.class);
        waitFor(() -> empty.findViewById(R.id.noevents).getVisibility() == View.VISIBLE);
    }

    @Test
    public void yearToDateKeepsItsRowsPastTheLastPageAndItsOwnDialogWhenReopened() throws Exception {
        YeartodateActivity year = start(YeartodateActivity.class);
        RecyclerView list = rows(year, R.id.myrecystudent_sub);
        // The server answers with an empty services list when more rows were expected. The toast
        // must appear and the rows already shown must stay visible.
        try (ServerSocket overstated = otherPortal("{\"servicesList\":[]}")) {
            ((NestedScrollView) year.findViewById(R.id.nested_scroll_view)).scrollTo(0, 100000);
            waitFor(() -> "No data available".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, list.getVisibility());
        }

        try (ServerSocket silent = otherPortal(null)) {
            // One instance goes through its whole life while calls hang, then a second is started.
            // The latest dialog must be a new one that is showing, so each start shows its own
            // dialog.
            Robolectric.buildActivity(YeartodateActivity.class).setup().pause().stop().destroy();
            Dialog first = ShadowDialog.getLatestDialog();
            start(YeartodateActivity.class);
            assertNotSame(first, ShadowDialog.getLatestDialog());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void servicesAndThankYouShowTheirTextAndGoBackAsWritten() {
        SrvicesActivity services = start(SrvicesActivity.class);
        // shows() walks the whole view tree for a TextView holding exactly the string resource's
        // text.
        assertTrue(shows(services, services.getString(R.string.services_text)));
        // On services, navdrawer finishes the screen and starts home. On thank-you it only
        // finishes, so no intent is recorded.
        services.findViewById(R.id.navdrawer).performClick();
        assertTrue(services.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(services).getComponent().getClassName());

        ThankyouActivity thanks = start(ThankyouActivity.class);
        assertTrue(shows(thanks, thanks.getString(R.string.thankyou_text)));
        thanks.findViewById(R.id.navdrawer).performClick();
        assertTrue(thanks.isFinishing());
        assertNull(nextStarted(thanks));
    }

    /**
     * The title matching the name means the details answer arrived. For an id the backend does not
     * know, this would fail after waitFor's 15 seconds.
     */
    private static EventDetailsActivity details(String id, String name) throws Exception {
        EventDetailsActivity event = start(EventDetailsActivity.class, new Intent().putExtra("eventid", id).putExtra("eventname", name));
        waitFor(() -> text(event, R.id.eventtitle).equals(name));
        return event;
    }

    /**
     * Each call takes its own tap's intent off the shadow's queue, so repeated checks on one event
     * don't see earlier intents.
     */
    private static void assertRegistersAt(EventDetailsActivity event, String url) {
        assertEquals(View.VISIBLE, event.findViewById(R.id.registernow).getVisibility());
        event.findViewById(R.id.registernow).performClick();
        Intent registration = nextStarted(event);
        assertEquals(EventRegistrationActivity1.class.getName(), registration.getComponent().getClassName());
        assertEquals(url, registration.getStringExtra("url"));
    }
}
