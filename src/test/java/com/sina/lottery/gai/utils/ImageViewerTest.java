/*
 * Builds ImageViewerActivity from three image URLs under key_images and start position 1 under
 * key_index. It checks that the ViewPager opens on that page and that the index label shows the
 * one-based position over the count, also after a page change.
 */
package com.sina.lottery.gai.utils;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.utils.imageviewer.ImageViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The image viewer of /app/imageViewer opens on the tapped image of the list it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Test
    public void viewerOpensOnTheTappedImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putStringArrayListExtra("key_images", new ArrayList<>(Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png")))
                .putExtra("key_index", 1);
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.vp_image_viewer);
        // key_index is zero-based, so 1 is the second image and the label reads 2/3; moving to
        // item 2 gives 3/3.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.tv_image_index)).getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.tv_image_index)).getText().toString());
    }
}
