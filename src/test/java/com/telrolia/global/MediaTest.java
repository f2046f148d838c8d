/*
 * Checks the media screens: photo and video categories on one screen, the photo pager, one
 * category's video list and the embedded player. Lists are read only after rows() has waited for
 * the backend's answer. Each tap goes through assertOpens, which reads the intent the shadowed
 * activity recorded and compares its target class and one string extra.
 */
package com.telrolia.global;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrolia.global.activity.ImageFull;
import com.telrolia.global.activity.MainActivity;
import com.telrolia.global.activity.MediaCatrogries;
import com.telrolia.global.activity.VideoFull;
import com.telrolia.global.activity.VideoList;

import org.junit.Test;

import java.util.Arrays;

public class MediaTest extends PortalTest {

    @Test
    public void mediaListsPhotoAndVideoCategories() throws Exception {
        MediaCatrogries media = start(MediaCatrogries.class);
        RecyclerView photos = rows(media, R.id.recycler);
        assertEquals(Arrays.asList("Three", "One", "Two", "Empty"), texts(photos, R.id.titile));
        // Each pair is the secondcard and viewmores visibility of one of the first three photo
        // rows. Read with the titles above, Three shows both, One shows neither, and Two shows the
        // second card but not view-more.
        int[][] shown = {{View.VISIBLE, View.VISIBLE}, {View.GONE, View.GONE}, {View.VISIBLE, View.GONE}};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i][0], photos.getChildAt(i).findViewById(R.id.secondcard).getVisibility());
            assertEquals(shown[i][1], photos.getChildAt(i).findViewById(R.id.viewmores).getVisibility());
        }
        // Both the first card and the view-more link of row 0 pass that category's id 1 as
        // imageurl. Row 2's second card passes 3, its own id and not its index.
        assertOpens(media, photos.getChildAt(0).findViewById(R.id.relative), ImageFull.class, "imageurl", "1");
        assertOpens(media, photos.getChildAt(0).findViewById(R.id.viewmore), ImageFull.class, "imageurl", "1");
        assertOpens(media, photos.getChildAt(2).findViewById(R.id.relativ1), ImageFull.class, "imageurl", "3");

        RecyclerView videos = rows(media, R.id.recycler1);
        assertEquals(Arrays.asList("Dances", "Solo", "Empty"), texts(videos, R.id.titile));
        assertOpens(media, videos.getChildAt(0).findViewById(R.id.relative), VideoFull.class, "videourl", "vid1");
        assertOpens(media, videos.getChildAt(0).findViewById(R.id.relativ1), VideoFull.class, "videourl", "vid2");
        // On the video side the two cards open the player, each with its own video id. The
        // view-more link instead opens VideoList with the category id under categoryname.
        assertOpens(media, videos.getChildAt(0).findViewById(R.id.viewmore), VideoList.class, "categoryname", "7");
        media.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(media).getComponent().getClassName());
    }

    @Test
    public void aRecycledRowShowsOnlyItsNewCategory() throws Exception {
        MediaCatrogries media = start(MediaCatrogries.class);
        for (int id : new int[] {R.id.recycler, R.id.recycler1}) {
            RecyclerView list = rows(media, id);
            RecyclerView.Adapter adapter = list.getAdapter();
            // Creating and binding a holder by hand lets one holder be bound twice, as a recycled
            // row would be. That cannot be forced through layout.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            // Row 1 hides both views (see the table in the test above). Binding row 0 afterwards
            // must turn them visible again, so a bind has to set visibility both ways and not keep
            // the last row's state.
            adapter.bindViewHolder(row, 1);
            adapter.bindViewHolder(row, 0);
            assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.secondcard).getVisibility());
            assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.viewmores).getVisibility());
            // The last item, titled Empty in both lists, must leave texturl blank and not keep
            // text from the row bound before.
            adapter.bindViewHolder(row, adapter.getItemCount() - 1);
            assertEquals("", ((TextView) row.itemView.findViewById(R.id.texturl)).getText().toString());
        }
    }

    @Test
    public void photosPageAndVideosListAndPlay() throws Exception {
        ImageFull photos = start(ImageFull.class, new Intent().putExtra("imageurl", "1"));
        ViewPager pager = photos.findViewById(R.id.pager);
        // The pager gets an adapter only after the photos arrive, so the wait is on the adapter
        // and not on rows.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());

        VideoList videos = start(VideoList.class, new Intent().putExtra("categoryname", "7"));
        RecyclerView list = rows(videos, R.id.recycler);
        assertEquals(Arrays.asList("Opening", "Closing", "Encore"), texts(list, R.id.titile));
        assertOpens(videos, list.getChildAt(1).findViewById(R.id.relative), VideoFull.class, "videourl", "vid2");

        VideoFull video = start(VideoFull.class, new Intent().putExtra("videourl", "vid2"));
        // The player must load an embed address built around the video id, not the bare id. The
        // WebView shadow records the last address loaded.
        assertEquals("https://www.youtube.com/embed/vid2", shadowOf((WebView) video.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * nextStarted takes the recorded intent off the shadow's queue, so consecutive calls each see
     * only the intent their own tap started.
     */
    private static void assertOpens(android.app.Activity from, View tapped, Class<?> screen, String extra, String value) {
        tapped.performClick();
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(extra));
    }
}
