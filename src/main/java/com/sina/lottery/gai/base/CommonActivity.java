/*
 * Gives subclasses a shared page shell with a toolbar (back button, title, right button) and four
 * content states: loading, empty, network error and content. onCreate sets that layout, binds the
 * views and starts in the loading state. The result of request id 0 then picks the state: a parsed
 * result chooses between empty and content, and a failure shows the error view. A tap on the error
 * view calls refreshPage, which goes back to loading. Subclasses place their own view in
 * rootview_container through showContent(View).
 */
package com.sina.lottery.gai.base;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sina.lottery.base.json.ResultEntity;
import com.velnolio.requestdata.RequestTask;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.dao.Dao;

public class CommonActivity extends BaseActivity implements View.OnClickListener {


    public Toolbar toolbar;
    public ImageView left_button;
    public TextView tv_left_button, title;
    public ImageView right_button;
    public TextView right_text;
    public LinearLayout empty_view_container;
    public TextView empty_text;
    public RelativeLayout layout_user_pic;
    public ImageView left_button_hint;
    public FrameLayout fl_network_error;
    public LinearLayout rootview_container;
    public FrameLayout empty_root_view;
    public View page_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        initView();
        showLoading();
    }

    /**
     * Must run after setContentView(R.layout.activity_common), because every field is looked up by
     * id in that layout.
     */
    public void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        layout_user_pic = (RelativeLayout) findViewById(R.id.layout_user_pic);
        left_button_hint =   (ImageView) findViewById(R.id.left_button_hint);

        tv_left_button =   (TextView) findViewById(R.id.tv_left_button);

        left_button =   (ImageView) findViewById(R.id.left_button);
        title =   (TextView) findViewById(R.id.title);

        right_button =   (ImageView) findViewById(R.id.right_button);
        right_text =   (TextView) findViewById(R.id.right_text);

        empty_root_view = (FrameLayout) findViewById(R.id.empty_root_view);

        empty_view_container =   (LinearLayout) findViewById(R.id.empty_view_container);
        empty_text =   (TextView) findViewById(R.id.empty_text);

        fl_network_error =   (FrameLayout) findViewById(R.id.fl_network_error);

        rootview_container = (LinearLayout) findViewById(R.id.rootview);

        page_loading = findViewById(R.id.page_loading);

        left_button.setImageResource(R.drawable.icon_back);

        // The back button finishes the activity, and the error view retries through refreshPage;
        // both are dispatched in onClick.
        left_button.setOnClickListener(this);
        fl_network_error.setOnClickListener(this);
    }

    /**
     * A null argument leaves that text as it is, so only the title or only the empty message can
     * be changed.
     */
    public void setBaseContent(String titleText, String empty) {
        if (titleText != null)
            title.setText(titleText);
        if (empty != null)
            empty_text.setText(empty);
    }

    /**
     * -1 is the marker for "leave unchanged"; any other value is used as a string resource id.
     */
    public void setBaseContent(int titleRes, int empty) {
        if (titleRes != -1)
            title.setText(titleRes);
        if (empty != -1)
            empty_text.setText(empty);
    }

    /**
     * If the views are not bound yet, the NullPointerException from the first call is caught and
     * ignored.
     */
    public void showEmptyView() {
        try {
            page_loading.setVisibility(View.GONE);
            fl_network_error.setVisibility(View.GONE);
            empty_root_view.setVisibility(View.VISIBLE);
            rootview_container.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    public void showErrorView() {
        try {
            fl_network_error.setVisibility(View.VISIBLE);
            page_loading.setVisibility(View.GONE);
            empty_root_view.setVisibility(View.GONE);
            rootview_container.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    public void showContent(View root) {
        try {
            page_loading.setVisibility(View.GONE);
            fl_network_error.setVisibility(View.GONE);
            empty_root_view.setVisibility(View.GONE);
            rootview_container.setVisibility(View.VISIBLE);
            // With null, the current children of the container stay; otherwise they are all
            // replaced by root.
            if (root != null) {
                rootview_container.removeAllViews();
                rootview_container.addView(root);
            }
        } catch (Exception e) {
        }
    }

    public void showContent() {
        try {
            page_loading.setVisibility(View.GONE);
            fl_network_error.setVisibility(View.GONE);
            empty_root_view.setVisibility(View.GONE);
            rootview_container.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    public void showLoading() {
        try {
            // Visibility is set only when it actually changes, so repeated calls during a refresh
            // do not touch the loading view again.
            if (page_loading.getVisibility() != View.VISIBLE)
                page_loading.setVisibility(View.VISIBLE);
            empty_root_view.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the content's space in the layout while loading.
            rootview_container.setVisibility(View.INVISIBLE);
            fl_network_error.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        // The loading state is shown after the superclass refresh has been started.
        showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_network_error:
                refreshPage();
                break;
            case  R.id.left_button:
                finish();
                break;
        }
    }

    @Override
    public void success(int id, String json) {
        super.success(id, json);
        // Only request id 0 drives the page state; other ids go to the superclass alone.
        if (id == 0) {
            fl_network_error.setVisibility(View.GONE);
            page_loading.setVisibility(View.GONE);
            ResultEntity resultObj = Dao.getResultObj(json, Object.class);
            // With no parsed result or status, loading and error are hidden but neither empty nor
            // content is shown, so the content container stays as showLoading left it (INVISIBLE).
            if (resultObj == null || resultObj.getStatus() == null)
                return;
            // For example, status code 1 with data present, or code 0 with null data, both lead to
            // the empty view.
            if (resultObj.getData() == null || resultObj.getStatus().getCode() != 0) {
                showEmptyView();
            } else {
                // null keeps whatever content view a subclass has already put in the container.
                showContent(null);
            }
        }
    }

    @Override
    public void mistake(int id, RequestTask.RequestError.ErrorType type, String message) {
        super.mistake(id, type, message);
        if (id == 0) {
            showErrorView();
        }
    }
}
