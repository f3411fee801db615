/*
 * Marquee item holding an image reference, a long title and an id on top of the base open-entity
 * state, and passed between components as a Parcelable. writeToParcel and the Parcel constructor
 * must stay in step, because fields are read back strictly in the order they were written.
 */
package com.sina.lottery.lotto.expert.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sina.lottery.common.entity.BaseOpenEntity;

public class ItemMarqueeEntity extends BaseOpenEntity implements Parcelable {

    private String pic;
    private String longTitle;
    private String id;

    /**
     * Android uses this creator to rebuild instances from a Parcel through the protected
     * constructor.
     */
    public static final Creator<ItemMarqueeEntity> CREATOR = new Creator<ItemMarqueeEntity>() {
        @Override
        public ItemMarqueeEntity createFromParcel(Parcel source) {
            return new ItemMarqueeEntity(source);
        }

        @Override
        public ItemMarqueeEntity[] newArray(int size) {
            return new ItemMarqueeEntity[size];
        }
    };

    public ItemMarqueeEntity() {
    }

    public String getId() {
        return id;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getPic() {
        return pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first here and is read first in the constructor; a new field must
        // be appended at the same position on both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(pic);
        dest.writeString(longTitle);
        dest.writeString(id);
    }

    protected ItemMarqueeEntity(Parcel in) {
        super(in);
        pic = in.readString();
        longTitle = in.readString();
        id = in.readString();
    }

}
