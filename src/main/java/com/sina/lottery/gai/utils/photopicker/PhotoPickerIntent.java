/*
 * Intent aimed at PhotoPickerActivity. Its setters write the extras that activity reads in
 * onCreate, and any extra left unset falls back to the activity's default, such as a limit of
 * DEFAULT_MAX_SIZE.
 */
package com.sina.lottery.gai.utils.photopicker;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 跳转到图片选择器
 */
public class PhotoPickerIntent extends Intent {

    /**
     * 构造方法 初始化intent对象
     */
    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    //最大选择图片数量
    public void setMaxSize(int size) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_COUNT, size);
    }

    /**
     * check selected pic list
     */
    public void setSelectedPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPickerActivity.EXTRA_DEFAULT_SELECTED_LIST, paths);
    }

    //设置图片配置
    public void setImageConfig(ImageConfig imageConfig) {
        putExtra(PhotoPickerActivity.EXTRA_IMAGE_CONFIG, imageConfig);
    }

    public void setSource(String event) {
        // A null or empty event leaves the extra unset, so the picker keeps an empty source and
        // logs no submit event.
        if (TextUtils.isEmpty(event)) return;
        putExtra(PhotoPickerActivity.EXTRA_SOURCE, event);
    }
}
