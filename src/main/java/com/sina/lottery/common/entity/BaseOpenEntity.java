/*
 * Carries the data for opening a page: a type code, a route, a URL, a title, a source tag and a
 * nested BaseOpenInfoEntity with further fields. It is a plain bean with getters and setters. It
 * can be passed between Android components as a Parcelable, with writeToParcel and the Parcel
 * constructor kept in the same field order.
 */
package com.sina.lottery.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 所有页面跳转数据实体
 */

public class BaseOpenEntity extends BaseEntity implements Parcelable {

    /**
     * openType 取值：
     * 1、跳转内部h5页面
     * 2、打开原生资讯详情页
     * 3、打开外部URL
     * 4、打开彩票详情页
     * 5、打开彩彩详情页
     * 7、打开足球或篮球详情页
     * 8、打开原生产品订单页
     * 9、打开原生资金页
     * 10、打开购彩页
     * 11、什么都不干 仅共享参数
     * 12、进入产品列表tab页
     */
    private BaseOpenInfoEntity openInfo;
    private String openRoute;   // 跳转路由
    private String openType;
    private String url;
    private String title;
    private String source;    // 自定义渠道字段

    public BaseOpenInfoEntity getOpenInfo() {
        return openInfo;
    }

    public String getOpenRoute() {
        return openRoute;
    }

    public String getOpenType() {
        return openType;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setOpenInfo(BaseOpenInfoEntity openInfo) {
        this.openInfo = openInfo;
    }

    public void setOpenRoute(String openRoute) {
        this.openRoute = openRoute;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is openType, openInfo, url, openRoute, title, source, which is not the
        // declaration order. The Parcel constructor reads in this same order, so a change to one
        // must be made to the other or the fields shift.
        dest.writeString(this.openType);
        dest.writeParcelable(this.openInfo, flags);
        dest.writeString(this.url);
        dest.writeString(this.openRoute);
        dest.writeString(this.title);
        dest.writeString(this.source);
    }

    public BaseOpenEntity() {
    }

    protected BaseOpenEntity(Parcel in) {
        this.openType = in.readString();
        // openInfo needs BaseOpenInfoEntity's class loader so that readParcelable can find its
        // CREATOR. A null openInfo written by writeParcelable reads back as null.
        this.openInfo = in.readParcelable(BaseOpenInfoEntity.class.getClassLoader());
        this.url = in.readString();
        this.openRoute = in.readString();
        this.title = in.readString();
        this.source = in.readString();
    }

    public static final Parcelable.Creator<BaseOpenEntity> CREATOR = new Parcelable.Creator<BaseOpenEntity>() {
        @Override
        public BaseOpenEntity createFromParcel(Parcel source) {
            return new BaseOpenEntity(source);
        }

        @Override
        public BaseOpenEntity[] newArray(int size) {
            return new BaseOpenEntity[size];
        }
    };
}
