/*
 * Holds one profit product record and passes it between Android components as a Parcelable.
 * Product id and product type each have two fields. getPdtId and getPdtType return the camel-case
 * value and fall back to the underscore field when that value is null or empty. writeToParcel
 * writes through those getters, but the Parcel constructor reads only into the camel-case fields,
 * so after a round trip the resolved value sits in pdtId and pdtType and pdt_id and pdt_type are
 * null.
 */
package com.sina.lottery.gai.profit.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sina.lottery.gai.base.entity.BaseEntity;

public class ProfitProductListEntity extends BaseEntity implements Parcelable {

    /**
     * Read only through private getters as fallbacks for pdtId and pdtType; they are never written
     * to a Parcel directly.
     */
    private String pdt_id;
    private String pdt_type;

    private String icon;
    private String pdtId;
    private String issueNo;
    private String gameType;
    private String gameTypeCN;
    private String amount;
    private String pdtDesc;
    private String expireTime;
    private double backPro;
    private String pdtType;
    private String pdtName;
    private String tagCN;
    /**
     * Defaults to false and must not be null when writeToParcel runs, because it is unboxed there.
     */
    private Boolean isCanBuy = false;
    private String issueNoCN;
    private String id;
    /**
     * These two amounts have no accessors here and are only carried through the Parcel.
     */
    private String back_amount;
    private String charge_amount;

    public ProfitProductListEntity() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPdtId() {
        // If pdtId is "" and pdt_id is "123", the result is "123"; if both are empty, pdt_id's
        // value is returned as is.
        if (TextUtils.isEmpty(pdtId)) return getPdt_id();
        return pdtId;
    }

    public void setPdtId(String pdtId) {
        this.pdtId = pdtId;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGameTypeCN() {
        return gameTypeCN;
    }

    public void setGameTypeCN(String gameTypeCN) {
        this.gameTypeCN = gameTypeCN;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPdtDesc() {
        return pdtDesc;
    }

    public void setPdtDesc(String pdtDesc) {
        this.pdtDesc = pdtDesc;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public double getBackPro() {
        return backPro;
    }

    public void setBackPro(double backPro) {
        this.backPro = backPro;
    }

    public String getPdtType() {
        // Uses the same fallback as getPdtId: pdt_type is returned when pdtType is null or empty.
        if (TextUtils.isEmpty(pdtType)) return getPdt_type();
        return pdtType;
    }

    public void setPdtType(String pdtType) {
        this.pdtType = pdtType;
    }

    public String getPdtName() {
        return pdtName;
    }

    public void setPdtName(String pdtName) {
        this.pdtName = pdtName;
    }

    public String getTagCN() {
        return tagCN;
    }

    public void setTagCN(String tagCN) {
        this.tagCN = tagCN;
    }

    public Boolean getCanBuy() {
        return isCanBuy;
    }

    public void setCanBuy(Boolean canBuy) {
        isCanBuy = canBuy;
    }

    public String getIssueNoCN() {
        return issueNoCN;
    }

    public void setIssueNoCN(String issueNoCN) {
        this.issueNoCN = issueNoCN;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String getPdt_id() {
        return pdt_id;
    }

    public void setPdt_id(String pdt_id) {
        this.pdt_id = pdt_id;
    }

    private String getPdt_type() {
        return pdt_type;
    }

    public void setPdt_type(String pdt_type) {
        this.pdt_type = pdt_type;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; any change to one side must be
     * mirrored on the other, or the later fields shift.
     */
    protected ProfitProductListEntity(Parcel in) {
        icon = in.readString();
        pdtId = in.readString();
        issueNo = in.readString();
        gameType = in.readString();
        gameTypeCN = in.readString();
        amount = in.readString();
        pdtDesc = in.readString();
        expireTime = in.readString();
        backPro = in.readDouble();
        pdtType = in.readString();
        pdtName = in.readString();
        tagCN = in.readString();
        // Any nonzero byte becomes true; writeToParcel writes 1 or 0.
        isCanBuy = in.readByte() != 0;
        issueNoCN = in.readString();
        id = in.readString();
        back_amount = in.readString();
        charge_amount = in.readString();
    }

    /**
     * Android uses this factory to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ProfitProductListEntity> CREATOR = new Creator<ProfitProductListEntity>() {
        @Override
        public ProfitProductListEntity createFromParcel(Parcel in) {
            return new ProfitProductListEntity(in);
        }

        @Override
        public ProfitProductListEntity[] newArray(int size) {
            return new ProfitProductListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        // Writes the resolved id, so a value held only in pdt_id is stored as pdtId on the
        // receiving side.
        dest.writeString(getPdtId());
        dest.writeString(issueNo);
        dest.writeString(gameType);
        dest.writeString(gameTypeCN);
        dest.writeString(amount);
        dest.writeString(pdtDesc);
        dest.writeString(expireTime);
        dest.writeDouble(backPro);
        dest.writeString(getPdtType());
        dest.writeString(pdtName);
        dest.writeString(tagCN);
        dest.writeByte((byte) (isCanBuy ? 1 : 0));
        dest.writeString(issueNoCN);
        dest.writeString(id);
        dest.writeString(back_amount);
        dest.writeString(charge_amount);
    }
}
