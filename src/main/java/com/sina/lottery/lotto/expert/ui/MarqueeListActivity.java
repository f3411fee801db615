/*
 * Displays a list of marquee items received as a parcelable list extra under KEY_LIST, with a
 * title bar and a back button, and hands a tapped item to openService. openService is injected
 * through ARouter's Autowired mechanism, and init looks it up directly by the same route path as a
 * fallback.
 */
package com.sina.lottery.lotto.expert.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.common.frame.IOpenService;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.lotto.R;
import com.sina.lottery.lotto.expert.adapter.MarqueeListAdapter;
import com.sina.lottery.lotto.expert.entity.ItemMarqueeEntity;

import java.util.List;

@Route(path = "/lottoExpert/marqueeList")
public class MarqueeListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Extra key callers use to pass the items; the value must be a parcelable ArrayList of
     * ItemMarqueeEntity.
     */
    public static final String KEY_LIST = "key_list";
    @Autowired(name = "/app/openService")
    public IOpenService openService;
    private TextView title;
    private ImageView backButton;
    private RecyclerView recyclerView;
    private MarqueeListAdapter adapter;

    private List<ItemMarqueeEntity> items;

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        if (getIntent() != null && getIntent().hasExtra(KEY_LIST)) {
            items = getIntent().getParcelableArrayListExtra(KEY_LIST);
        }
        // Returning true signals failure, so onCreate calls paramException and skips the layout; a
        // list that is present but empty passes.
        if (items == null) {
            return true;
        }
        return super.getIntentDataAndNecessaryParameterCheck();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException();
            return;
        }
        setContentView(R.layout.activity_marquee_list);
        init();
    }

    private void init() {
        // Fallback for when injection has not set the field; the result may still be null, which
        // onItemClick checks.
        if (openService == null) {
            openService = (IOpenService) RouterUtils.getServiceByPath("/app/openService");
        }
        title = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.left_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.icon_back);
        recyclerView = (RecyclerView) findViewById(R.id.rv_marquee_list);

        title.setText(R.string.lotto_expert_bx);
        // The activity itself handles the back button's click; exeClick finishes the activity when
        // the id is left_button.
        backButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (items != null) {
            adapter = new MarqueeListAdapter(items);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void exeClick(View view) {
        super.exeClick(view);
        if (view.getId() == R.id.left_button) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps past the end of the list, on null entries, or with no openService do nothing.
        if (position < items.size() && items.get(position) != null && openService != null) {
            openService.open(this, items.get(position));

        }
    }
}
