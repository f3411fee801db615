/*
 * Sets up a two-tab personal page of expert documents. Both tabs are DocListFragment instances
 * with the same "my_expert_docs" and "all" arguments, differing only in "1" versus "0". The
 * fragments are built after the parent's onCreate and then passed to the title and tab chain,
 * which ends with init.
 */
package com.sina.lottery.gai.personal.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.expert.ui.DocListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyExpertDocsActivity extends BaseTabsForPersonalActivity {

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.add(DocListFragment
                .newInstance("my_expert_docs", "all", "1", ""));
        fragments.add(DocListFragment
                .newInstance("my_expert_docs", "all", "0", ""));
        setPageTitle(R.string.personal_my_expert_docs)
                .setFragmentList(fragments)
                .setTitles(R.array.my_expert_doc_tabs)
                .init();
    }
}
