/*
 * Full-screen pager that shows a list of image paths and lets the user drop or pick some of them,
 * then returns the kept paths to the caller. The paths, the start page and the mode come in as
 * intent extras (see PhotoPreviewIntent). The pager shows paths, while result starts as a copy of
 * it and is the only list that gets edited. Single mode locks paging and turns the right button
 * into a delete that removes the current entry and submits at once. Multi mode lets the user swipe
 * and toggle each path in or out of result, and the footer confirm button shows the count. The
 * left button, system back, confirm and the single-mode delete all finish through back() or
 * complete().
 */
package com.sina.lottery.gai.utils.photopicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sina.lottery.gai.R;

import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.base.utils.display.StatusBarUtils;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.common.widget.CustomViewPager;

import java.util.ArrayList;

/**
 * 描述：图片预览及选择
 */
public class PhotoPreviewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of EXTRA_RESULT_FLAG: FLAG_BACK when the user left with back, and FLAG_SUBMIT when
     * they confirmed or deleted. The result list is sent in both cases.
     */
    public static final int FLAG_BACK = 0;
    public static final int FLAG_SUBMIT = 1;

    /**
     * Intent keys shared with PhotoPreviewIntent for the input and with callers that read the
     * result.
     */
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_MODE = "extra_mode";
    public static final String EXTRA_RESULT = "preview_result";
    public static final String EXTRA_RESULT_FLAG = "extra_result_flag";
    public static final String EXTRA_SOURCE = "extra_source";

    public static final int MODE_SINGLE = 0;//单图预览
    public static final int MODE_MULTI = 1;//多图预览


    /**
     * paths stays fixed and drives the pager, and only result is edited. In multi mode an
     * unselected page stays visible and can be selected again.
     */
    private ArrayList<String> paths = new ArrayList<>();
    private ArrayList<String> result = new ArrayList<String>();

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.v_pager)
    private CustomViewPager mViewPager;

    @ViewInject(R.id.ll_footer_container)
    private FrameLayout mFooter;
    @ViewInject(R.id.right_button)
    private ImageView right_button;
    @ViewInject(R.id.left_button)
    private ImageView left_button;
    @ViewInject(R.id.tv_confirm)
    private TextView tv_confirm;

    /**
     * Index of the page on screen, kept in step by onPageSelected. It indexes paths, and in single
     * mode it also indexes result.
     */
    private int currentItem = 0;//当前页面

    private Context mContext;
    private ImagePagerAdapter mPagerAdapter;

    public static final int REQUEST_PREVIEW = 99;
    /**
     * Read from EXTRA_MODE with MODE_SINGLE as the default. Any other value only hides the right
     * button in the switch below.
     */
    private int mode = 0;//预览模式

    private String source = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_photo_preview);
        initViews();
        initListener();
    }

    private void initViews() {
        mContext = this;
        // Must run before any @ViewInject field is used, because the title text set two lines
        // below reads the injected field.
        ViewInjectUtils.inject(this);
        ViewMarginKt.setMarginTop(findViewById(R.id.title_root));
        title.setText(R.string.preview_title);
    }

    private void initListener() {
        // A missing extra leaves both lists empty, so the pager has no pages. Multi mode then
        // hides the right button, because currentItem 0 is not below size 0.
        ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (photos != null) {
            paths.addAll(photos);
            result.addAll(photos);
        }

        // Not range-checked here. Each later read of paths or result first compares currentItem
        // with the list size.
        currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_SINGLE);
        if (getIntent() != null && getIntent().hasExtra(EXTRA_SOURCE)) {
            source = getIntent().getStringExtra(EXTRA_SOURCE);
        }
        mPagerAdapter = new ImagePagerAdapter(mContext, paths);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(currentItem);
        // Keeps up to five pages on each side of the current one alive instead of rebuilding them
        // while swiping.
        mViewPager.setOffscreenPageLimit(5);
        // The listener is added after setCurrentItem, so the starting page does not trigger it.
        // The switch below sets the first title and checkbox icon instead.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                if (mode == MODE_MULTI) {
                    // The title shows a 1-based position. For example, currentItem 2 with 5 paths
                    // passes 3 and 5 as format arguments.
                    title.setText(getString(R.string.preview_image_count, currentItem + 1, paths.size()));
                    if (position < paths.size()) {
                        final String path = paths.get(position);
                        if (result.contains(path)) {
                            right_button.setImageResource(R.drawable.btn_selected);
                        } else {
                            right_button.setImageResource(R.drawable.btn_unselected);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });


        switch (mode) {
            case MODE_SINGLE:
                // Paging is locked so that currentItem stays at the start index, which the delete
                // in onClick uses.
                mViewPager.setPagingEnabled(false);
                right_button.setVisibility(View.VISIBLE);
                right_button.setImageResource(R.drawable.btn_delete);
                mFooter.setVisibility(View.GONE);

                break;
            case MODE_MULTI:
                title.setText(getString(R.string.preview_image_count, currentItem + 1, paths.size()));
                mViewPager.setPagingEnabled(true);
                mFooter.setVisibility(View.VISIBLE);

                tv_confirm.setText(getString(R.string.button_ok_image, result.size()));
                // Confirm is disabled while nothing is selected, so the footer cannot submit an
                // empty selection.
                tv_confirm.setEnabled(result.size() > 0);
                if (currentItem < paths.size()) {
                    final String path = paths.get(currentItem);
                    right_button.setVisibility(View.VISIBLE);
                    if (result.contains(path)) {
                        right_button.setImageResource(R.drawable.btn_selected);
                    } else {
                        right_button.setImageResource(R.drawable.btn_unselected);
                    }
                } else {
                    right_button.setVisibility(View.GONE);
                }
                break;
            default:
                right_button.setVisibility(View.GONE);
                break;
        }
        left_button.setOnClickListener(this);
        right_button.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                back();
                break;
            case R.id.tv_confirm:
                complete();
                break;
            case R.id.right_button:
                if (mode == MODE_SINGLE) {
                    // Removes by index from result, which in single mode still lines up with paths
                    // because nothing else edits it. It then submits at once. For example,
                    // deleting page 0 of three paths returns the other two with FLAG_SUBMIT.
                    if (currentItem < result.size()) {
                        result.remove(currentItem);
                        complete();
                    }

                } else if (mode == MODE_MULTI) {
                    if (currentItem < paths.size()) {
                        final String path = paths.get(currentItem);
                        right_button.setVisibility(View.VISIBLE);
                        // Toggles by string equality. A selected path is removed, and an
                        // unselected one is appended, so a re-selected path moves to the end of
                        // result.
                        if (result.contains(path)) {
                            result.remove(path);
                            right_button.setImageResource(R.drawable.btn_unselected);
                        } else {
                            result.add(path);
                            right_button.setImageResource(R.drawable.btn_selected);
                        }
                    }
                    // Refreshes the count and enabled state after every toggle, matching the setup
                    // done in initListener.
                    tv_confirm.setText(getString(R.string.button_ok_image, result.size()));
                    tv_confirm.setEnabled(result.size() > 0);
                }
                break;
        }
    }

    /**
     * Returns the current result flagged FLAG_BACK. RESULT_OK is set here as well, so callers must
     * read the flag to tell back from submit.
     */
    public void back() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, result);
        intent.putExtra(EXTRA_RESULT_FLAG, FLAG_BACK);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Same payload as back(), but flagged FLAG_SUBMIT.
     */
    public void complete() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, result);
        intent.putExtra(EXTRA_RESULT_FLAG, FLAG_SUBMIT);
        setResult(RESULT_OK, intent);
        finish();
    }


}
