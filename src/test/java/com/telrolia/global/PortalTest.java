package com.telrolia.global;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.telrolia.global.activity.SessionManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import portal.PortalStandIn;

/**
 * Runs each test against the backend stand-in on the tests' own data (portal.json), with the
 * app's https calls sent to it, and Picasso's provider set up as the device would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTest {
    private static PortalStandIn portal;

    @Before
    public void startPortal() throws Exception {
        if (portal == null) {
            portal = PortalStandIn.start(dataFile());
        }
        PortalStandIn.routeHttpsTo(portal.port());
        Robolectric.setupContentProvider(PicassoProvider.class);
        // the session is a process-wide singleton: start each test signed out
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).logoutUser();
    }

    protected String dataFile() {
        return PortalTest.class.getResource("/portal.json").getPath();
    }

    /** Runs the main looper until the condition holds, as the calls' answers arrive on it. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the portal's answer");
            }
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** Waits until the list holds rows. */
    protected static RecyclerView rows(Activity activity, int id) throws Exception {
        final RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The texts of the view with this id in each row of the list, laid out wide enough for all. */
    protected static List<String> texts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Runs the main looper for a while, for checks that nothing arrives. */
    protected static void settle() throws Exception {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Whether a text view in the activity shows this text. */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void chapter(String name) {
        RuntimeEnvironment.getApplication().getSharedPreferences("chapterids", 0).edit().putString("chapname", name).commit();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
