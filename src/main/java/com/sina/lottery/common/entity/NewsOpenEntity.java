/*
 * Extends the page-open data with a subtitle, tag, picture and type logo, plus two UI flags for an
 * expandable description that start false. It adds no parcel code. It is parcelled through
 * BaseOpenEntity's writeToParcel and CREATOR, which write and rebuild only the base fields.
 */
package com.sina.lottery.common.entity;

/**
 * 描述: 营业部 - 产品资讯列表 点击后跳转
 */

public class NewsOpenEntity extends BaseOpenEntity {

    private String subTitle; // 资讯取副标题
    private String tag;
    private String pic;

    public String typeLogo;

    // UI显示效果
    private boolean isExpandButton = false;  // 展开显示按钮
    private boolean expanded = false;   // 当前描述是否展开

    public String getPic() {
        return pic;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTag() {
        return tag;
    }

    public boolean isExpand() {
        return expanded;
    }

    public boolean isExpandButton() {
        return isExpandButton;
    }

    public void setExpand(boolean expand) {
        this.expanded = expand;
    }

    public void setExpandButton(boolean expandButton) {
        isExpandButton = expandButton;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
