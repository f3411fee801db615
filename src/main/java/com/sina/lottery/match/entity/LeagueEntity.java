/*
 * Holds one league choice: its leagueType, its leagueTypeCn text and a selected flag. It parcels
 * all three, so the selection state survives passing through an Intent or Bundle.
 */
package com.sina.lottery.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LeagueEntity implements Parcelable {
    private String leagueType;
    private String leagueTypeCn;
    //是否选中 默认不选中
    private boolean selected = false;

    public static final Creator<LeagueEntity> CREATOR = new Creator<LeagueEntity>() {
        @Override
        public LeagueEntity createFromParcel(Parcel in) {
            return new LeagueEntity(in);
        }

        @Override
        public LeagueEntity[] newArray(int size) {
            return new LeagueEntity[size];
        }
    };

    public String getLeagueType() {
        return leagueType;
    }

    public String getLeagueTypeCn() {
        return leagueTypeCn;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLeagueType(String leagueType) {
        this.leagueType = leagueType;
    }

    public void setLeagueTypeCn(String leagueTypeCn) {
        this.leagueTypeCn = leagueTypeCn;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "LeagueEntity{" +
                "leagueType='" + leagueType + '\'' +
                ", leagueTypeCn='" + leagueTypeCn + '\'' +
                ", selected=" + selected +
                '}';
    }

    /**
     * This is the only declared constructor, so code outside this package and its subclasses gets
     * instances through CREATOR. It reads the fields in the order writeToParcel writes them.
     */
    protected LeagueEntity(Parcel in) {
        leagueType = in.readString();
        leagueTypeCn = in.readString();
        // A Parcel stores the boolean as one byte: writeToParcel writes 1 or 0, and any non-zero
        // byte reads back as true.
        selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(leagueType);
        dest.writeString(leagueTypeCn);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
