package com.sina.lottery.gai.base.ui;

import androidx.appcompat.widget.Toolbar;

import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.R;

/**
 * Wires up the toolbar whenever a layout is set; each layout passed in must contain R.id.toolbar
 * (an androidx Toolbar). The up arrow and the default title are off, so the layout's own views
 * supply them.
 */
public class ToolBarActivity extends BaseActivity {

    protected Toolbar toolbar;

    /**
     * Only the int overload is overridden, so setContentView(View) does not set up the toolbar.
     */
    @Override
    public void setContentView(int id) {
        super.setContentView(id);
        // Runs after super so findViewById searches the new layout.
        initToolbar();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // These calls only hold once setSupportActionBar has been given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
