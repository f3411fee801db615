/*
 * Fills FollowAndNotifyView.userService with whatever ARouter returns for the "/user/userService"
 * path, cast to IUserService?. FollowAndNotifyView triggers this from its init block through
 * ARouter.inject(this).
 */
package com.sina.lottery.common.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.lottery.base.router.service.IUserService

class `FollowAndNotifyView$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The target must be a FollowAndNotifyView, because any other type fails the cast.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as FollowAndNotifyView).userService =
            ARouter.getInstance().build("/user/userService").navigation() as IUserService?
    }
}
