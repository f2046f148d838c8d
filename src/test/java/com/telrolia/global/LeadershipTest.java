/*
 * Checks the leadership screens against the backend that the base class starts before each test.
 * It covers the committee category list, the tap that opens a category's member grid, and the
 * noevents view that replaces rows when there is nothing to list or the call fails. Each test
 * starts activities through the base class helpers, waits on the main looper for the answers, and
 * then reads the laid-out rows. A chapter set with chapter() is stored in shared preferences, so
 * every screen started after it in the same method loads that chapter.
 */
package com.telrolia.global;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrolia.global.activity.CommiteeActivit;
import com.telrolia.global.activity.CommiteeCatrgoriesActivity;
import com.telrolia.global.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;

public class LeadershipTest extends PortalTest {

    @Test
    public void leadershipListsTheChaptersCommitteeCategories() throws Exception {
        CommiteeCatrgoriesActivity categories = start(CommiteeCatrgoriesActivity.class);
        RecyclerView list = rows(categories, R.id.recycler);
        assertEquals(Arrays.asList("Executive Committee", "Advisors"), texts(list, R.id.categoryname));
        // Tapping the first row must open the member screen with the category's name, not its
        // position, in the ctype extra.
        list.getChildAt(0).performClick();
        Intent members = nextStarted(categories);
        assertEquals(CommiteeActivit.class.getName(), members.getComponent().getClassName());
        assertEquals("Executive Committee", members.getStringExtra("ctype"));
        // Back is checked by the intent it starts, so this screen returns by starting home rather
        // than only finishing.
        categories.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(categories).getComponent().getClassName());

        chapter("Dallas");
        CommiteeCatrgoriesActivity none = start(CommiteeCatrgoriesActivity.class);
        waitFor(() -> none.findViewById(R.id.noevents).getVisibility() == View.VISIBLE);

        // The closed server refuses every call, so this checks the failure path. It must show the
        // same noevents view as an empty answer. The next test's setup routes calls back to the
        // backend.
        otherPortal(null).close();
        CommiteeCatrgoriesActivity failed = start(CommiteeCatrgoriesActivity.class);
        waitFor(() -> failed.findViewById(R.id.noevents).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCategoryListsItsMembersInTwoColumns() throws Exception {
        CommiteeActivit members = start(CommiteeActivit.class, new Intent().putExtra("ctype", "Executive Committee"));
        assertEquals("Executive Committee", text(members, R.id.texttitle));
        RecyclerView grid = rows(members, R.id.recycler);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Ravi Kumar", "Anil Reddy", "Uma Devi"), texts(grid, R.id.name));
        assertEquals(Arrays.asList("President", "Secretary", "Treasurer"), texts(grid, R.id.designation));

        // Advisors is listed as a category above, yet its member grid is expected to stay empty
        // and show noevents.
        CommiteeActivit none = start(CommiteeActivit.class, new Intent().putExtra("ctype", "Advisors"));
        waitFor(() -> none.findViewById(R.id.noevents).getVisibility() == View.VISIBLE);
    }
}
