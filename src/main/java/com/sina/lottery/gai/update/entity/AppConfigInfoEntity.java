/*
 * Holds app configuration values: update details, audit, payment and hotfix switches, tab and time
 * fields, popup, new-user popup and floating-window entities, a mourning flag, two match-list poll
 * times and a web download URL. It implements Parcelable. Parcel keeps no field names, so
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order.
 * Nested objects go through their own CREATORs. Some values have getters and setters, and the rest
 * are public fields read directly.
 */
package com.sina.lottery.gai.update.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sina.lottery.base.json.JsonAttribute;
import com.sina.lottery.common.entity.BaseEntity;

import java.util.List;

public class AppConfigInfoEntity extends BaseEntity implements Parcelable {

    /**
     * Nested record parceled through its own CREATOR; a null value is written as null and read
     * back as null.
     */
    private UpdateInfoBean latestVersionInfo;
    //是否有新版本 boolean
    private boolean upgrade;
    //审核开关
    @JsonAttribute("androidAuditSwitch")
    private boolean isChecked;
    //支付宝开关
    private boolean androidAlipaySwitch;
    //微信支付开关
    private boolean androidWxpaySwitch;
    //android 热更新开关控制: true为开
    private boolean androidHotfixSwitch;
    //是否更新过TAB 开关
    private boolean isUpdateTab;
    private long updateTime;
    //弹窗
    private PopupEntity popup;
    //浮窗
    private FloatEntity floatingWindow;
    //用户协议版本号
    private int userAgreementVerno;
    //哀悼模式
    public String isMourn;
    //比赛列表轮询时间
    public int KFootballMatchListPollTime;
    public int KBasketballMatchListPollTime;
    //新用户弹窗
    public PopUpNewUserBean popupNewUser;
    public String androidWebDownloadUrl;
    //优惠券价格开关
    public String androidCouponPriceSwitch;

