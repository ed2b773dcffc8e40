package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.solvator.basiclib.activity.SimplePlayerActivity;
import com.solvator.basiclib.activity.photoselector.PhotoShowActivity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/** basiclib's media screens. */
public class MediaJobTest extends JobSupport {

    /** Video: the player opened by its route plays the address it was given. */
    @Test
    public void thePlayerPlaysTheRoutedVideo() {
        SimplePlayerActivity.Companion.launch("https://cdn.example/clip.mp4", app());
        SimplePlayerActivity player = open(nextStarted(null));
        VideoView video = (VideoView) ((ViewGroup) player.getPlayer()).getChildAt(0);
        ShadowVideoView shadow = Shadows.shadowOf(video);
        assertEquals("https://cdn.example/clip.mp4", shadow.getVideoURIString());
        assertTrue(video.isPlaying());
    }

    /** Photos: a picked photo opens in the viewer as its only page. */
    @Test
    public void aPhotoOpensInTheViewer() {
        Activity from = open(Activity.class);
        PhotoShowActivity.startSinglePreview(from, "/sdcard/DCIM/p1.jpg");
        PhotoShowActivity viewer = open(nextStarted(from));
        ViewPager pager = viewer.findViewById(R.id.photo_pager);
        assertEquals(1, pager.getAdapter().getCount());
    }

    /** Photos: turned while open (made again without finishing), the viewer comes back with its page. */
    @Test
    public void theViewerIsMadeAgainWhenTurned() {
        Activity from = open(Activity.class);
        PhotoShowActivity.startSinglePreview(from, "/sdcard/DCIM/p1.jpg");
        ActivityController<PhotoShowActivity> viewer = Robolectric.buildActivity(PhotoShowActivity.class, nextStarted(from)).setup();
        viewer.recreate();
        ViewPager pager = viewer.get().findViewById(R.id.photo_pager);
        assertEquals(1, pager.getAdapter().getCount());
    }
}
