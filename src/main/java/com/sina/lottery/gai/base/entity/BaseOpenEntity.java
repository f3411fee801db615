/*
 * Plain data holder with public fields, made Parcelable so it can be passed between Android
 * components. writeToParcel writes every field in one fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR is the hook the platform uses to rebuild instances.
 * toString is for logging and leaves out pdtType and isFree.
 */
package com.sina.lottery.gai.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaseOpenEntity implements Parcelable {

    public int type;
    public int isFree;
    public String title;
    public String content;
    public String url;

    public String discountType;

    public String issueNo;
    public String lotteryType;
    /**
     * May be null; writeStringList and createStringArrayList carry a null list through as null
     * rather than as an empty list.
     */
    public List<String> redBalls;
    public List<String> blueBalls;

    public String videoType;

    public String packType;
    public String gameType;

    public long openTimestamp;

    public String sportsType;
    public String matchId;
    public String expertId;

    public String tabId;
    public String newsId;
    public String matchType;
    public String pdtIds;
    public String shareUrl;
    public String pdtType;

    /**
     * Reads must mirror writeToParcel exactly, field for field and type for type. A Parcel stores
     * no field names, so a swapped or missing read shifts every later value. isFree is read last
     * because it is written last, not where it is declared.
     */
    protected BaseOpenEntity(Parcel in) {
        type = in.readInt();
        title = in.readString();
        content = in.readString();
        url = in.readString();
        discountType = in.readString();
        issueNo = in.readString();
        lotteryType = in.readString();
        redBalls = in.createStringArrayList();
        blueBalls = in.createStringArrayList();
        videoType = in.readString();
        packType = in.readString();
        gameType = in.readString();
        openTimestamp = in.readLong();
        sportsType = in.readString();
        matchId = in.readString();
        expertId = in.readString();
        tabId = in.readString();
        newsId = in.readString();
        matchType = in.readString();
        pdtIds = in.readString();
        shareUrl = in.readString();
        pdtType = in.readString();
        isFree = in.readInt();
    }

    @Override
    public String toString() {
        return "BaseOpenEntity{" +
            "type=" + type +
            ", title='" + title + '\'' +
            ", content='" + content + '\'' +
            ", url='" + url + '\'' +
            ", discountType='" + discountType + '\'' +
            ", issueNo='" + issueNo + '\'' +
            ", lotteryType='" + lotteryType + '\'' +
            ", redBalls=" + redBalls +
            ", blueBalls=" + blueBalls +
            ", videoType='" + videoType + '\'' +
            ", packType='" + packType + '\'' +
            ", gameType='" + gameType + '\'' +
            ", openTimestamp=" + openTimestamp +
            ", sportsType='" + sportsType + '\'' +
            ", matchId='" + matchId + '\'' +
            ", expertId='" + expertId + '\'' +
            ", tabId='" + tabId + '\'' +
            ", newsId='" + newsId + '\'' +
            ", matchType='" + matchType + '\'' +
            ", pdtIds='" + pdtIds + '\'' +
            ", shareUrl='" + shareUrl + '\'' +
            '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be appended here and read at the matching point in the
        // constructor.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeString(this.discountType);
        dest.writeString(this.issueNo);
        dest.writeString(this.lotteryType);
        dest.writeStringList(this.redBalls);
        dest.writeStringList(this.blueBalls);
        dest.writeString(this.videoType);
        dest.writeString(this.packType);
        dest.writeString(this.gameType);
        dest.writeLong(this.openTimestamp);
        dest.writeString(this.sportsType);
        dest.writeString(this.matchId);
        dest.writeString(this.expertId);
        dest.writeString(this.tabId);
        dest.writeString(this.newsId);
        dest.writeString(this.matchType);
        dest.writeString(this.pdtIds);
        dest.writeString(this.shareUrl);
        dest.writeString(this.pdtType);
        dest.writeInt(this.isFree);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<BaseOpenEntity> CREATOR = new Parcelable
        .Creator<BaseOpenEntity>() {
        @Override
        public BaseOpenEntity createFromParcel(Parcel in) {
            // No other constructor is declared, so outside this package and its subclasses,
            // instances are built only through this creator.
            return new BaseOpenEntity(in);
        }

        @Override
        public BaseOpenEntity[] newArray(int size) {
            // Returns an array of nulls for the platform to fill when unparcelling arrays.
            return new BaseOpenEntity[size];
        }
    };
}
