/*
 * Holds one coupon as shown in the order discount list: display strings for value, unit, type,
 * dates and product limits, prices, and flags for availability and selection. Availability is kept
 * twice, as the int avail and the boolean isAvail. The two setAvail overloads each update a
 * different one of these, and the list adapter reads only isAvail. Parceling builds on
 * BaseOpenEntity: writeToParcel calls super first and the Parcel constructor calls super(in)
 * first, then both walk the same field order. The three public fields have no accessors but are
 * still parceled.
 */
package com.sina.lottery.gai.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sina.lottery.common.entity.BaseOpenEntity;

/**
 * @描述 优惠券
 */
public class DiscountsCouponsEntity extends BaseOpenEntity {

    private String couponValue;
    private String couponUnitExtra;
    private String getDateDesc;
    private String couponProductLimitDesc;
    private String couponTypeCn;
    private String availDays;
    private String couponId;
    private String is_packet;
    private String packetId;
    private String useDateDesc;
    /**
     * The list adapter compares this against "1" to "4" to pick the title badge color.
     */
    private String couponType;
    private String _free;
    private int checked;
    private String couponUnit;
    private String oldPrice;
    private String salePrice;
    private String symbol;
    /**
     * Shown under the row only when isAvail is false.
     */
    private String unavailableReason;
    private String channelDesc;
    /**
     * The field comment gives 1 for usable and 0 for unusable. It defaults to 1 and is never
     * derived from or synced with isAvail.
     */
    private int avail = 1; //是否可用 1：可用 0：不可用
    /**
     * Defaults to true, so a coupon counts as usable until it is set false through
     * setAvail(boolean).
     */
    private boolean isAvail = true; //是否可用
    /**
     * Drives the check mark in the list row.
     */
    private boolean isSelected = false; //是否被选择
    private boolean canUsed = false; //是否可用
    public String priceCalDesc;
    public String couponSrcType; // 优惠券来源类型
    public String couponSrcTypeCn; // 优惠券来源类型描述

    public int getAvail() {
        return avail;
    }

    public String getAvailDays() {
        return availDays;
    }

    public String getChannelDesc() {
        return channelDesc;
    }

