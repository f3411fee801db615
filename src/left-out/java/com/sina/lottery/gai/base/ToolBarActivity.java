/*
 * Base activity that, each time a layout is set by resource id, takes that layout's R.id.toolbar,
 * installs it as the support action bar, and hides the up button and the title.
 */
package com.sina.lottery.gai.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.sina.lottery.gai.R;

public class ToolBarActivity extends BaseActivity {

    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void setContentView(int id) {
        super.setContentView(id);
        initToolbar();
    }


    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
