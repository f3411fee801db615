/*
 * Holds the settings of one popup (image, size, target URLs, close and transparency switches,
 * display style, per-platform flags and time windows, location) and moves it between Android
 * components through Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order and types, since a Parcel is read by position; a new field has to go in
 * at the same position in both. requestCode is a public field outside the parcelled set, so a copy
 * rebuilt from a Parcel starts with requestCode 0.
 */
package com.sina.lottery.gai.update.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PopupEntity implements Parcelable {
    private String title;
    private String pic;
    private String width;
    private String height;
    private String url;
    private String androidUrl;
    private String ifCloseBtn;
    private String ifTransparent;
    private String style;
    /**
     * Boxed Boolean that may hold null; getAndroidFlag and writeToParcel both treat null as false.
     */
    private Boolean androidFlag = false;
    private String androidStart;
    private String androidEnd;
    private int iOSFlag;
    private String iOSStart;
    private String iOSEnd;
    private String androidOpenRoute;
    private String location;
    private int locationPos;

    /**
     * Public and outside the Parcel format; callers set it directly and read it as
     * bean.requestCode when building the dialog.
     */
    public int requestCode;

    /**
     * Reads fields in the order writeToParcel wrote them: androidFlag comes as one byte after
     * iOSEnd, not next to the other Android fields, and the int fields use readInt.
     */
    protected PopupEntity(Parcel in) {
        title = in.readString();
        pic = in.readString();
        width = in.readString();
        height = in.readString();
        url = in.readString();
        androidUrl = in.readString();
        ifCloseBtn = in.readString();
        ifTransparent = in.readString();
        style = in.readString();
        androidStart = in.readString();
        androidEnd = in.readString();
        iOSFlag = in.readInt();
        iOSStart = in.readString();
        iOSEnd = in.readString();
        byte tmpAndroidFlag = in.readByte();
        // Any nonzero byte yields true; writeToParcel only writes 0 or 1, with 0 standing for both
        // false and null.
        androidFlag = tmpAndroidFlag == 0 ? false : true;
        androidOpenRoute = in.readString();
        location = in.readString();
        locationPos = in.readInt();
    }

    public String getAndroidEnd() {
        return androidEnd;
    }

    /**
     * Unboxes with a null guard, so callers always get a primitive: null or false both give false.
     */
    public boolean getAndroidFlag() {
        return androidFlag == null ? false : androidFlag;
    }

    public String getAndroidOpenRoute() {
        return androidOpenRoute;
    }

    public String getAndroidStart() {
        return androidStart;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getHeight() {
        return height;
    }

    public String getIOSEnd() {
        return iOSEnd;
    }

    public int getIOSFlag() {
        return iOSFlag;
    }

    public String getIOSStart() {
        return iOSStart;
    }

    public String getIfCloseBtn() {
        return ifCloseBtn;
    }

    public String getIfTransparent() {
        return ifTransparent;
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

    public String getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public void setAndroidEnd(String androidEnd) {
        this.androidEnd = androidEnd;
    }

    /**
     * Takes a primitive boolean, so the boxed field receives true or false here, never null.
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

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIOSEnd(String iOSEnd) {
        this.iOSEnd = iOSEnd;
    }

    public void setIOSFlag(int iOSFlag) {
        this.iOSFlag = iOSFlag;
    }

    public void setIOSStart(String iOSStart) {
        this.iOSStart = iOSStart;
    }

    public void setIfCloseBtn(String ifCloseBtn) {
        this.ifCloseBtn = ifCloseBtn;
    }

    public void setIfTransparent(String ifTransparent) {
        this.ifTransparent = ifTransparent;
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

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "PopupEntity{" +
                "title='" + title + '\'' +
                ", pic='" + pic + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", url='" + url + '\'' +
                ", androidUrl='" + androidUrl + '\'' +
                ", ifCloseBtn='" + ifCloseBtn + '\'' +
                ", ifTransparent='" + ifTransparent + '\'' +
                ", style='" + style + '\'' +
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
        // Returns 0 because the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(pic);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(url);
        dest.writeString(androidUrl);
        dest.writeString(ifCloseBtn);
        dest.writeString(ifTransparent);
        dest.writeString(style);
        dest.writeString(androidStart);
        dest.writeString(androidEnd);
        // Ints are written with writeInt so the reader's readInt calls line up at the same
        // positions.
        dest.writeInt(iOSFlag);
        dest.writeString(iOSStart);
        dest.writeString(iOSEnd);
        // One byte carries the nullable flag: 1 for true, 0 for false or null.
        if (androidFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) (androidFlag ? 1 : 0));
        }
        dest.writeString(androidOpenRoute);
        dest.writeString(location);
        dest.writeInt(locationPos);
    }

    /**
     * Required by the Parcelable contract; Android calls createFromParcel to rebuild instances
     * through the protected constructor, and newArray for typed arrays.
     */
    public static final Creator<PopupEntity> CREATOR = new Creator<PopupEntity>() {
        @Override
        public PopupEntity createFromParcel(Parcel in) {
            return new PopupEntity(in);
        }

        @Override
        public PopupEntity[] newArray(int size) {
            return new PopupEntity[size];
        }
    };
}
