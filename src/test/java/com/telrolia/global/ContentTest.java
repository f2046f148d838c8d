/*
 * Checks the content screens against the sample portal data. It covers the news and document lists
 * for the default chapter and for a chapter with no entries, and opening a document. It also
 * covers the fixed text screens and the support page, including where each back arrow leads.
 */
package com.telrolia.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrolia.global.activity.AboutUsActivity;
import com.telrolia.global.activity.AksharadeepikaActivity;
import com.telrolia.global.activity.ContactUsDetails;
import com.telrolia.global.activity.EventRegistrationActivity1;
import com.telrolia.global.activity.MainActivity;
import com.telrolia.global.activity.NatsMission;
import com.telrolia.global.activity.NewsListActivity;
import com.telrolia.global.activity.Webview;

import org.junit.Test;

import java.util.Arrays;

public class ContentTest extends PortalTest {

    @Test
    public void newsListsTheChaptersNews() throws Exception {
        NewsListActivity news = start(NewsListActivity.class);
        RecyclerView list = rows(news, R.id.recycler);
        assertEquals(Arrays.asList("Convention news"), texts(list, R.id.newstitle));
        assertEquals(Arrays.asList("01 Dec, 2026"), texts(list, R.id.newsdate));
        assertEquals(Arrays.asList("Posted by Admin"), texts(list, R.id.newspostedby));
        assertEquals("Held in Tampa", texts(list, R.id.newstext).get(0).trim());

        // A chapter with no news still gets an adapter, just one with zero items.
        chapter("Dallas");
        RecyclerView empty = start(NewsListActivity.class).findViewById(R.id.recycler);
        // Waits on the adapter instead of on rows, since an empty answer yields no rows.
        waitFor(() -> empty.getAdapter() != null);
        assertEquals(0, empty.getAdapter().getItemCount());
    }

    @Test
    public void aksharaDeepikaListsAndOpensTheChaptersDocuments() throws Exception {
        AksharadeepikaActivity documents = start(AksharadeepikaActivity.class);
        RecyclerView list = rows(documents, R.id.recycler);
        assertEquals(Arrays.asList("Issue 1"), texts(list, R.id.title));
        // A tap on the first row opens the web screen, with the document's URL and title as
        // extras.
        list.getChildAt(0).performClick();
        Intent document = nextStarted(documents);
        assertEquals(EventRegistrationActivity1.class.getName(), document.getComponent().getClassName());
        assertEquals("https://www.member-portal.example/ad1.pdf", document.getStringExtra("url"));
        assertEquals("Issue 1", document.getStringExtra("title"));

        chapter("Dallas");
        RecyclerView empty = start(AksharadeepikaActivity.class).findViewById(R.id.recycler);
        waitFor(() -> empty.getAdapter() != null);
        assertEquals(0, empty.getAdapter().getItemCount());
    }

    @Test
    public void fixedScreensAndSupportUsShowTheirContent() {
        // About and Contact follow the same rule: their text is shown, and back finishes them and
        // opens home.
        assertBackOpensHome(start(AboutUsActivity.class), R.string.about_us_text);
        assertBackOpensHome(start(ContactUsDetails.class), R.string.contact_us_text);

        // The mission screen differs: its back arrow finishes it without starting any screen, so
        // the previous one comes back.
        NatsMission mission = start(NatsMission.class);
        assertTrue(shows(mission, mission.getString(R.string.mission_text)));
        mission.findViewById(R.id.navdrawer).performClick();
        assertTrue(mission.isFinishing());
        assertNull(nextStarted(mission));

        Webview support = start(Webview.class);
        assertEquals("Support Us", text(support, R.id.titles));
        assertEquals("https://www.member-portal.example/app/support-us", shadowOf((WebView) support.findViewById(R.id.webview)).getLastLoadedUrl());
        support.findViewById(R.id.navdrawer).performClick();
        // Support Us starts home as it finishes.
        assertEquals(MainActivity.class.getName(), nextStarted(support).getComponent().getClassName());
    }

    /**
     * Checks that a fixed screen shows its string resource, finishes on the back arrow, and starts
     * MainActivity as its next screen.
     */
    private static void assertBackOpensHome(Activity screen, int text) {
        assertTrue(shows(screen, screen.getString(text)));
        screen.findViewById(R.id.navdrawer).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
