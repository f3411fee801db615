package com.sina.lottery.gai.expert.view;

import com.sina.lottery.gai.expert.entity.ItemExpertListTab;

import java.util.List;

/**
 * The expert list screen as the tab loader drives it: loading, the tabs, no tabs, or an error.
 */
public interface ExpertTabView {
    void showLoading();

    /**
     * The tabs to show, in the given order.
     */
    void showContent(List<ItemExpertListTab> fragmentEntities);

    void showEmpty();

    void showError();
}
