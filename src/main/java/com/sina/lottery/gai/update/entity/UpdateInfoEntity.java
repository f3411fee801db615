/*
 * Parcelable holder for the version-check answer: upgrade flag, latest-version details, league
 * types, popup, floating window and shop image. Instances are rebuilt from a Parcel through
 * CREATOR, which calls the protected Parcel constructor. The nested LatestVersionInfoBean follows
 * the same pattern. Each constructor must read in exactly the order its writeToParcel writes, or
 * every later field is read from the wrong bytes.
 */
package com.sina.lottery.gai.update.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sina.lottery.gai.base.entity.BaseEntity;

import java.util.List;

public class UpdateInfoEntity extends BaseEntity implements Parcelable{


    /**
     * Written as one byte, 1 for true and 0 for false, and read back as true for any non-zero
     * byte.
     */
    private boolean upgrade;

    private LatestVersionInfoBean latestVersionInfo;

    /**
     * Sent as a string list; a null list comes back as null, because writeStringList writes a null
     * marker that createStringArrayList turns back into null.
     */
    private List<String> leagueTypes256;

    /**
     * 贴片
     */
    private PopupEntity popup;

    /**
     * 浮窗
     */
    private FloatEntity floatingWindow;

    private String shopImg;
    /**
     * Reads the byte, latest-version bean, string list, popup, floating window and shop image, in
     * that order; a new field must be added at the same position here and in writeToParcel.
     */
    protected UpdateInfoEntity(Parcel in) {
        upgrade = in.readByte() != 0;
        // Each nested object is read with its own class's loader so the Parcel can find that class
        // and its CREATOR.
        latestVersionInfo = in.readParcelable(LatestVersionInfoBean.class.getClassLoader());
        leagueTypes256 = in.createStringArrayList();
        popup = in.readParcelable(PopupEntity.class.getClassLoader());
        floatingWindow = in.readParcelable(FloatEntity.class.getClassLoader());
        shopImg = in.readString();
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public List<String> getLeagueTypes256() {
        return leagueTypes256;
    }

    public void setLeagueTypes256(List<String> leagueTypes256) {
        this.leagueTypes256 = leagueTypes256;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public LatestVersionInfoBean getLatestVersionInfo() {
        return latestVersionInfo;
    }

    public void setLatestVersionInfo(LatestVersionInfoBean latestVersionInfo) {
        this.latestVersionInfo = latestVersionInfo;
    }

    public PopupEntity getPopup() {
        return popup;
    }

    public void setPopup(PopupEntity popup) {
        this.popup = popup;
    }

    public FloatEntity getFloatingWindow() {
        return floatingWindow;
    }

    public void setFloatingWindow(FloatEntity floatingWindow) {
        this.floatingWindow = floatingWindow;
    }

    /**
     * Latest-version details nested in the answer, parcelled field by field in declaration order.
     */
    public static class LatestVersionInfoBean implements Parcelable{

        private String latestVersion;
        private int latestVersionNo;
        private String upgradeType;
        private String upgradeTypeCN;
        private String downloadAddr;
        private List<String> upgradeText;

        /**
         * Must mirror writeToParcel below: string, int, string, string, string, then the string
         * list.
         */
        protected LatestVersionInfoBean(Parcel in) {
            latestVersion = in.readString();
            latestVersionNo = in.readInt();
            upgradeType = in.readString();
            upgradeTypeCN = in.readString();
            downloadAddr = in.readString();
            upgradeText = in.createStringArrayList();
        }

        public String getLatestVersion() {
            return latestVersion;
        }

        public void setLatestVersion(String latestVersion) {
            this.latestVersion = latestVersion;
        }

        public int getLatestVersionNo() {
            return latestVersionNo;
        }

        public void setLatestVersionNo(int latestVersionNo) {
            this.latestVersionNo = latestVersionNo;
        }

        public String getUpgradeType() {
            return upgradeType;
        }

        public void setUpgradeType(String upgradeType) {
            this.upgradeType = upgradeType;
        }

        public String getUpgradeTypeCN() {
            return upgradeTypeCN;
        }

        public void setUpgradeTypeCN(String upgradeTypeCN) {
            this.upgradeTypeCN = upgradeTypeCN;
        }

        public String getDownloadAddr() {
            return downloadAddr;
        }

        public void setDownloadAddr(String downloadAddr) {
            this.downloadAddr = downloadAddr;
        }

        public List<String> getUpgradeText() {
            return upgradeText;
        }

        public void setUpgradeText(List<String> upgradeText) {
            this.upgradeText = upgradeText;
        }

        @Override
        public String toString() {
            return "LatestVersionInfoBean{" +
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
            // Zero, as no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(latestVersion);
            dest.writeInt(latestVersionNo);
            dest.writeString(upgradeType);
            dest.writeString(upgradeTypeCN);
            dest.writeString(downloadAddr);
            dest.writeStringList(upgradeText);
        }

        /**
         * Parcel.readParcelable looks up this static field by name to rebuild the bean, so it must
         * stay public, static and named CREATOR.
         */
        public static final Creator<LatestVersionInfoBean> CREATOR = new Creator<LatestVersionInfoBean>() {
            @Override
            public LatestVersionInfoBean createFromParcel(Parcel in) {
                return new LatestVersionInfoBean(in);
            }

            @Override
            public LatestVersionInfoBean[] newArray(int size) {
                return new LatestVersionInfoBean[size];
            }
        };
    }

    public static final Creator<UpdateInfoEntity> CREATOR = new Creator<UpdateInfoEntity>() {
        @Override
        public UpdateInfoEntity createFromParcel(Parcel in) {
            return new UpdateInfoEntity(in);
        }

        @Override
        public UpdateInfoEntity[] newArray(int size) {
            return new UpdateInfoEntity[size];
        }
    };

    /**
     * Prints only upgrade and latestVersionInfo; league types, popup, floating window and shop
     * image are left out of log output.
     */
    @Override
    public String toString() {
        return "UpdateInfoEntity{" +
                "upgrade=" + upgrade +
                ", latestVersionInfo=" + latestVersionInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (upgrade ? 1 : 0));
        // writeParcelable records the class name with each object, or a null marker, so a null
        // bean, popup or floating window reads back as null.
        dest.writeParcelable(latestVersionInfo, flags);
        dest.writeStringList(leagueTypes256);
        dest.writeParcelable(popup, flags);
        dest.writeParcelable(floatingWindow, flags);
        dest.writeString(shopImg);
    }
}
