/*
 * Downloads tab icons as executor tasks into an image directory keyed by the server update time.
 * For each icon it records its title and the digests of both its URLs in the MMKV store
 * "xp_tabs_info", under keys that carry a 1-based index.
 */
package com.sina.lottery.gai.update.service;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.executor.BaseTaskExecutor;
import com.sina.lottery.base.utils.digest.DigestUtils;
import com.sina.lottery.base.utils.imageutils.ImageFiles;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.gai.update.entity.NewTabInfoEntity;

import java.io.File;
import java.util.List;

/**
 * desc   : 缓存tab icon业务类
 */
public class TabIconCacheBiz extends BaseTaskExecutor {

    /**
     * Public so that readers of the stored entries can build the same keys, e.g. "key_tabs_1".
     */
    public static String tabsKeyPrefix = "key_tabs_";
    private String updateTime;

    public TabIconCacheBiz(int taskCount) {
        super("fixed", taskCount);
    }

    private void saveIconInfo(int index, NewTabInfoEntity.IconListBean icon) {
        // The stored value is the title, the digest of the unchecked URL and the digest of the
        // URL, joined by File.separator.
        StringBuilder sb = new StringBuilder(icon.getTitle());
        sb.append(File.separator).append(DigestUtils.digest(icon.getUncheckedIconUrl()))
                .append(File.separator).append(DigestUtils.digest(icon.getUrl()));
        MmkvUtils.putTo(BaseApplication.appContext, "xp_tabs_info", tabsKeyPrefix + index, sb.toString());
    }

    public void cacheIcons(List<NewTabInfoEntity.IconListBean> list, String updateTime) {
        // Assigned before any task is submitted, because runTask reads it to choose the target
        // directory.
        this.updateTime = updateTime;
        int index = 0;
        for (NewTabInfoEntity.IconListBean icon : list) {
            // Incremented before use, so keys start at 1 rather than 0.
            index += 1;
            submitTask(icon.getUrl());
            submitTask(icon.getUncheckedIconUrl());
            // 缓存title 和url
            saveIconInfo(index, icon);
        }
    }

    @Override
    protected Boolean runTask(String url) {
        // Each task saves one URL under the updateTime directory and reports the Boolean returned
        // by saveImage.
        return ImageFiles.saveImage(url, updateTime, false, true);
    }
}
