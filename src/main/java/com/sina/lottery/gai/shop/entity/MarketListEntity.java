package com.sina.lottery.gai.shop.entity;

import com.sina.lottery.common.entity.BaseOpenEntity;

import java.util.List;

/**
 * The market page: its modules, each a title with its picture entries.
 */
public class MarketListEntity {

    /**
     * Both levels use the key items: here the page's list of modules, in ItemsBean each module's
     * list of entries.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        public String title;
        public List<ColumnDataBean> items;
    }

    /**
     * A picture entry; a tap opens what its open fields name.
     */
    public static class ColumnDataBean extends BaseOpenEntity {
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
