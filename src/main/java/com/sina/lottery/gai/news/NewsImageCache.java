/*
 * Saves news images in the background under the "news_image_cache" name: loadImage queues a URL
 * through submitTask, and runTask passes it to ImageFiles.saveImage and returns that result.
 */
package com.sina.lottery.gai.news;

import com.sina.lottery.base.executor.BaseTaskExecutor;
import com.sina.lottery.base.utils.imageutils.ImageFiles;

public class NewsImageCache extends BaseTaskExecutor {

    public static String cacheName = "news_image_cache";

    public void loadImage(String url) {

        submitTask(url);
    }

    @Override
    protected Boolean runTask(String url) {

        return ImageFiles.saveImage(url, cacheName, true, false);
    }
}
