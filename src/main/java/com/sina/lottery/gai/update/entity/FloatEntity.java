/*
 * Holds one floating-window record. It has title, image and link strings, Android and iOS show
 * flags with start and end strings, a close-button flag, a location string and index, and an
 * Android route. It implements Parcelable: the Parcel constructor reads the fourteen fields in the
 * order writeToParcel writes them, so the two must change together. The two flags held as Boolean
 * objects start false and travel as single bytes.
 */
package com.sina.lottery.gai.update.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页浮窗
 */
public class FloatEntity implements Parcelable {

    //浮窗标题
    private String title;
    //浮窗图片
    private String pic;
    //跳转的url链接
    private String url;
    //跳转的url链接
    private String androidUrl;
    //是否有关闭按钮,默认false
    private Boolean ifCloseBtn=false;
    //位置
    private String location;
    //android端开始时间
    private String androidStart;
    //android端结束时间
    private String androidEnd;
    //iOS端是否展示
    private int iOSFlag;
    //iOS端开始时间
    private String iOSStart;
    //iOS端结束时间
    private String iOSEnd;

    //跳转路由
    private String androidOpenRoute;
    //位置变换参数
    private int locationPos;

    public String getAndroidEnd() {
        return androidEnd;
    }

    /**
     * Returns a primitive, so the Boolean field is unboxed and must hold a value when this is
     * called.
     */
    public boolean getAndroidFlag() {
        return androidFlag;
    }

    //android端是否展示
    private Boolean androidFlag=false;

    public String getAndroidOpenRoute() {
        return androidOpenRoute;
    }

    public String getAndroidStart() {
        return androidStart;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getIOSEnd() {
        return iOSEnd;
    }

    /**
     * An int, unlike the Android flag, and parceled with writeInt.
     */
    public int getIOSFlag() {
        return iOSFlag;
    }

    public String getIOSStart() {
        return iOSStart;
    }

    /**
     * Unboxes the Boolean field, so it must hold a value when this is called.
     */
    public boolean getIfCloseBtn() {
        return ifCloseBtn;
    }

    public String getLocation() {
        return location;
    }

    public int getLocationPos() {
        return locationPos;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAndroidEnd(String androidEnd) {
        this.androidEnd = androidEnd;
    }

    /**
     * Takes a primitive, which autoboxes into the Boolean field.
     */
    public void setAndroidFlag(boolean androidFlag) {
        this.androidFlag = androidFlag;
    }

    public void setAndroidOpenRoute(String androidOpenRoute) {
        this.androidOpenRoute = androidOpenRoute;
    }

    public void setAndroidStart(String androidStart) {
        this.androidStart = androidStart;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setIOSEnd(String IOSEnd) {
        iOSEnd = IOSEnd;
    }

    public void setIOSFlag(int IOSFlag) {
        iOSFlag = IOSFlag;
    }

    public void setIOSStart(String IOSStart) {
        iOSStart = IOSStart;
    }

    public void setIfCloseBtn(boolean ifCloseBtn) {
        this.ifCloseBtn = ifCloseBtn;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationPos(int locationPos) {
        this.locationPos = locationPos;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Field initializers run before this body, so both Boolean flags are false until the reads
     * below replace them.
     */
    protected FloatEntity(Parcel in) {
        title = in.readString();
        pic = in.readString();
        url = in.readString();
        androidUrl = in.readString();
        location = in.readString();
        androidStart = in.readString();
        androidEnd = in.readString();
        iOSFlag = in.readInt();
        iOSStart = in.readString();
        iOSEnd = in.readString();
        // Any nonzero byte reads back as true.
        ifCloseBtn = in.readByte() != 0;
        androidFlag = in.readByte() != 0;
        androidOpenRoute = in.readString();
        locationPos = in.readInt();
    }

    /**
     * Parcelable needs this static CREATOR; it delegates to the Parcel constructor above.
     */
    public static final Creator<FloatEntity> CREATOR = new Creator<FloatEntity>() {
        @Override
        public FloatEntity createFromParcel(Parcel in) {
            return new FloatEntity(in);
        }

        @Override
        public FloatEntity[] newArray(int size) {
            return new FloatEntity[size];
        }
    };

    @Override
    public String toString() {
        return "FloatEntity{" +
                "title='" + title + '\'' +
                ", pic='" + pic + '\'' +
                ", url='" + url + '\'' +
                ", androidUrl='" + androidUrl + '\'' +
                ", ifCloseBtn=" + ifCloseBtn +
                ", location='" + location + '\'' +
                ", androidFlag=" + androidFlag +
                ", androidStart='" + androidStart + '\'' +
                ", androidEnd='" + androidEnd + '\'' +
                ", iOSFlag=" + iOSFlag +
                ", iOSStart='" + iOSStart + '\'' +
                ", iOSEnd='" + iOSEnd + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor one for one.
        dest.writeString(title);
        dest.writeString(pic);
        dest.writeString(url);
        dest.writeString(androidUrl);
        dest.writeString(location);
        dest.writeString(androidStart);
        dest.writeString(androidEnd);
        dest.writeInt(iOSFlag);
        dest.writeString(iOSStart);
        dest.writeString(iOSEnd);
        // Each Boolean flag is unboxed and written as 1 or 0.
        dest.writeByte((byte) (ifCloseBtn ? 1 : 0));
        dest.writeByte((byte) (androidFlag ? 1 : 0));
        dest.writeString(androidOpenRoute);
        dest.writeInt(locationPos);
    }
}
