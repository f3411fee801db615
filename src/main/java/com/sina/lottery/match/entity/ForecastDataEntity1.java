/*
 * Holds one forecast record and moves it across Android Parcels. writeToParcel writes eighteen
 * strings and three nested DTOs in a fixed sequence. The Parcel constructor, reached through
 * CREATOR, reads that same sequence back into a new object, and readFromParcel reads it into an
 * existing one. Each nested DTO repeats the pattern for its own strings. The order of values is
 * the only link between writer and readers, so a new field must go into writeToParcel and both
 * readers at the same position.
 */
package com.sina.lottery.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sina.lottery.common.entity.BaseEntity;

/**
 * Extends BaseEntity and also implements Parcelable, so the same object can be put into a Bundle
 * or Intent and rebuilt on the other side.
 */
public class ForecastDataEntity1 extends BaseEntity implements Parcelable {

    public String gameType;
    public String gameTypeCn;
    public String o1;
    public String o2;
    public String o3;
    public String hasForecast;
    public String o1Pro;
    public String o1ProCn;
    public String o2Pro;
    public String o2ProCn;
    public String o3Pro;
    public String o3ProCn;
    public String o1ForecastFlag;
    public String o2ForecastFlag;
    public String o3ForecastFlag;
    /**
     * The nested DTO fields may be null: writeParcelable writes a null marker for them, and
     * readParcelable then returns null.
     */
    public ForecastResultDTO forecastResult;
    public PdtInfoDTO pdtInfo;
    public String payStatus;
    public String salePrice;
    public ZhanJiDTO zhanJi;
    public String forecastCn;
    public String o3Str;

    /**
     * Leaves every field null, for code that fills the fields directly rather than from a Parcel.
     */
    public ForecastDataEntity1() {
    }


    /**
     * Refills an existing instance with the same reads, in the same order, as the Parcel
     * constructor. If the parcel was not produced by writeToParcel, nothing fails cleanly here:
     * values land in the wrong fields, or a readParcelable call fails.
     */
    public void readFromParcel(Parcel source) {
        this.gameType = source.readString();
        this.gameTypeCn = source.readString();
        this.o1 = source.readString();
        this.o2 = source.readString();
        this.o3 = source.readString();
        this.hasForecast = source.readString();
        this.o1Pro = source.readString();
        this.o1ProCn = source.readString();
        this.o2Pro = source.readString();
        this.o2ProCn = source.readString();
        this.o3Pro = source.readString();
        this.o3ProCn = source.readString();
        this.o1ForecastFlag = source.readString();
        this.o2ForecastFlag = source.readString();
        this.o3ForecastFlag = source.readString();
        // forecastCn is read here, between o3ForecastFlag and forecastResult, rather than in
        // declaration order, because writeToParcel writes it at exactly this point.
        this.forecastCn = source.readString();
        // readParcelable needs a class loader to resolve the class name that writeParcelable
        // recorded; the DTO's own loader is the one that can see app classes.
        this.forecastResult = source.readParcelable(ForecastResultDTO.class.getClassLoader());
        this.pdtInfo = source.readParcelable(PdtInfoDTO.class.getClassLoader());
        this.payStatus = source.readString();
        this.salePrice = source.readString();
        this.zhanJi = source.readParcelable(ZhanJiDTO.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened content holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gameType);
        dest.writeString(this.gameTypeCn);
        dest.writeString(this.o1);
        dest.writeString(this.o2);
        dest.writeString(this.o3);
        dest.writeString(this.hasForecast);
        dest.writeString(this.o1Pro);
        dest.writeString(this.o1ProCn);
        dest.writeString(this.o2Pro);
        dest.writeString(this.o2ProCn);
        dest.writeString(this.o3Pro);
        dest.writeString(this.o3ProCn);
        dest.writeString(this.o1ForecastFlag);
        dest.writeString(this.o2ForecastFlag);
        dest.writeString(this.o3ForecastFlag);
        dest.writeString(this.forecastCn);
        // writeParcelable records the DTO's class name before the DTO writes its own fields, which
        // is why the readers must supply a class loader; flags are passed through unchanged.
        dest.writeParcelable(this.forecastResult, flags);
        dest.writeParcelable(this.pdtInfo, flags);
        dest.writeString(this.payStatus);
        dest.writeString(this.salePrice);
        dest.writeParcelable(this.zhanJi, flags);
    }

    /**
     * Runs through CREATOR when a parcel is unpacked. Its reads must mirror writeToParcel one for
     * one: for example, swapping payStatus and salePrice here would silently exchange the two
     * values.
     */
    protected ForecastDataEntity1(Parcel in) {
        this.gameType = in.readString();
        this.gameTypeCn = in.readString();
        this.o1 = in.readString();
        this.o2 = in.readString();
        this.o3 = in.readString();
        this.hasForecast = in.readString();
        this.o1Pro = in.readString();
        this.o1ProCn = in.readString();
        this.o2Pro = in.readString();
        this.o2ProCn = in.readString();
        this.o3Pro = in.readString();
        this.o3ProCn = in.readString();
        this.o1ForecastFlag = in.readString();
        this.o2ForecastFlag = in.readString();
        this.o3ForecastFlag = in.readString();
        this.forecastCn = in.readString();
        this.forecastResult = in.readParcelable(ForecastResultDTO.class.getClassLoader());
        this.pdtInfo = in.readParcelable(PdtInfoDTO.class.getClassLoader());
        this.payStatus = in.readString();
        this.salePrice = in.readString();
        this.zhanJi = in.readParcelable(ZhanJiDTO.class.getClassLoader());
    }

