/*
 * Carries one forecast entry and moves it between components as a Parcel, with Serializable as a
 * second route. writeToParcel and the Parcel constructor must handle fields in exactly the same
 * order, because a Parcel is read back by position. CREATOR gives the platform access to that
 * constructor. Nullable Booleans travel as one byte: 0 for null, 1 for true and 2 for false. The
 * nested PankouInfo uses the same scheme for its three flags, while ForecastStatusBean is not
 * Parcelable and is written inline behind a presence byte.
 */
package com.sina.lottery.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.common.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ForecastDataEntity extends BaseEntity implements Parcelable, Serializable {
    public String gameType;
    /**
     * Field defaults such as DEFAULT here and AWAY/HOME below hold only for instances made without
     * a parcel. The parcel constructor replaces them with the values it reads back.
     */
    public BaseConstants.ForecastResultShow switchFlag= BaseConstants.ForecastResultShow.DEFAULT;
    public ForecastStatusBean forecastStatus;
    public String playTitle;
    public int forecastResult;
    public String gameType_cn;
    public boolean isSelected=false;
    public BaseConstants.MatchGround Team1Desc=BaseConstants.MatchGround.AWAY;
    public BaseConstants.MatchGround Team2Desc=BaseConstants.MatchGround.HOME;
    public List<String> advSelect;
    public int Team1Pro;
    public int Team2Pro;
    public int pinWinPro;
    public String Team1ProDesc;
    public String Team2ProDesc;
    public String pinWinProDesc;
    public String pdtId;
    public Boolean isForecast=false;
    public PankouInfo pankouInfo;
    public Boolean isMulti=false;
    public String style;
    public String desc;
    public String salePrice;
    public String price;
    public String title1;
    public String matchId;
    public String zhanjiTag;

    public static class ForecastStatusBean implements Serializable {
        public int status;
        public String msg;
    }

    public static class PankouInfo implements Parcelable, Serializable {

        public String left;
        public Boolean leftFlag=false;
        public String center;
        public Boolean centerFlag=false;
        public String right;
        public Boolean rightFlag=false;


        protected PankouInfo(Parcel in) {
            left = in.readString();
            byte tmpLeftFlag = in.readByte();
            // A byte of 0 restores null, 1 gives true, and any other value, normally 2, gives
            // false.
            leftFlag = tmpLeftFlag == 0 ? null : tmpLeftFlag == 1;
            center = in.readString();
            byte tmpCenterFlag = in.readByte();
            centerFlag = tmpCenterFlag == 0 ? null : tmpCenterFlag == 1;
            right = in.readString();
            byte tmpRightFlag = in.readByte();
            rightFlag = tmpRightFlag == 0 ? null : tmpRightFlag == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(left);
            // The nested ternary writes 0 for null, 1 for true and 2 for false, matching the
            // decoding in the constructor.
            dest.writeByte((byte) (leftFlag == null ? 0 : leftFlag ? 1 : 2));
            dest.writeString(center);
            dest.writeByte((byte) (centerFlag == null ? 0 : centerFlag ? 1 : 2));
            dest.writeString(right);
            dest.writeByte((byte) (rightFlag == null ? 0 : rightFlag ? 1 : 2));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * CREATOR lets readParcelable rebuild a PankouInfo from the parcel.
         */
        public static final Creator<PankouInfo> CREATOR = new Creator<PankouInfo>() {
            @Override
            public PankouInfo createFromParcel(Parcel in) {
                return new PankouInfo(in);
            }

            @Override
            public PankouInfo[] newArray(int size) {
                return new PankouInfo[size];
            }
        };
    }

    @Override
    public String toString() {
        return "ForecastDataEntity{" +
                "gameType='" + gameType + '\'' +
                ", switchFlag=" + switchFlag +
                ", forecastStatus=" + forecastStatus +
                ", playTitle='" + playTitle + '\'' +
                ", forecastResult=" + forecastResult +
                ", gameType_cn='" + gameType_cn + '\'' +
                ", isSelected=" + isSelected +
                ", Team1Desc=" + Team1Desc +
                ", Team2Desc=" + Team2Desc +
                ", advSelect=" + advSelect +
                ", Team1Pro=" + Team1Pro +
                ", Team2Pro=" + Team2Pro +
                ", pinWinPro=" + pinWinPro +
                ", Team1ProDesc='" + Team1ProDesc + '\'' +
                ", Team2ProDesc='" + Team2ProDesc + '\'' +
                ", pinWinProDesc='" + pinWinProDesc + '\'' +
                ", pdtId='" + pdtId + '\'' +
                ", isForecast=" + isForecast +
                ", pankouInfo=" + pankouInfo +
                ", isMulti=" + isMulti +
                ", style='" + style + '\'' +
                ", desc='" + desc + '\'' +
                ", salePrice='" + salePrice + '\'' +
                ", price='" + price + '\'' +
                ", title1='" + title1 + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameType);
        dest.writeString(playTitle);
        dest.writeInt(forecastResult);
        dest.writeString(gameType_cn);
        // isSelected is a primitive, so a plain 0 or 1 byte is enough, and readByte() != 0
        // reverses it.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // writeStringList writes a null list as a marker that createStringArrayList turns back
        // into null.
        dest.writeStringList(advSelect);
        dest.writeInt(Team1Pro);
        dest.writeInt(Team2Pro);
        dest.writeInt(pinWinPro);
        dest.writeString(Team1ProDesc);
        dest.writeString(Team2ProDesc);
        dest.writeString(pinWinProDesc);
        dest.writeString(pdtId);
        dest.writeByte((byte) (isForecast == null ? 0 : isForecast ? 1 : 2));
        dest.writeByte((byte) (isMulti == null ? 0 : isMulti ? 1 : 2));
        dest.writeString(style);
        dest.writeString(desc);
        dest.writeString(salePrice);
        dest.writeString(price);
        dest.writeString(title1);
        dest.writeString(matchId);
        dest.writeString(zhanjiTag);
        // Enums go through writeSerializable, so each readSerializable cast in the constructor
        // must name the same enum type in the same position.
        dest.writeSerializable(switchFlag);
        dest.writeSerializable(Team1Desc);
        dest.writeSerializable(Team2Desc);
        // writeParcelable records the class name first, so a null pankouInfo is written and read
        // back as null.
        dest.writeParcelable(pankouInfo, flags);
        // ForecastStatusBean is written by hand: a byte 1 followed by status and msg, or just 0
        // when the bean is null.
        dest.writeByte((byte) (forecastStatus == null ? 0 : 1));
        if (forecastStatus != null) {
            dest.writeInt(forecastStatus.status);
            dest.writeString(forecastStatus.msg);
        }
    }

    protected ForecastDataEntity(Parcel in) {
        // Reads must mirror writeToParcel field for field. Inserting or swapping one read shifts
        // every later read and corrupts the rest.
        gameType = in.readString();
        playTitle = in.readString();
        forecastResult = in.readInt();
        gameType_cn = in.readString();
        isSelected = in.readByte() != 0;
        advSelect = in.createStringArrayList();
        Team1Pro = in.readInt();
        Team2Pro = in.readInt();
        pinWinPro = in.readInt();
        Team1ProDesc = in.readString();
        Team2ProDesc = in.readString();
        pinWinProDesc = in.readString();
        pdtId = in.readString();
        byte tmpIsForecast = in.readByte();
        // Uses the same 0/1/2 decoding as PankouInfo: 0 restores null, 1 gives true, and anything
        // else gives false.
        isForecast = tmpIsForecast == 0 ? null : tmpIsForecast == 1 ;
        byte tmpIsMulti = in.readByte();
        isMulti = tmpIsMulti == 0 ? null : tmpIsMulti == 1;
        style = in.readString();
        desc = in.readString();
        salePrice = in.readString();
        price = in.readString();
        title1 = in.readString();
        matchId = in.readString();
        zhanjiTag = in.readString();
        switchFlag = (BaseConstants.ForecastResultShow) in.readSerializable();
        Team1Desc = (BaseConstants.MatchGround) in.readSerializable();
        Team2Desc = (BaseConstants.MatchGround) in.readSerializable();
        // PankouInfo's class loader is passed so that readParcelable can find its CREATOR.
        pankouInfo = in.readParcelable(PankouInfo.class.getClassLoader());
        // status and msg are read only when the presence byte is nonzero; otherwise forecastStatus
        // stays null.
        if (in.readByte() != 0) {
            forecastStatus = new ForecastStatusBean();
            forecastStatus.status = in.readInt();
            forecastStatus.msg = in.readString();
        }
    }

    /**
     * CREATOR is the static entry the platform uses to rebuild this entity from a Parcel, and
     * newArray sizes arrays of it.
     */
    public static final Creator<ForecastDataEntity> CREATOR = new Creator<ForecastDataEntity>() {
        @Override
        public ForecastDataEntity createFromParcel(Parcel in) {
            return new ForecastDataEntity(in);
        }

        @Override
        public ForecastDataEntity[] newArray(int size) {
            return new ForecastDataEntity[size];
        }
    };
}
