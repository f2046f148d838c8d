/*
 * Checks the member-facing screens: past events, signing in through the login form, and the home
 * drawer and profile once signed in. signIn fills and submits the form, then waits until the login
 * activity finishes and the SessionManager singleton reports a session. The intent that the
 * finishing login started is used to open home. Because the base class signs out before every
 * test, each test that needs a member signs in itself.
 */
package com.telrolia.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.telrolia.global.activity.EventDetailsActivity;
import com.telrolia.global.activity.EventsActivity;
import com.telrolia.global.activity.LoginActivity;
import com.telrolia.global.activity.MainActivity;
import com.telrolia.global.activity.SessionManager;
import com.telrolia.global.activity.ViewProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MembersTest extends PortalTest {

    @Test
    public void pastEventsListOnlyEventsThatStartedBeforeToday() throws Exception {
        // With currentPosition 0 the screen is expected to list only Diwali Night, the one event
        // that started before today.
        EventsActivity events = start(EventsActivity.class, new Intent().putExtra("currentPosition", "0"));
        RecyclerView list = rows(events, R.id.recycler);
        assertEquals(Arrays.asList("Diwali Night"), texts(list, R.id.eventname));
        // The tap target is the card inside the row. The event's id and name travel as string
        // extras.
        list.getChildAt(0).findViewById(R.id.card1).performClick();
        Intent details = nextStarted(events);
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5", details.getStringExtra("eventid"));
        assertEquals("Diwali Night", details.getStringExtra("eventname"));
        // Here navdrawer works as a back button and starts home.
        events.findViewById(R.id.navdrawer).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(events).getComponent().getClassName());
    }

    @Test
    public void signingInShowsTheMemberOnHome() throws Exception {
        // Home is started with the very intent the finishing login started, so any extras sign-in
        // passes reach it.
        MainActivity home = start(MainActivity.class, nextStarted(signIn("priya@example.com", "secret1")));
        assertEquals("Profile", text(home, R.id.logintypes));
        assertEquals("Priya Sharma", text(home, R.id.navname));
        assertEquals("Life Member (LM-501)", text(home, R.id.headerid));
        assertEquals("555-0101", text(home, R.id.navnumber));
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // Once signed in, the logout, viewprofile, mydonnew and myregnew items must be visible
        // while the profile item is hidden.
        for (int item : new int[]{R.id.logout, R.id.viewprofile, R.id.mydonnew, R.id.myregnew}) {
            assertTrue(menu.findItem(item).isVisible());
        }
        assertFalse(menu.findItem(R.id.profile).isVisible());
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        enter(login, "priya@example.com", "wrong");
        // The refusal arrives only after the call returns, so the test waits on the toast text and
        // then checks no session was stored.
        waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionManager.getInstance(login).isLoggedIn());

        // An empty email is refused before anything is sent, so the toast is checked at once.
        // settle() then runs the looper for a while to prove no late answer signs in or closes the
        // screen.
        enter(login, "", "secret1");
        assertEquals("Enter your email and password", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(SessionManager.getInstance(login).isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void profileShowsTheSignedInMember() throws Exception {
        nextStarted(signIn("priya@example.com", "secret1")); // the home that sign-in opens
        ViewProfileActivity profile = start(ViewProfileActivity.class);
        assertEquals("Priya Sharma", text(profile, R.id.name));
        assertEquals("priya@example.com", text(profile, R.id.email));
        assertEquals("555-0101", text(profile, R.id.phone));
        assertEquals("Life Member (LM-501)", text(profile, R.id.membership));
        profile.findViewById(R.id.navdrawer).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
    }

    /**
     * Finishing is the only sign that the login succeeded. The session check uses the application
     * context, so it sees the same session instance the activity wrote.
     */
    private static LoginActivity signIn(String email, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        enter(login, email, password);
        waitFor(login::isFinishing);
        assertTrue(SessionManager.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
        return login;
    }

    /**
     * Only fills both fields and taps login, without waiting. Callers then choose whether to wait
     * for a toast, for a finish or for nothing.
     */
    private static void enter(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }
}
