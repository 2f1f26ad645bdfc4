/*
 * Wraps the default MMKV store in static getters and setters for the login mode, mobile, account,
 * token, caller-keyed plate strings, a first-launch flag and two objects stored as JSON. Each
 * method calls MMKV.defaultMMKV() itself, so MMKV has to be initialized before any of them runs.
 * Objects go through GsonTools on write and are parsed back on read, and clear() wipes every key
 * in the store.
 */
package com.tool.component.utils;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.tool.component.model.Configuration;
import com.tool.component.model.DriverInfo;

public class MmkvUtils {
    static String version = "1";

    public static void setLoginMode(String login) {
        MMKV.defaultMMKV().encode("login", login);
    }

    public static String getLoginMode() {
        // Returns "0" when no login mode has been saved.
        return MMKV.defaultMMKV().decodeString("login", "0");
    }

    public static void setMobile(String mobile) {
        MMKV.defaultMMKV().encode("mobile", mobile);
    }

    public static String getMobile() {
        // With no default given, MMKV returns null when the key is absent.
        return MMKV.defaultMMKV().decodeString("mobile");
    }

    public static void setAccout(String account) {
        MMKV.defaultMMKV().encode("account", account);
    }

    public static String getAccount() {
        return MMKV.defaultMMKV().decodeString("account");
    }

    public static String getTaken() {
        return MMKV.defaultMMKV().decodeString("token");
    }

    public static void setTaken(String value) {
        MMKV.defaultMMKV().encode("token", value);
    }

    public static void removeTaken() {
        MMKV.defaultMMKV().remove("token");
    }

    public static void clear() {
        // Removes every key in the default store, not only the fixed keys here, so first-launch
        // flags and plate entries are lost too.
        MMKV.defaultMMKV().clear();
    }

    /***
     * 用户信息获取
     */
    public static DriverInfo getUserInfo() {
        String data = MMKV.defaultMMKV().decodeString("userInfo");
        // Absent or empty JSON yields null rather than an empty DriverInfo, so callers must
        // null-check.
        if (!TextUtils.isEmpty(data)) {
            return GsonTools.fromJson(data, DriverInfo.class);
        }
        return null;
    }

    /***
     * 存储用户数据
     */
    public static void setUserInfo(DriverInfo userInfo) {
        MMKV mmkv = MMKV.defaultMMKV();
        // The old entry is removed before the fresh JSON is written under the same key.
        mmkv.remove("userInfo");
        mmkv.encode("userInfo", GsonTools.toJsons(userInfo));
    }

    /****
     * 是否第一次进入APP
     */
    public static boolean getFrist() {
        // The key is the app's version name, so the flag is kept per version: a new version name
        // reads as true until setFrist stores false under it.
        return MMKV.defaultMMKV().decodeBool(Utils.getVerName(), true);
    }

    /***
     * 是否第一次进入APP
     */
    public static void setFrist(boolean isFrist) {
        MMKV.defaultMMKV().encode(Utils.getVerName(), isFrist);
    }


    /***
     * 存车牌号码
     */
    public static void setCarNum(String key,String value) {
        // The caller picks the key, which shares the default store's key space with the fixed keys
        // here; passing "token" would overwrite the token.
        MMKV.defaultMMKV().encode(key, value);
    }

    /***
     * 取车牌号码
     */
    public static String getCarNum(String key) {
        // Returns an empty string, not null, when the key is absent.
        return MMKV.defaultMMKV().decodeString(key, "");
    }

    /***
     * 基本公用配置数据
     */
    public static Configuration getConfiguration() {
        String data = MMKV.defaultMMKV().decodeString("Configuration");
        if (!TextUtils.isEmpty(data)) {
            return GsonTools.fromJson(data, Configuration.class);
        }
        return null;
    }

    /****
     * 存储基本公用配置数据
     */
    public static void setConfiguration(Configuration configuration) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.remove("Configuration");
        mmkv.encode("Configuration", GsonTools.toJsons(configuration));
    }
}