    /**
     * Reads values in the exact order writeToParcel writes them. That order is the upgrade byte,
     * four nested objects, the tab byte, the time, four switch bytes, the agreement number, the
     * mourn string, two poll times and the download URL. Moving or adding a field on one side only
     * shifts every later read.
     */
    protected AppConfigInfoEntity(Parcel in) {
        // Booleans travel as one byte; writeToParcel stores 1 or 0, and any nonzero byte reads
        // back as true.
        upgrade = in.readByte() != 0;
        // Each nested read passes that class's loader so its CREATOR can be found.
        latestVersionInfo = in.readParcelable(UpdateInfoBean.class.getClassLoader());
        popup = in.readParcelable(PopupEntity.class.getClassLoader());
        popupNewUser = in.readParcelable(PopUpNewUserBean.class.getClassLoader());
        floatingWindow = in.readParcelable(FloatEntity.class.getClassLoader());
        isUpdateTab = in.readByte() != 0;
        updateTime = in.readLong();
        isChecked = in.readByte() != 0;
        androidAlipaySwitch = in.readByte() != 0;
        androidWxpaySwitch = in.readByte() != 0;
        androidHotfixSwitch = in.readByte() != 0;
        userAgreementVerno = in.readInt();
        isMourn = in.readString();
        KFootballMatchListPollTime = in.readInt();
        KBasketballMatchListPollTime = in.readInt();
        androidWebDownloadUrl = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR. createFromParcel delegates to the Parcel constructor,
     * and newArray only sizes an empty array.
     */
    public static final Creator<AppConfigInfoEntity> CREATOR = new Creator<AppConfigInfoEntity>() {
        @Override
        public AppConfigInfoEntity createFromParcel(Parcel in) {
            return new AppConfigInfoEntity(in);
        }

        @Override
        public AppConfigInfoEntity[] newArray(int size) {
            return new AppConfigInfoEntity[size];
        }
    };

    public FloatEntity getFloatingWindow() {
        return floatingWindow;
    }

    public UpdateInfoBean getLatestVersionInfo() {
        return latestVersionInfo;
    }

    public PopupEntity getPopup() {
        return popup;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserAgreementVerno() {
        return userAgreementVerno;
    }

    public boolean isAndroidAlipaySwitch() {
        return androidAlipaySwitch;
    }

    public boolean isAndroidHotfixSwitch() {
        return androidHotfixSwitch;
    }

    public boolean isAndroidWxpaySwitch() {
        return androidWxpaySwitch;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isUpdateTab() {
        return isUpdateTab;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setAndroidAlipaySwitch(boolean androidAlipaySwitch) {
        this.androidAlipaySwitch = androidAlipaySwitch;
    }

    public void setAndroidHotfixSwitch(boolean androidHotfixSwitch) {
        this.androidHotfixSwitch = androidHotfixSwitch;
    }

    public void setAndroidWxpaySwitch(boolean androidWxpaySwitch) {
        this.androidWxpaySwitch = androidWxpaySwitch;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setFloatingWindow(FloatEntity floatingWindow) {
        this.floatingWindow = floatingWindow;
    }

    public void setLatestVersionInfo(UpdateInfoBean latestVersionInfo) {
        this.latestVersionInfo = latestVersionInfo;
    }

    public void setPopup(PopupEntity popup) {
        this.popup = popup;
    }

    public void setUpdateTab(boolean updateTab) {
        isUpdateTab = updateTab;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public void setUserAgreementVerno(int userAgreementVerno) {
        this.userAgreementVerno = userAgreementVerno;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor, so the two must change together.
        dest.writeByte((byte) (upgrade ? 1 : 0));
        // flags are passed unchanged to each nested write.
        dest.writeParcelable(latestVersionInfo, flags);
        dest.writeParcelable(popup, flags);
        dest.writeParcelable(popupNewUser, flags);
        dest.writeParcelable(floatingWindow, flags);
        dest.writeByte((byte) (isUpdateTab ? 1 : 0));
        dest.writeLong(updateTime);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (androidAlipaySwitch ? 1 : 0));
        dest.writeByte((byte) (androidWxpaySwitch ? 1 : 0));
        dest.writeByte((byte) (androidHotfixSwitch ? 1 : 0));
        dest.writeInt(userAgreementVerno);
        dest.writeString(isMourn);
        dest.writeInt(KFootballMatchListPollTime);
        dest.writeInt(KBasketballMatchListPollTime);
        dest.writeString(androidWebDownloadUrl);
    }

    /**
     * Nested version record, parceled the same way. The constructor reads, and writeToParcel
     * writes, latestVersion, latestVersionNo, upgradeType, upgradeTypeCN, downloadAddr,
     * upgradeText and androidWebDownloadUrl in that order.
     */
    public static class UpdateInfoBean implements Parcelable {

        private String latestVersion;
        private int latestVersionNo;
        private String upgradeType;
        private String upgradeTypeCN;
        private String downloadAddr;
        private List<String> upgradeText;
        public String androidWebDownloadUrl;

        protected UpdateInfoBean(Parcel in) {
            latestVersion = in.readString();
            latestVersionNo = in.readInt();
            upgradeType = in.readString();
            upgradeTypeCN = in.readString();
            downloadAddr = in.readString();
            // Rebuilds the list written by writeStringList; a list written as null reads back as
            // null.
            upgradeText = in.createStringArrayList();
            androidWebDownloadUrl = in.readString();
        }

        public static final Creator<UpdateInfoBean> CREATOR = new Creator<UpdateInfoBean>() {
            @Override
            public UpdateInfoBean createFromParcel(Parcel in) {
                return new UpdateInfoBean(in);
            }

            @Override
            public UpdateInfoBean[] newArray(int size) {
                return new UpdateInfoBean[size];
            }
        };

        public String getDownloadAddr() {
            return downloadAddr;
        }

        public String getLatestVersion() {
            return latestVersion;
        }

        public int getLatestVersionNo() {
            return latestVersionNo;
        }

        public List<String> getUpgradeText() {
            return upgradeText;
        }

        public String getUpgradeType() {
            return upgradeType;
        }

        public String getUpgradeTypeCN() {
            return upgradeTypeCN;
        }

        public void setDownloadAddr(String downloadAddr) {
            this.downloadAddr = downloadAddr;
        }

        public void setLatestVersion(String latestVersion) {
            this.latestVersion = latestVersion;
        }

        public void setLatestVersionNo(int latestVersionNo) {
            this.latestVersionNo = latestVersionNo;
        }

        public void setUpgradeText(List<String> upgradeText) {
            this.upgradeText = upgradeText;
        }

        public void setUpgradeType(String upgradeType) {
            this.upgradeType = upgradeType;
        }

        public void setUpgradeTypeCN(String upgradeTypeCN) {
            this.upgradeTypeCN = upgradeTypeCN;
        }

        @Override
        public String toString() {
            // Builds a single-line string of the fields for debug output.
            return "UpdateInfoBean{" +
                    "latestVersion='" + latestVersion + '\'' +
                    ", latestVersionNo=" + latestVersionNo +
                    ", upgradeType='" + upgradeType + '\'' +
                    ", upgradeTypeCN='" + upgradeTypeCN + '\'' +
                    ", downloadAddr='" + downloadAddr + '\'' +
                    ", upgradeText=" + upgradeText +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must mirror the read order in the Parcel constructor above.
            dest.writeString(latestVersion);
            dest.writeInt(latestVersionNo);
            dest.writeString(upgradeType);
            dest.writeString(upgradeTypeCN);
            dest.writeString(downloadAddr);
            dest.writeStringList(upgradeText);
            dest.writeString(androidWebDownloadUrl);
        }
    }
}
