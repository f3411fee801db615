/*
 * Carries the new-user popup config between components as a Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them. requestCode is not written to the
 * parcel, so an unparcelled copy has it at 0. locationPos and requestCode are the only fields with
 * setters; every other field is read-only once loaded.
 */
package com.sina.lottery.gai.update.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The config's new-user popup: the dialog image and its links, the go-login banner of the main
 * screen (tipEvent*), the new-user coupon switch and time limit, and the new-user notification.
 * Flags are 1 for on.
 */
public class PopUpNewUserBean implements Parcelable {
    private String title;
    private String pic;
    private String width;
    private String height;
    private String androidUrl;
    private String androidOpenRoute;
    private int androidFlag;
    private int ifCloseBtn;
    private int ifTransparent;
    private String location;
    /**
     * locationPos is the one loaded field a caller may change afterwards, through setLocationPos.
     */
    private int locationPos;
    private String tipEventPic;
    private String tipEventWidth;
    private String tipEventHeight;
    private String tipAndroidOpenRoute;
    private String ifStart;
    private int limitHours;
    private String pushTitle;
    private String pushContent;
    private String pushUrl;
    /**
     * requestCode is set by a caller through setRequestCode and is neither read from nor written
     * to the parcel.
     */
    private int requestCode;
    /**
     * How often the popup shows: "1" first time only, "2" every time, "3" every time while logged
     * out, "4" once a day.
     */
    private String style;

    public PopUpNewUserBean() {
    }

    /**
     * These reads must match writeToParcel one for one, 21 values in the same sequence of strings
     * and ints. Moving or dropping one on either side shifts every later field.
     */
    protected PopUpNewUserBean(Parcel in) {
        title = in.readString();
        pic = in.readString();
        width = in.readString();
        height = in.readString();
        androidUrl = in.readString();
        androidOpenRoute = in.readString();
        androidFlag = in.readInt();
        ifCloseBtn = in.readInt();
        ifTransparent = in.readInt();
        location = in.readString();
        locationPos = in.readInt();
        tipEventPic = in.readString();
        tipEventWidth = in.readString();
        tipEventHeight = in.readString();
        tipAndroidOpenRoute = in.readString();
        // ifStart is parcelled as a string, while androidFlag, ifCloseBtn and ifTransparent are
        // ints.
        ifStart = in.readString();
        limitHours = in.readInt();
        pushTitle = in.readString();
        pushContent = in.readString();
        pushUrl = in.readString();
        style = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(pic);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(androidUrl);
        dest.writeString(androidOpenRoute);
        dest.writeInt(androidFlag);
        dest.writeInt(ifCloseBtn);
        dest.writeInt(ifTransparent);
        dest.writeString(location);
        dest.writeInt(locationPos);
        dest.writeString(tipEventPic);
        dest.writeString(tipEventWidth);
        dest.writeString(tipEventHeight);
        dest.writeString(tipAndroidOpenRoute);
        dest.writeString(ifStart);
        dest.writeInt(limitHours);
        dest.writeString(pushTitle);
        dest.writeString(pushContent);
        dest.writeString(pushUrl);
        dest.writeString(style);
    }

    @Override
    public int describeContents() {
        // 0 marks the contents as holding no file descriptors.
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the object from a Parcel. It calls
     * the protected constructor above.
     */
    public static final Creator<PopUpNewUserBean> CREATOR = new Creator<PopUpNewUserBean>() {
        @Override
        public PopUpNewUserBean createFromParcel(Parcel in) {
            return new PopUpNewUserBean(in);
        }

        @Override
        public PopUpNewUserBean[] newArray(int size) {
            return new PopUpNewUserBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getAndroidOpenRoute() {
        return androidOpenRoute;
    }

    public int getAndroidFlag() {
        return androidFlag;
    }

    public int getIfCloseBtn() {
        return ifCloseBtn;
    }

    public int getIfTransparent() {
        return ifTransparent;
    }

    public String getLocation() {
        return location;
    }

    public int getLocationPos() {
        return locationPos;
    }

    public void setLocationPos(int locationPos) {
        this.locationPos = locationPos;
    }

    public String getTipEventPic() {
        return tipEventPic;
    }

    public String getTipEventWidth() {
        return tipEventWidth;
    }

    public String getTipEventHeight() {
        return tipEventHeight;
    }

    public String getTipAndroidOpenRoute() {
        return tipAndroidOpenRoute;
    }

    public String getIfStart() {
        return ifStart;
    }

    public int getLimitHours() {
        return limitHours;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getStyle() {
        return style;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public String toString() {
        // The text shows only four fields; pictures' sizes, links and push texts are left out.
        return "PopUpNewUserBean{location=" + location + ", locationPos=" + locationPos
                + ", androidFlag=" + androidFlag + ", tipEventPic=" + tipEventPic + "}";
    }
}
