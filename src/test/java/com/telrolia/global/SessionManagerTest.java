/*
 * Robolectric tests that pin down what SessionManager stores and reads back. They cover a login
 * session's details up to logout, the second login form that also stores a phone number, and the
 * role, area, count and notification methods as they behave now.
 */
package com.telrolia.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrolia.global.activity.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());

    @Test
    public void loginSessionsAreSeenUntilLogout() {
        session.createLoginSession("7", "a@example.com", "tok", "google");
        assertTrue(session.isLoggedIn());
        HashMap<String, String> user = session.getUserDetails();
        assertEquals("7", user.get("name"));
        assertEquals("a@example.com", user.get("email"));
        assertEquals("google", user.get("loginMode"));
        assertEquals("tok", user.get(SessionManager.ACCESSTOKEN));
        // The older createLoginSession leaves the notification flag set. The later
        // createLoginSessionNew call leaves it clear.
        assertTrue(session.isFromNotification());

        session.logoutUser();
        assertFalse(session.isLoggedIn());
        // After logout the name reads back as "0" rather than null, while loginMode is gone.
        assertEquals("0", session.getUserDetails().get("name"));
        assertNull(session.getUserDetails().get("loginMode"));

        session.createLoginSessionNew("8", "b@example.com", "email", "555");
        assertTrue(session.isLoggedIn());
        assertEquals("555", session.getUserDetails().get(SessionManager.KEY_PHONE));
        assertFalse(session.isFromNotification());
    }

    @Test
    public void roleAreasAndNotificationFlagsBehaveAsWritten() {
        session.saveRole("admin");
        // The getRole overload that takes an argument stores areas. Its value comes back from
        // savedAreas, not from getRole.
        session.getRole("music");
        assertEquals("admin", session.getRole());
        assertEquals("music", session.savedAreas());
        session.save_areas("art");
        assertEquals("art", session.savedAreas());
        session.tokenSend("3");
        assertEquals("3", session.getCount());

        session.createLoginSession("7", "a@example.com", "tok", "google");
        // fromNotification records its source in the user details and clears the flag that the
        // login above set.
        session.fromNotification("news");
        assertEquals("news", session.getUserDetails().get(SessionManager.Notificationfrom));
        assertFalse(session.isFromNotification());
        // Passing the role key to createsavedata empties the role and also removes the
        // notification source from the details.
        session.createsavedata(SessionManager.KEY_ROLE);
        assertEquals("", session.getRole());
        assertNull(session.getUserDetails().get(SessionManager.Notificationfrom));
        // Logs in again so the flag is set before resetFromNotificationValue clears it.
        session.createLoginSession("7", "a@example.com", "tok", "google");
        session.resetFromNotificationValue();
        assertFalse(session.isFromNotification());
    }
}
