/*
 * Describes one expert list tab with a title, game type, league type, selected flag and a list of
 * menu entries, and lets Android pass it between components as a Parcelable. writeToParcel writes
 * title, gameType, leagueType, the menu list and then the flag as one byte. The Parcel constructor
 * reads them back in that same order, so a new field must go in the same place in both. The nested
 * MenuBean follows the same pattern, and its CREATOR is what rebuilds the menu list.
 */
package com.sina.lottery.gai.expert.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExpertListTabEntity  implements Parcelable {

    private String title;
    private String gameType;
    private String leagueType;
    private boolean isSelected;
    /**
     * Written with writeTypedList and rebuilt with MenuBean.CREATOR. A null list is parceled as
     * null and comes back null, not empty.
     */
    private List<MenuBean> menu;

    public String getGameType() {
        return gameType;
    }

    public String getLeagueType() {
        return leagueType;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setLeagueType(String leagueType) {
        this.leagueType = leagueType;
    }

    public void setMenu(List<MenuBean> menu) {
        this.menu = menu;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class MenuBean implements Parcelable {

        /**
         * Reads the fields in exactly the order writeToParcel below writes them: title, roleType,
         * isFree, then the selected byte.
         */
        protected MenuBean(Parcel in) {
            title = in.readString();
            roleType = in.readString();
            isFree = in.readString();
            // The flag travels as a byte, 1 for true and 0 for false. Any nonzero byte reads as
            // true.
            isSelected = in.readByte() != 0;
        }

        public static final Creator<MenuBean> CREATOR = new Creator<MenuBean>() {
            @Override
            public MenuBean createFromParcel(Parcel in) {
                return new MenuBean(in);
            }

            @Override
            public MenuBean[] newArray(int size) {
                return new MenuBean[size];
            }
        };

        public String getIsFree() {
            return isFree;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        /**
         * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed
         * into the primitive field.
         */
        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title;
        private String roleType;
        /**
         * Kept as a String rather than a boolean, so callers have to compare its text instead of
         * testing it directly.
         */
        private String isFree;
        private boolean isSelected;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(roleType);
            dest.writeString(isFree);
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.gameType);
        dest.writeString(this.leagueType);
        // The menu list sits between leagueType and the selected byte, and the Parcel constructor
        // must read it at the same point.
        dest.writeTypedList(this.menu);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public ExpertListTabEntity() {
    }

    /**
     * Mirrors writeToParcel field for field. Reading out of order would shift every later value
     * into the wrong field.
     */
    protected ExpertListTabEntity(Parcel in) {
        this.title = in.readString();
        this.gameType = in.readString();
        this.leagueType = in.readString();
        this.menu = in.createTypedArrayList(MenuBean.CREATOR);
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ExpertListTabEntity> CREATOR = new Parcelable.Creator<ExpertListTabEntity>() {
        @Override
        public ExpertListTabEntity createFromParcel(Parcel source) {
            return new ExpertListTabEntity(source);
        }

        @Override
        public ExpertListTabEntity[] newArray(int size) {
            return new ExpertListTabEntity[size];
        }
    };
}
