/*
 * Stores string settings in one private preferences file named panasonic; the constants are the
 * key names callers pass to setValue and getValue. Changing a constant's text makes existing data
 * under the old key unreachable.
 */
package com.zennolor.panasonic.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    //紀錄登入的帳號密碼
    public static final String ACCOUNT = "acc";
    public static final String PASSWORD = "pass";
    //紀錄登入狀況
    public static final String Login = "login";
    //紀錄使用者的網址
    public static final String URL = "url";
    //紀錄權限
    public static final String Permission = "permission";
    //紀錄行動版本
    public static final String Version = "version";
    //紀錄未讀訊息
    public static final String NOTREAD_MSG = "unread";
    //紀錄訊息類別
    public static final String MSG_TYPE = "msgtype";
    //sToken
    public static final String STOKEN = "sToken";
    //用於儲存Encrypt值
    public static final String KEY_TOKEN = "Encrypt";
    //會員Token
    public static final String Memeber_TOKEN = "memberToken";
    //紀錄訊息 類別 ID
    public static final String MSG_ID = "msgid";
    public static final String NAME_TOKEN = "test";
    //是否已顯示過對話框
    public static final String Showdialog = "dialog";
    //紀錄生物辨識
    public static final String biometric_chk ="biometric";

    /**
     * Name of the preferences file shared by every instance, so separate instances read and write
     * the same data.
     */
    private static final String SP_Panasonic = "panasonic";
    private Context mContext;
    private SharedPreferences sharedPreferences;


    public SharedPreferencesUtils(Context context) {
        mContext = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = context.getSharedPreferences(SP_Panasonic, Context.MODE_PRIVATE);
    }

    public void setValue(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background; a null
        // value removes the key.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getValue(String key) {
        // Returns null when the key has never been set or was removed.
        return sharedPreferences.getString(key, null);
    }
}
