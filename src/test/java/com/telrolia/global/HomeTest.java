package com.telrolia.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.telrolia.global.activity.MainActivity;
import com.telrolia.global.activity.SplashActivity;

import org.junit.Test;

public class HomeTest extends PortalTest {

    @Test
    public void splashOpensHome() {
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsTheDefaultChapter() throws Exception {
        MainActivity home = start(MainActivity.class);
        final TextView president = home.findViewById(R.id.presidentmessagetxt);
        waitFor(() -> president.getText().length() > 0);
        assertEquals("Ravi Kumar,\nPresident, NATS", president.getText().toString());
    }
}
