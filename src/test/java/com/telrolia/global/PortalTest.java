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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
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

    /** The tests' data, whose services of 2022 stand for this year's. */
    protected String dataFile() throws IOException {
        Path data = Files.createTempFile("portal", ".json");
        Files.write(data, new String(Files.readAllBytes(Paths.get(PortalTest.class.getResource("/portal.json").getPath())), StandardCharsets.UTF_8)
                .replace("\"year\":2022", "\"year\":" + LocalDate.now().getYear()).getBytes(StandardCharsets.UTF_8));
        return data.toString();
    }

    /**
     * Sends the app's calls to a server on 127.0.0.1 that answers each with this body, or never
     * when it is null; once it is closed, the calls fail. backToTheStandIn ends the detour.
     */
    protected static ServerSocket otherPortal(String body) throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        PortalStandIn.routeHttpsTo(server.getLocalPort());
        if (body != null) {
            new Thread(() -> {
                while (true) {
                    try (Socket call = server.accept()) {
                        BufferedReader request = new BufferedReader(new InputStreamReader(call.getInputStream(), StandardCharsets.UTF_8));
                        String line;
                        do {
                            line = request.readLine();
                        } while (line != null && !line.isEmpty());
                        call.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length() + "\r\nConnection: close\r\n\r\n" + body)
                                .getBytes(StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        return;
                    }
                }
            }).start();
        }
        return server;
    }

    protected static void backToTheStandIn() {
        PortalStandIn.routeHttpsTo(portal.port());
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
