/*
 * Holds a coupon package (id, name, detail, flags and its list of coupons) and can travel through
 * an Android Parcel. The JSON key "id" is mapped onto packageId. writeToParcel and the Parcel
 * constructor must handle fields in the same order, so adding a field means updating both.
 */
package com.sina.lottery.gai.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sina.lottery.base.json.JsonAttribute;
import com.sina.lottery.common.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券包
 */
public class DiscountPackageEntity extends BaseEntity implements Parcelable {

    /**
     * Filled from the JSON key "id" rather than "packageId".
     */
    @JsonAttribute(value = "id")
    private String packageId;
    private int isPacket;
    private String name;
    private String detail;
    private String autoReceive;
    /**
     * The field initializer runs before the Parcel constructor's body, so the list already exists
     * when readTypedList fills it.
     */
    private List<DiscountsCouponsEntity> coupons = new ArrayList<>();
    private String type;

    /**
     * Reads fields in exactly the order writeToParcel writes them: a string, an int, three
     * strings, the typed coupon list, then a string. Any mismatch shifts every later read.
     */
    protected DiscountPackageEntity(Parcel in) {
        packageId = in.readString();
        isPacket = in.readInt();
        name = in.readString();
        detail = in.readString();
        autoReceive = in.readString();
        // Each coupon is rebuilt through DiscountsCouponsEntity.CREATOR.
        in.readTypedList(coupons, DiscountsCouponsEntity.CREATOR);
        type = in.readString();
    }

    public static final Creator<DiscountPackageEntity> CREATOR = new Creator<DiscountPackageEntity>() {
        @Override
        public DiscountPackageEntity createFromParcel(Parcel in) {
            return new DiscountPackageEntity(in);
        }

        @Override
        public DiscountPackageEntity[] newArray(int size) {
            return new DiscountPackageEntity[size];
        }
    };

    public String getAutoReceive() {
        return autoReceive;
    }

    public List<DiscountsCouponsEntity> getCoupons() {
        return coupons;
    }

    public String getDetail() {
        return detail;
    }

    public int getIsPacket() {
        return isPacket;
    }

    public String getName() {
        return name;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getType() {
        return type;
    }

    public void setAutoReceive(String autoReceive) {
        this.autoReceive = autoReceive;
    }

    public void setCoupons(List<DiscountsCouponsEntity> coupons) {
        this.coupons = coupons;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setIsPacket(int isPacket) {
        this.isPacket = isPacket;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The output labels detail as "desc".
        return "DiscountPackageEntity{" +
                "packageId='" + packageId + '\'' +
                ", isPacket=" + isPacket +
                ", name='" + name + '\'' +
                ", desc='" + detail + '\'' +
                ", auto_receive=" + autoReceive +
                ", type='" + type + '\'' +
                ", coupons=" + coupons +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageId);
        dest.writeInt(isPacket);
        dest.writeString(name);
        dest.writeString(detail);
        dest.writeString(autoReceive);
        // Each coupon writes itself with its own writeToParcel.
        dest.writeTypedList(coupons);
        dest.writeString(type);
    }
}
