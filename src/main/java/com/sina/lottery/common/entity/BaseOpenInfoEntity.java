/*
 * Holds the extra fields a page-open request may carry, as public mutable fields covering lottery
 * draws, sports matches, experts, news, products and videos. It is Parcelable: writeToParcel and
 * the Parcel constructor move every field in one fixed order. toString prints most of the fields
 * in one line.
 */
package com.sina.lottery.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述: [openInfo] 中的字段
 */

public class BaseOpenInfoEntity implements Parcelable {

    public int type;
    public String title;
    public String content;
    public String url;

    public String discountType;  //折扣 1 打 2折 3折
    public String issueNo;
    public String lotteryType;
    /**
     * The ball lists may be null. They are parcelled with writeStringList and rebuilt with
     * createStringArrayList, which returns null for a null list and a new ArrayList otherwise.
     */
    public List<String> redBalls;
    public List<String> blueBalls;

    public String videoType; // youzhi jiaoxue jiantao
    public String packType;

    public String gameType; // 用于胜负彩、任九、比分、足彩资讯打开彩彩详情页 shengfucai 、renjiucai、bifen、zucai
    /**
     * A primitive long, moved with writeLong and readLong; it stays 0 when no value is set.
     */
    public long openTimestamp;

    // 用于足球篮球资讯打开彩彩详情页
    public String sportsType;
    public String matchId;

    public String expertId;

    public String tabId;// openType为12时使用

    /*新闻*/
    public String newsId;
    public String matchType; // MULTI：单关，C2：二串一，CR：四串一

    public String pdtIds;
    public String shareUrl;
    public String pdtType;  //1 单关产品，2 春季产品 3、二串一，4、四串一

    public int isFree;//0 非免费， 1 免费
    public String docId;

    public String desc;//业务侧商品描述字段

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and print as 'null' when unset, for example
        // title='null'. Lists print through their own toString, for example [01, 05].
        return "BaseOpenInfoEntity{" +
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
                ", pdtType='" + pdtType + '\'' +
                ", isFree=" + isFree +
                ", docId='" + docId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. The Parcel constructor reads the same fields in the
        // same sequence with matching int, long, string and string-list calls. A new field must be
        // added at the same position in both.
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
        dest.writeString(this.docId);
        dest.writeString(this.desc);
    }

    public BaseOpenInfoEntity() {
    }

    protected BaseOpenInfoEntity(Parcel in) {
        // The reads mirror writeToParcel one for one; reading out of order would misread every
        // later field.
        this.type = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.discountType = in.readString();
        this.issueNo = in.readString();
        this.lotteryType = in.readString();
        this.redBalls = in.createStringArrayList();
        this.blueBalls = in.createStringArrayList();
        this.videoType = in.readString();
        this.packType = in.readString();
        this.gameType = in.readString();
        this.openTimestamp = in.readLong();
        this.sportsType = in.readString();
        this.matchId = in.readString();
        this.expertId = in.readString();
        this.tabId = in.readString();
        this.newsId = in.readString();
        this.matchType = in.readString();
        this.pdtIds = in.readString();
        this.shareUrl = in.readString();
        this.pdtType = in.readString();
        this.isFree = in.readInt();
        this.docId = in.readString();
        this.desc = in.readString();
    }

    /**
     * Lets Parcel rebuild instances through the protected constructor and create typed arrays of a
     * given size.
     */
    public static final Parcelable.Creator<BaseOpenInfoEntity> CREATOR = new Parcelable.Creator<BaseOpenInfoEntity>() {
        @Override
        public BaseOpenInfoEntity createFromParcel(Parcel source) {
            return new BaseOpenInfoEntity(source);
        }

        @Override
        public BaseOpenInfoEntity[] newArray(int size) {
            return new BaseOpenInfoEntity[size];
        }
    };
}
