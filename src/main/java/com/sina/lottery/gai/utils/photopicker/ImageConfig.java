/*
 * Public filter fields passed between screens as a Parcelable. writeToParcel and the Parcel
 * constructor use the same order: minWidth, minHeight, minSize, mimeType. A default instance
 * leaves every filter at its no-limit value.
 */
package com.sina.lottery.gai.utils.photopicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片筛选配置：最小宽高、最小文件大小和可选的 mime 类型；0 或 null 表示不限
 */
public class ImageConfig implements Parcelable {
    public int minWidth;
    public int minHeight;
    public long minSize;
    /**
     * A null array survives the parcel, since writeStringArray writes null and createStringArray
     * reads it back as null.
     */
    public String[] mimeType;

    public ImageConfig() {
    }

    protected ImageConfig(Parcel in) {
        minWidth = in.readInt();
        minHeight = in.readInt();
        // minSize is a long, so readLong here has to match writeLong on the write side.
        minSize = in.readLong();
        mimeType = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minWidth);
        dest.writeInt(minHeight);
        dest.writeLong(minSize);
        dest.writeStringArray(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageConfig> CREATOR = new Creator<ImageConfig>() {
        @Override
        public ImageConfig createFromParcel(Parcel in) {
            return new ImageConfig(in);
        }

        @Override
        public ImageConfig[] newArray(int size) {
            return new ImageConfig[size];
        }
    };
}