    /**
     * Android looks up a public static field with exactly this name when unparceling; newArray
     * lets Parcel allocate typed arrays when it reads lists or arrays of this class.
     */
    public static final Parcelable.Creator<ForecastDataEntity1> CREATOR = new Parcelable.Creator<ForecastDataEntity1>() {
        @Override
        public ForecastDataEntity1 createFromParcel(Parcel source) {
            return new ForecastDataEntity1(source);
        }

        @Override
        public ForecastDataEntity1[] newArray(int size) {
            return new ForecastDataEntity1[size];
        }
    };

    /**
     * Four strings kept exactly as set; nothing here parses them or checks that rightCount is at
     * most totalCount.
     */
    public static class ZhanJiDTO implements Parcelable {
        public String rightCount;
        public String totalCount;
        public String rightPct;
        public String tag;

        public ZhanJiDTO() {
        }

        /**
         * Reads rightCount, totalCount, rightPct and tag in writeToParcel's order, refilling this
         * instance.
         */
        public void readFromParcel(Parcel source) {
            this.rightCount = source.readString();
            this.totalCount = source.readString();
            this.rightPct = source.readString();
            this.tag = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.rightCount);
            dest.writeString(this.totalCount);
            dest.writeString(this.rightPct);
            dest.writeString(this.tag);
        }

        /**
         * Used by CREATOR; the four reads must stay in the same order as writeToParcel.
         */
        protected ZhanJiDTO(Parcel in) {
            this.rightCount = in.readString();
            this.totalCount = in.readString();
            this.rightPct = in.readString();
            this.tag = in.readString();
        }

        /**
         * Resolved by name when the outer entity calls readParcelable with this class's loader.
         */
        public static final Creator<ZhanJiDTO> CREATOR = new Creator<ZhanJiDTO>() {
            @Override
            public ZhanJiDTO createFromParcel(Parcel source) {
                return new ZhanJiDTO(source);
            }

            @Override
            public ZhanJiDTO[] newArray(int size) {
                return new ZhanJiDTO[size];
            }
        };
    }

    /**
     * Three strings, parceled in the order pdtId, pdtType, pdtTypeCn.
     */
    public static class PdtInfoDTO implements Parcelable {
        public String pdtId;
        public String pdtType;
        public String pdtTypeCn;

        public PdtInfoDTO() {
        }

        public void readFromParcel(Parcel source) {
            this.pdtId = source.readString();
            this.pdtType = source.readString();
            this.pdtTypeCn = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pdtId);
            dest.writeString(this.pdtType);
            dest.writeString(this.pdtTypeCn);
        }

        /**
         * Used by CREATOR; reads must match writeToParcel's order exactly.
         */
        protected PdtInfoDTO(Parcel in) {
            this.pdtId = in.readString();
            this.pdtType = in.readString();
            this.pdtTypeCn = in.readString();
        }

        public static final Creator<PdtInfoDTO> CREATOR = new Creator<PdtInfoDTO>() {
            @Override
            public PdtInfoDTO createFromParcel(Parcel source) {
                return new PdtInfoDTO(source);
            }

            @Override
            public PdtInfoDTO[] newArray(int size) {
                return new PdtInfoDTO[size];
            }
        };
    }

    /**
     * Four strings, parceled in the order result, resultCn, resultDetail, resultDetailCn.
     */
    public static class ForecastResultDTO implements Parcelable {
        public String result;
        public String resultCn;
        public String resultDetail;
        public String resultDetailCn;

        public ForecastResultDTO() {
        }

        public void readFromParcel(Parcel source) {
            this.result = source.readString();
            this.resultCn = source.readString();
            this.resultDetail = source.readString();
            this.resultDetailCn = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.result);
            dest.writeString(this.resultCn);
            dest.writeString(this.resultDetail);
            dest.writeString(this.resultDetailCn);
        }

        /**
         * Used by CREATOR; the four reads mirror writeToParcel, and any reordering would swap
         * values between fields.
         */
        protected ForecastResultDTO(Parcel in) {
            this.result = in.readString();
            this.resultCn = in.readString();
            this.resultDetail = in.readString();
            this.resultDetailCn = in.readString();
        }

        public static final Creator<ForecastResultDTO> CREATOR = new Creator<ForecastResultDTO>() {
            @Override
            public ForecastResultDTO createFromParcel(Parcel source) {
                return new ForecastResultDTO(source);
            }

            @Override
            public ForecastResultDTO[] newArray(int size) {
                return new ForecastResultDTO[size];
            }
        };
    }
}
