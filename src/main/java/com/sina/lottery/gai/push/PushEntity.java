/*
 * Carries one decoded push message: match, news, product and share fields, plus an openRoute
 * expression for router navigation, on top of the open-info fields inherited from
 * BaseOpenInfoEntity. It is Parcelable so that a notification's tap intent can carry the whole
 * entity to MainActivity. toAnalyticsParam turns it into the parameter map sent with push
 * analytics events.
 */
package com.sina.lottery.gai.push;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sina.lottery.common.entity.BaseOpenInfoEntity;

import java.util.HashMap;

/**
 * 推送消息实体类
 */
public class PushEntity extends BaseOpenInfoEntity implements Parcelable {

    public String matchid;
    public String matchtype;
    public String newsid;
    public String pdtids;
    public String shareurl;

    //用于跳转Router的路由表达式
    public String openRoute;

    @Override
    public String toString() {
        return "PushEntity{" +
                ", matchid='" + matchid + '\'' +
                ", matchtype='" + matchtype + '\'' +
                ", newsid='" + newsid + '\'' +
                ", pdtids='" + pdtids + '\'' +
                ", shareurl='" + shareurl + '\'' +
                '}' + super.toString();
    }

    /**
     * Only values that are set go in: type when positive, and each string when non-empty. For
     * example, type 11 with lotteryType "kl8" and nothing else yields {type=11, lotterytype=kl8}.
     * Some keys differ in case from the field names (matchId, newsID, lotterytype, videotype).
     */
    public HashMap<String, String> toAnalyticsParam() {
        HashMap<String, String> PushArriveclient = new HashMap<>();
        if (type > 0) {
            PushArriveclient.put("type", String.valueOf(type));
        }
        if (!TextUtils.isEmpty(matchid)) {
            PushArriveclient.put("matchId", matchid);
        }
        if (!TextUtils.isEmpty(newsid)) {
            PushArriveclient.put("newsID", newsid);
        }
        if (!TextUtils.isEmpty(url)) {
            PushArriveclient.put("url", url);
        }
        if (!TextUtils.isEmpty(lotteryType)) {
            PushArriveclient.put("lotterytype", lotteryType);
        }
        if (!TextUtils.isEmpty(videoType)) {
            PushArriveclient.put("videotype", videoType);
        }
        return PushArriveclient;
    }

    public PushEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first. The reads in the Parcel constructor must follow
        // this exact order, so a field added here needs a matching read at the same position
        // there.
        super.writeToParcel(dest, flags);
        dest.writeString(this.matchid);
        dest.writeString(this.matchtype);
        dest.writeString(this.newsid);
        dest.writeString(this.pdtids);
        dest.writeString(this.shareurl);
        dest.writeString(this.openRoute);
    }

    protected PushEntity(Parcel in) {
        super(in);
        this.matchid = in.readString();
        this.matchtype = in.readString();
        this.newsid = in.readString();
        this.pdtids = in.readString();
        this.shareurl = in.readString();
        this.openRoute = in.readString();
    }

    /**
     * Used by the platform to rebuild the entity from the intent extra.
     */
    public static final Creator<PushEntity> CREATOR = new Creator<PushEntity>() {
        @Override
        public PushEntity createFromParcel(Parcel source) {
            return new PushEntity(source);
        }

        @Override
        public PushEntity[] newArray(int size) {
            return new PushEntity[size];
        }
    };
}
