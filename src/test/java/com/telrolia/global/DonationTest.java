/*
 * Checks the donation screens against the sample data. It covers the program list, with its
 * per-row rules for showing raised and needed amounts and its two tap targets. It also covers the
 * details screen's three tabs and the list of all services. Each test starts a screen, waits for
 * the portal answer to reach the views, then inspects the laid-out rows or tabs.
 */
package com.telrolia.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrolia.global.activity.DonationDetailsActivity;
import com.telrolia.global.activity.DonationProgramActivity;
import com.telrolia.global.activity.EventRegistrationActivity1;
import com.telrolia.global.activity.MainActivity;
import com.telrolia.global.activity.TotalServicesList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

public class DonationTest extends PortalTest {

    @Test
    public void donationProgramsShowTheirAmountsByTheRules() throws Exception {
        DonationProgramActivity programs = start(DonationProgramActivity.class);
        RecyclerView list = rows(programs, R.id.recycler);
        assertEquals(Arrays.asList("HELP LINE", "GENERAL DONATION", "Scholarships", "Food Drive"), texts(list, R.id.serviceTitle));
        // One pair per program row, in list order: visibility of the raised block, then of the
        // needed block. For example, the first row hides both and the third, Scholarships, shows
        // both.
        int[][] shown = {{View.GONE, View.GONE}, {View.GONE, View.VISIBLE}, {View.VISIBLE, View.VISIBLE}, {View.GONE, View.VISIBLE}};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i][0], list.getChildAt(i).findViewById(R.id.raisedamountlinear).getVisibility());
            assertEquals(shown[i][1], list.getChildAt(i).findViewById(R.id.amountNeedeedLinear).getVisibility());
        }
        // Only the third row's raised text is checked, as it is the only row showing that block.
        assertEquals("$60.00", texts(list, R.id.raisedAmount).get(2));
        // Needed texts are read from hidden blocks too, so the first row's hidden block holds
        // empty text.
        assertEquals(Arrays.asList("", "$500", "$10000", "$2000"), texts(list, R.id.amountNeeded));

        // The same row has two targets: its body opens the details with the service id and title,
        // and its Donate button opens the web screen with the donate URL.
        list.getChildAt(2).findViewById(R.id.mainLinearLayout).performClick();
        Intent details = nextStarted(programs);
        assertEquals(DonationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(107, details.getIntExtra("serviceID", 0));
        assertEquals("Scholarships", details.getStringExtra("title"));
        list.getChildAt(2).findViewById(R.id.donateBtn).performClick();
        Intent donate = nextStarted(programs);
        assertEquals(EventRegistrationActivity1.class.getName(), donate.getComponent().getClassName());
        assertEquals("https://www.org-portal.example/User/API/Index?ServiceId=107&MemberId=" + MainActivity.MemberId, donate.getStringExtra("url"));
        // Back from the program list also starts home.
        programs.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(programs).getComponent().getClassName());
    }

    @Test
    public void donationDetailsShowOverviewPhotosAndDonatePage() throws Exception {
        DonationDetailsActivity details = details(107, "Scholarships");
        assertEquals("Scholarships", text(details, R.id.titles));
        TabLayout tabs = details.findViewById(R.id.tabs);
        // The three tab titles are joined with spaces, so one assertion covers their text and
        // order.
        assertEquals("Overview Photos Donate", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());

        waitFor(() -> text(details, R.id.servicetitle).equals("Scholarships"));
        assertEquals("For students", text(details, R.id.description).trim());
        assertEquals("Purpose: Education", text(details, R.id.purpose));
        assertEquals("Organised by: Education Team", text(details, R.id.organisedby));
        assertEquals("Raised: $60.00", text(details, R.id.raised));
        assertEquals("Needed: $10000", text(details, R.id.needed));
        ViewPager photos = details.findViewById(R.id.pager);
        // Waits until the inner photo pager has both pages for this service.
        waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 2);

        ((ViewPager) details.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitFor(() -> details.findViewById(R.id.webview) != null);
        assertEquals("https://www.org-portal.example/User/API/Index?ServiceId=107&MemberId=" + MainActivity.MemberId,
                shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl());

        // A service without photos still gets an adapter, with no pages.
        DonationDetailsActivity noPhotos = details(105, "HELP LINE");
        ViewPager none = noPhotos.findViewById(R.id.pager);
        waitFor(() -> none.getAdapter() != null);
        assertEquals(0, none.getAdapter().getCount());
    }

    @Test
    public void totalServicesListsEveryNonZeroService() throws Exception {
        TotalServicesList total = start(TotalServicesList.class);
        RecyclerView list = rows(total, R.id.recycler);
        // The expected count is the number of sample services whose total text is not one of the
        // skipped zero forms.
        assertEquals(22, list.getAdapter().getItemCount());
        List<String> amounts = texts(list, R.id.result);
        assertEquals("$10.00", amounts.get(0));
        assertTrue(amounts.contains("$4.56"));
        // The first row's score area opens the details of that row's service, here id 102.
        list.getChildAt(0).findViewById(R.id.scores).performClick();
        Intent details = nextStarted(total);
        assertEquals(DonationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(102, details.getIntExtra("serviceID", 0));
    }

    /**
     * Starts the details screen with the two extras that it and its fragments read.
     */
    private static DonationDetailsActivity details(int serviceId, String title) {
        return start(DonationDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), DonationDetailsActivity.class)
                .putExtra("serviceID", serviceId).putExtra("title", title));
    }
}
