/*
 * Reads the image list and start index from the intent and hands the list to an ImagePagerAdapter.
 * It keeps a "current/total" label in step with the pager through a page-change listener, and sets
 * the label once directly for the start page.
 */
package com.sina.lottery.gai.utils.imageviewer;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.utils.photopicker.ImagePagerAdapter;

import java.util.ArrayList;

/**
 * Shows a list of images one per page, from the tapped one on (/app/imageViewer: the images of an
 * article or of a message).
 */
public class ImageViewerActivity extends BaseActivity {
    public static final String KEY_IMAGES = "key_images";
    public static final String KEY_INDEX = "key_index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ArrayList<String> images = getIntent().getStringArrayListExtra(KEY_IMAGES);
        // A missing extra becomes an empty list, so the pager shows nothing and the label reads
        // 0/0.
        if (images == null) {
            images = new ArrayList<>();
        }
        final int count = images.size();
        final TextView indexText = findViewById(R.id.tv_image_index);
        ViewPager pager = findViewById(R.id.vp_image_viewer);
        pager.setAdapter(new ImagePagerAdapter(this, images));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first page reads 1/count.
                indexText.setText((position + 1) + "/" + count);
            }
        });
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        // For index 0 the page doesn't change and the listener isn't called, so the label is set
        // directly on the next line.
        pager.setCurrentItem(index, false);
        // Math.min caps the label at count. With 3 images and index 5 it reads 3/3.
        indexText.setText(Math.min(index + 1, count) + "/" + count);
    }
}
