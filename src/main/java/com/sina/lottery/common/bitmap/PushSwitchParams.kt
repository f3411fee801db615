/*
 * Builds the signed parameter map for the savePushSwitchConfig gateway call. buildParams fills the
 * fixed client fields, the optional client id, the list of push type codes and a matching list of
 * on/off flags from buildPushTypeVals, then signs the map last. The flags come from
 * ToolsSwitchConfig, the system notification state and ExpertPushSwitch. They are all forced off
 * when the user is logged out.
 */
package com.sina.lottery.common.bitmap

import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.http.ParamSigner
import com.sina.lottery.base.router.service.IUserService
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.info.AppInfo
import com.sina.lottery.base.utils.prefs.MmkvUtils

class PushSwitchParams {

    private val typeOne = 1
    private val typeTwo = 2
    private val typeThree = 3
    private val typeFour = 4
    private val typeTwentyOne = 21
    private val typeTwentyTwo = 22
    private val typeFortyOne = 41

    /**
     * pushTypes and pushTypeVals are parallel comma-separated lists: the nth flag belongs to the
     * nth code, so both must keep the same seven entries in the same order.
     */
    private val pushTypes = "$typeOne,$typeTwo,$typeThree,$typeFour,$typeTwentyOne,$typeTwentyTwo,$typeFortyOne"
    private val enabledValue = "1"
    private val disabledValue = "0"
    private val defaultValues = "$disabledValue,$disabledValue,$disabledValue,$disabledValue,$disabledValue,$disabledValue,$disabledValue"

    /**
     * Logged out, every type reports 0. Logged in with only isNotifyStartFootball true and the
     * expert condition false, the result is "1,0,0,0,0,0,0".
     */
    private fun buildPushTypeVals(): String {
        val userService: IUserService = RouterUtils.getUserService()
        if (!userService.isLoggedIn()) {
            return defaultValues
        }

        val typeOneVal = toValue(ToolsSwitchConfig.isNotifyStartFootball())
        val typeTwoVal = toValue(ToolsSwitchConfig.isNotifyEnterFootball())
        val typeThreeVal = toValue(ToolsSwitchConfig.isNotifyStatesFootball())
        val typeFourVal = toValue(ToolsSwitchConfig.isNotifyRedCardFootball())
        val typeTwentyOneVal = toValue(ToolsSwitchConfig.isNotifyStartBasketball())
        val typeTwentyTwoVal = toValue(ToolsSwitchConfig.isNotifyStatesBasketball())

        val isNetworkEnabled = NetworkState.areNotificationsEnabled(BaseApplication.instance)
        val isExpertPushEnabled = ExpertPushSwitch.isExpertPushEnabled()
        // Type 41 is reported on only when NetworkState.areNotificationsEnabled and the expert push switch are
        // both true.
        val fortyOneVal = toValue(isNetworkEnabled && isExpertPushEnabled)

        return "$typeOneVal,$typeTwoVal,$typeThreeVal,$typeFourVal,$typeTwentyOneVal,$typeTwentyTwoVal,$fortyOneVal"
    }

    private fun toValue(enabled: Boolean): String = if (enabled) enabledValue else disabledValue

    fun buildParams(): HashMap<String, String> {
        val map = HashMap<String, String>()

        map["__caller__"] = "android"
        map["__verno__"] = AppInfo.getVersionCode().toString() + ""
        map["__version__"] = AppInfo.getVersionName()
        map["format"] = "json"
        map["cat1"] = "savePushSwitchConfig"

        // clientId is sent only when a stored GT_CID exists; an empty value leaves the key out.
        val cid: String = MmkvUtils.getValue(BaseApplication.instance, "GT_CID", "") as String
        if (cid.isNotEmpty()) {
            map["clientId"] = cid
        }

        map["pushTypes"] = pushTypes
        map["pushTypeVals"] = buildPushTypeVals()
        // The signature is computed from the map as filled so far, so it must stay the last entry
        // added.
        map["sign"] = ParamSigner.buildSignature(map)

        return map
    }
}
