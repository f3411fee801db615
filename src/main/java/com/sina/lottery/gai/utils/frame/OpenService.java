/*
 * Routed service under /app/openService that forwards open requests carrying a context to
 * IntentController.handleIntent; init and the context-free open do nothing.
 */
package com.sina.lottery.gai.utils.frame;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.common.entity.BaseOpenEntity;
import com.sina.lottery.common.frame.IOpenService;

/**
 * 外部服务提供接口
 */
@Route(path = "/app/openService")
public class OpenService implements IOpenService {

    @Override
    public void init(Context context) {

    }

    public void open(BaseOpenEntity entity) {

    }

    @Override
    public void open(Context context, BaseOpenEntity entity) {
        IntentController.handleIntent(context, entity);
    }
}
