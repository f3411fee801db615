/*
 * Describes one ranking tab: a title, three tab ids, the API URL its list loads from, and a
 * selected flag. It travels as a Parcelable, and writeToParcel and the Parcel constructor move
 * title, tab1Id, tab2Id, tab3Id and apiUrl in that order. isSelected is not parceled, so a
 * restored tab always comes back unselected. The presenters read tab3Id and apiUrl to load a tab's
 * experts.
 */
package com.sina.lottery.gai.expert.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RankingTabEntity implements Parcelable {
    private String title;
    /**
     * tab3Id is the value RankingListPresenter.findTabPosition matches when choosing a restored
     * tab. ExpertHomeRankingPresenter passes it as the first argument of
     * ExpertRecommendListBiz.loadFirstPage.
     */
    private String tab1Id;
    private String tab2Id;
    private String tab3Id;
    private String apiUrl;
    private boolean isSelected;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getTab1Id() {
        return tab1Id;
    }

    public String getTab2Id() {
        return tab2Id;
    }

    public String getTab3Id() {
        return tab3Id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTab1Id(String tab1Id) {
        this.tab1Id = tab1Id;
    }

    public void setTab2Id(String tab2Id) {
        this.tab2Id = tab2Id;
    }

    public void setTab3Id(String tab3Id) {
        this.tab3Id = tab3Id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public RankingTabEntity() {
    }

    /**
     * Lists every field, including isSelected. RankingListPresenter logs it for each tab it scans.
     */
    @Override
    public String toString() {
        return "RankingTabEntity{" +
                "title='" + title + '\'' +
                ", tab1Id='" + tab1Id + '\'' +
                ", tab2Id='" + tab2Id + '\'' +
                ", tab3Id='" + tab3Id + '\'' +
                ", apiUrl='" + apiUrl + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.tab1Id);
        dest.writeString(this.tab2Id);
        dest.writeString(this.tab3Id);
        dest.writeString(this.apiUrl);
    }

    /**
     * Reads the five strings in write order. isSelected keeps its default of false.
     */
    protected RankingTabEntity(Parcel in) {
        this.title = in.readString();
        this.tab1Id = in.readString();
        this.tab2Id = in.readString();
        this.tab3Id = in.readString();
        this.apiUrl = in.readString();
    }

    public static final Parcelable.Creator<RankingTabEntity> CREATOR = new Parcelable.Creator<RankingTabEntity>() {
        @Override
        public RankingTabEntity createFromParcel(Parcel source) {
            return new RankingTabEntity(source);
        }

        @Override
        public RankingTabEntity[] newArray(int size) {
            return new RankingTabEntity[size];
        }
    };
}
