/*
 * Tests the photo picker from two sides. WebViewActivity gets a callback through onShowFileChooser
 * and must start PhotoPickerActivity. The result sent back to the page reaches that callback,
 * which the test records in the one-element arrays chosen and answered. The last test builds the
 * picker from a PhotoPickerIntent with a maximum of two and one preselected path, then checks its
 * title and confirm button.
 */
package com.sina.lottery.gai.utils.photopicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.base.ui.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The photo picker as a web page's file input opens it, and the picker screen itself.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    /**
     * One-element arrays let the lambda in chooseFile store what the callback received, since a
     * lambda captures only effectively final variables; JUnit makes a fresh test object, and so
     * fresh arrays, for each test.
     */
    private final Uri[][] chosen = new Uri[1][];
    private final boolean[] answered = new boolean[1];

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
    }

    private WebViewActivity webPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("urlString", "https://h5.example/form");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * Asks the page for a file chooser and returns the intent it started, after checking that it
     * targets PhotoPickerActivity.
     */
    private Intent chooseFile(WebViewActivity page) {
        page.onShowFileChooser(value -> {
            answered[0] = true;
            chosen[0] = value;
        });
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        return picker;
    }

    @Test
    public void fileInputOpensPickerAndGetsThePickedImage() {
        WebViewActivity page = webPage();
        Intent picker = chooseFile(page);
        // The picker is asked for up to three images, with image/png among the accepted MIME
        // types.
        assertEquals(3, picker.getIntExtra(PhotoPickerActivity.EXTRA_SELECT_COUNT, 0));
        ImageConfig config = picker.getParcelableExtra(PhotoPickerActivity.EXTRA_IMAGE_CONFIG);
        assertTrue(Arrays.asList(config.mimeType).contains("image/png"));

        Intent result = new Intent().putStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT,
                new ArrayList<>(Arrays.asList("/sdcard/a.jpg")));
        // Result paths come back to the callback as file URIs, so /sdcard/a.jpg arrives as
        // Uri.fromFile of that path.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, result);
        assertArrayEquals(new Uri[]{Uri.fromFile(new File("/sdcard/a.jpg"))}, chosen[0]);
    }

    @Test
    public void cancelledPickerAnswersNothing() {
        WebViewActivity page = webPage();
        // A cancelled result still calls the callback, with null, so answered becomes true while
        // chosen stays null.
        shadowOf(page).receiveResult(chooseFile(page), Activity.RESULT_CANCELED, null);
        assertTrue(answered[0]);
        assertNull(chosen[0]);
    }

    @Test
    public void pickerShowsGalleryAndPreselectedCount() {
        // Storage permissions are granted before the picker is built, so its gallery screen can
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoPickerIntent intent = new PhotoPickerIntent(RuntimeEnvironment.getApplication());
        intent.setMaxSize(2);
        intent.setSelectedPaths(new ArrayList<>(Arrays.asList("/sdcard/a.jpg")));
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        assertEquals("相册", ((TextView) picker.findViewById(R.id.title)).getText().toString());
        TextView confirm = picker.findViewById(R.id.photo_picker_confirm);
        // The confirm label carries the count of preselected paths, one here out of a maximum of
        // two, and the button is enabled with that one selection.
        assertEquals("完成(1)", confirm.getText().toString());
        assertTrue(confirm.isEnabled());
    }
}
