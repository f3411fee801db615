/*
 * Router-provided service that opens content described by a BaseOpenEntity from the given context.
 */
package com.sina.lottery.common.frame;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.sina.lottery.common.entity.BaseOpenEntity;

public interface IOpenService extends IProvider {
    /**
     * 打开方式
     */
    void open(Context context,BaseOpenEntity baseOpenEntity);
}
