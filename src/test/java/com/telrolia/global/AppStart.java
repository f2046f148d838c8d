package com.telrolia.global;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrolia.global.activity.MainActivity;
import com.telrolia.global.activity.SplashActivity;

import org.junit.Test;

import ss.com.bannerslider.Slider;

/**
 * The app's start (README): the backend stand-in on the sample data, SplashActivity launched
 * under Robolectric and followed to MainActivity, and what the home screen shows once the
 * portal's answers are in. Not a test: run it with -Dtest=AppStart.
 */
public class AppStart extends PortalTest {

    @Override
    protected String dataFile() {
        // Uses the bundled sample data when the property is not set.
        return System.getProperty("portal.data", "stubs/portal/data.json");
    }

    @Test
    public void start() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // getShortClassName is relative to the app package, so a screen in the app prints with a
        // leading dot.
        System.out.println("SplashActivity opened " + next.getComponent().getShortClassName());
        MainActivity home = start(MainActivity.class, next);
        final TextView president = home.findViewById(R.id.presidentmessagetxt);
        // Only the president message is waited for; the other sections are read as they stand at
        // that moment.
        waitFor(() -> president.getText().length() > 0);

        System.out.println("Chapter:    " + text(home, R.id.chaptername));
        System.out.println("Heading:    " + text(home, R.id.heading));
        System.out.println("Welcome:    " + text(home, R.id.welcometext).trim());
        System.out.println("Banners:    " + ((Slider) home.findViewById(R.id.banner_slider1)).getChildCount() + " slides");
        System.out.println("Events:     " + texts(home.findViewById(R.id.recycler1), R.id.eventname));
        System.out.println("Sponsors:   " + ((RecyclerView) home.findViewById(R.id.recycler)).getAdapter().getItemCount() + " logos");
        System.out.println("Chapters:   " + texts(home.findViewById(R.id.list), R.id.chapter));
        System.out.println("Total:      " + text(home, R.id.totalamount) + ", year to date " + text(home, R.id.yeartotal));
        System.out.println("Leaders:    " + text(home, R.id.titleschairmen) + ": " + text(home, R.id.chairwomanmessage).replace("\n", " ")
                + " / " + text(home, R.id.presidentmessagetxt).replace("\n", " "));
    }
}