    public int getChecked() {
        return checked;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponProductLimitDesc() {
        return couponProductLimitDesc;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponTypeCn() {
        return couponTypeCn;
    }

    public String getCouponUnit() {
        return couponUnit;
    }

    public String getCouponUnitExtra() {
        return couponUnitExtra;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getGetDateDesc() {
        return getDateDesc;
    }

    public String getIs_packet() {
        return is_packet;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPacketId() {
        return packetId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getUnavailableReason() {
        return unavailableReason;
    }

    public String getUseDateDesc() {
        return useDateDesc;
    }

    public String get_free() {
        return _free;
    }

    /**
     * Returns the boolean field directly. For example, setAvail(0) still leaves this returning
     * true.
     */
    public boolean isAvail() {
        return isAvail;
    }

    public boolean isCanUsed() {
        return canUsed;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Updates only the int flag, not isAvail.
     */
    public void setAvail(int avail) {
        this.avail = avail;
    }

    public void setAvailDays(String availDays) {
        this.availDays = availDays;
    }

    public void setCanUsed(boolean canUsed) {
        this.canUsed = canUsed;
    }

    public void setChannelDesc(String channelDesc) {
        this.channelDesc = channelDesc;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponProductLimitDesc(String couponProductLimitDesc) {
        this.couponProductLimitDesc = couponProductLimitDesc;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeCn(String couponTypeCn) {
        this.couponTypeCn = couponTypeCn;
    }

    public void setCouponUnit(String couponUnit) {
        this.couponUnit = couponUnit;
    }

    public void setCouponUnitExtra(String couponUnitExtra) {
        this.couponUnitExtra = couponUnitExtra;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public void setGetDateDesc(String getDateDesc) {
        this.getDateDesc = getDateDesc;
    }

    public void setIs_packet(String is_packet) {
        this.is_packet = is_packet;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Read by the list adapter to show or hide the check mark.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUnavailableReason(String unavailableReason) {
        this.unavailableReason = unavailableReason;
    }

    public void setUseDateDesc(String useDateDesc) {
        this.useDateDesc = useDateDesc;
    }

    public void set_free(String _free) {
        this._free = _free;
    }

    @Override
    public String toString() {
        // The printed labels differ from the field names. For example, couponValue prints as
        // "free" and unavailableReason as "errDesc". priceCalDesc and the two source-type fields
        // are not printed.
        return "DiscountsCouponsEntity{" +
                "free='" + couponValue + '\'' +
                ", freeDesc='" + couponUnitExtra + '\'' +
                ", getExpireDesc='" + getDateDesc + '\'' +
                ", availProduct='" + couponProductLimitDesc + '\'' +
                ", freeType='" + couponTypeCn + '\'' +
                ", availDays='" + availDays + '\'' +
                ", couponId='" + couponId + '\'' +
                ", is_packet='" + is_packet + '\'' +
                ", packetId='" + packetId + '\'' +
                ", useDateDesc='" + useDateDesc + '\'' +
                ", _freeType='" + couponType + '\'' +
                ", _free='" + _free + '\'' +
                ", checked=" + checked +
                ", freeUnit='" + couponUnit + '\'' +
                ", oldPrice='" + oldPrice + '\'' +
                ", newPrice='" + salePrice + '\'' +
                ", symbol='" + symbol + '\'' +
                ", errDesc='" + unavailableReason + '\'' +
                ", channelDesc='" + channelDesc + '\'' +
                ", avail=" + avail +
                ", isAvail=" + isAvail +
                ", isSelected=" + isSelected +
                ", canUsed=" + canUsed +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields come first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(couponValue);
        dest.writeString(couponUnitExtra);
        dest.writeString(getDateDesc);
        dest.writeString(couponProductLimitDesc);
        dest.writeString(couponTypeCn);
        dest.writeString(availDays);
        dest.writeString(couponId);
        dest.writeString(is_packet);
        dest.writeString(packetId);
        dest.writeString(useDateDesc);
        dest.writeString(couponType);
        dest.writeString(_free);
        dest.writeInt(checked);
        dest.writeString(couponUnit);
        dest.writeString(oldPrice);
        dest.writeString(salePrice);
        dest.writeString(symbol);
        dest.writeString(unavailableReason);
        dest.writeString(channelDesc);
        // The int flag is followed by the three booleans, each written as a byte of 1 or 0.
        dest.writeInt(avail);
        dest.writeByte((byte) (isAvail ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (canUsed ? 1 : 0));
        // The three public fields are written last and must stay last on the read side too.
        dest.writeString(priceCalDesc);
        dest.writeString(couponSrcType);
        dest.writeString(couponSrcTypeCn);
    }
    /**
     * Mirrors writeToParcel field for field. Any change in order or count shifts every later
     * value.
     */
    protected DiscountsCouponsEntity(Parcel in) {
        super(in);
        couponValue = in.readString();
        couponUnitExtra = in.readString();
        getDateDesc = in.readString();
        couponProductLimitDesc = in.readString();
        couponTypeCn = in.readString();
        availDays = in.readString();
        couponId = in.readString();
        is_packet = in.readString();
        packetId = in.readString();
        useDateDesc = in.readString();
        couponType = in.readString();
        _free = in.readString();
        checked = in.readInt();
        couponUnit = in.readString();
        oldPrice = in.readString();
        salePrice = in.readString();
        symbol = in.readString();
        unavailableReason = in.readString();
        channelDesc = in.readString();
        avail = in.readInt();
        // Any nonzero byte reads back as true.
        isAvail = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        canUsed = in.readByte() != 0;
        priceCalDesc = in.readString();
        couponSrcType = in.readString();
        couponSrcTypeCn  = in.readString();
    }

    /**
     * Also used by DiscountPackageEntity to rebuild its coupon list.
     */
    public static final Parcelable.Creator<DiscountsCouponsEntity> CREATOR = new Parcelable.Creator<DiscountsCouponsEntity>() {
        @Override
        public DiscountsCouponsEntity createFromParcel(Parcel in) {
            return new DiscountsCouponsEntity(in);
        }

        @Override
        public DiscountsCouponsEntity[] newArray(int size) {
            return new DiscountsCouponsEntity[size];
        }
    };

    /**
     * This overload sets the boolean isAvail, which the adapter reads, not the int avail.
     */
    public void setAvail(boolean avail) {
        isAvail = avail;
    }
}
