/*
 * Stores push-notification switches as booleans through MmkvUtils, all under the store name
 * SP_LOTTERY_PUSH. There is one key per lottery or draw-information feed, plus a master switch and
 * a separate KL8 receive flag. Each getter and setter pair uses the same store and key, and the
 * getter supplies its own fallback for a key that was never written. initDefaultSetting seeds
 * three switches, and getPushSettingByKey lets callers read any switch by its key string.
 */
package com.sina.lottery.gai.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sina.lottery.base.utils.prefs.MmkvUtils;

public class LotteryPushSpController {

    /**
     * Store name passed to every MmkvUtils call here; initDefaultSetting also uses it as the
     * SharedPreferences file name it checks.
     */
    public static final String SP_LOTTERY_PUSH = "sp_lottery_push";

    /**
     * Key of the master switch. It is stored apart from the per-lottery keys, and setting it does
     * not rewrite any of them.
     */
    public static final String KEY_ALL_LOTTO = "KEY_ALL_LOTTO";

    /**
     * These strings are the stored keys themselves. If one is renamed, values saved under the old
     * key are no longer found and the getter returns its fallback.
     */
    public static final String KEY_SSQ = "ssq";
    public static final String KEY_DLT = "dlt";
    public static final String KEY_3D = "3d";
    public static final String KEY_PL3 = "pl3";
    public static final String KEY_PL5 = "pl5";
    public static final String KEY_QLC = "qlc";
    public static final String KEY_QXC = "qxc";
    public static final String KEY_RX9 = "rx9";
    public static final String KEY_KL8 = "kl8";
    public static final String KEY_SFC = "sfc";

    /**
     * 福彩 开奖信息"fc"
     */
    public static final String KEY_FC_LIVE = "fc";
    /**
     * 体彩 开奖信息"tc"
     */
    public static final String KEY_TC_LIVE = "tc";

    /**
     * Kept apart from KEY_KL8: only setKL8ReceivePush writes it, not the KL8 push switch.
     */
    public static final String KEY_RECEIVE_KL8= "have_receive_kl8";

    /**
     * Falls back to false, but initDefaultSetting writes true for this key when it is absent, so
     * after that call SSQ reads as on until the user turns it off.
     */
    public static boolean getSSQPushSetting(Context context) {
        return (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_SSQ, false);
    }

    public static void setSSQPushSetting(Context context,boolean isPushSwitchOn) {
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_SSQ, isPushSwitchOn);
    }

    /**
     * Unlike the other per-lottery getters, this one falls back to true, so a DLT switch that was
     * never written reads as on.
     */
    public static boolean getDLTPushSetting(Context context) {
        return (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_DLT, true);
    }

    public static void setDLTPushSetting(Context context,boolean isPushSwitchOn) {
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_DLT, isPushSwitchOn);
    }

    public static boolean get3DPushSetting(Context context) {
        return (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_3D, false);
    }

    public static void set3DPushSetting(Context context,boolean isPushSwitchOn) {
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_3D, isPushSwitchOn);
    }

    public static boolean getPL3PushSetting(Context context) {
        return (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_PL3, false);
    }

    public static void setPL3PushSetting(Context context,boolean isPushSwitchOn) {
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_PL3, isPushSwitchOn);
    }

    public static boolean getPL5PushSetting(Context context) {
        return (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_PL5, false);
    }

    public static void setPL5PushSetting(Context context,boolean isPushSwitchOn) {
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_PL5, isPushSwitchOn);
    }

    public static boolean getQXCPushSetting(Context context) {
        return (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_QXC, false);
    }

    public static void setQXCPushSetting(Context context,boolean isPushSwitchOn) {
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_QXC, isPushSwitchOn);
    }

    public static boolean getQLCPushSetting(Context context) {
        return (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_QLC, false);
    }

    public static void setQLCPushSetting(Context context,boolean isPushSwitchOn) {
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_QLC, isPushSwitchOn);
    }

    public static boolean getRX9PushSetting(Context context) {
        return (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_RX9, false);
    }

    public static void setRX9PushSetting(Context context,boolean isPushSwitchOn) {
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_RX9, isPushSwitchOn);
    }

    public static boolean getKL8PushSetting(Context context) {
        return (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_KL8, false);
    }

    public static void setKL8PushSetting(Context context,boolean isPushSwitchOn) {
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_KL8, isPushSwitchOn);
    }

    public static boolean getSFCPushSetting(Context context) {
        return (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_SFC, false);
    }

    public static void setSFCPushSetting(Context context,boolean isPushSwitchOn) {
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_SFC, isPushSwitchOn);
    }

    public static boolean getFCLivePushSetting(Context context){
        return  (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_FC_LIVE, false);
    }

    public static void setFCLivePushSetting(Context context,boolean isPushSwitchOn){
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_FC_LIVE, isPushSwitchOn);
    }

    public static boolean getTCLivePushSetting(Context context){
        return  (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_TC_LIVE, false);
    }

    public static void setTCLivePushSetting(Context context,boolean isPushSwitchOn){
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_TC_LIVE, isPushSwitchOn);
    }

    public static void setKL8ReceivePush(Context context, boolean isReceive){
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_RECEIVE_KL8,isReceive);
    }

    public static boolean getKL8ReceivePush(Context context){
        return  (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_RECEIVE_KL8, false);
    }

    /**
     * A null or empty key returns false without reading the store. Any other key falls back to
     * false, which differs from getDLTPushSetting: for a never-written "dlt" this returns false
     * while getDLTPushSetting returns true.
     */
    public static boolean getPushSettingByKey(Context context, String key){
        if (TextUtils.isEmpty(key)) return false;
        return (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, key, false);
    }

    /**
     * 开启所有推送总开关
     * @param isSwitchOn true 打开推送 false 关闭所有推送
     * */
    public static void setAllLottoSwitch(Context context, boolean isSwitchOn){
        MmkvUtils.putTo(context, SP_LOTTERY_PUSH, KEY_ALL_LOTTO, isSwitchOn);
    }

    /**
     * Falls back to true, so the master switch reads as on until setAllLottoSwitch stores false.
     */
    public static boolean getAllLottoSwitch(Context context){
        return (boolean) MmkvUtils.getValueFrom(context, SP_LOTTERY_PUSH, KEY_ALL_LOTTO, true);
    }

    /**
     * Checks each key in the SharedPreferences file named SP_LOTTERY_PUSH, and writes through
     * MmkvUtils only when the key is absent there, so a present value is not overwritten.
     */
    public static void initDefaultSetting(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_LOTTERY_PUSH, Context.MODE_PRIVATE);
        // Only SSQ, the FC draw feed and the TC draw feed get a true default; every other key is
        // left to its getter's fallback.
        if (!sp.contains(KEY_SSQ)){
            setSSQPushSetting(context, true);
        }
        if (!sp.contains(KEY_FC_LIVE)){
            setFCLivePushSetting(context, true);
        }
        if (!sp.contains(KEY_TC_LIVE)){
            setTCLivePushSetting(context, true);
        }
    }
}
