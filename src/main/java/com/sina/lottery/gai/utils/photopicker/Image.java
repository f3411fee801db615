/*
 * Holds one gallery image. Equality and hash follow path alone, so two Images with the same path
 * but a different name or time count as one in a HashSet or a list's contains.
 */
package com.sina.lottery.gai.utils.photopicker;

import android.text.TextUtils;

/**
 * 图片实体：一张相册图片的路径、名称和时间；同一路径即同一张图片
 */
public class Image {
    public String path;
    public String name;
    public long time;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Image)) return false;
        return TextUtils.equals(path, ((Image) o).path);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, consistent with equals, where two null paths compare equal
        // under TextUtils.equals.
        return path == null ? 0 : path.hashCode();
    }
}
