/*
 * Keeps a single token string under the key token in its own private preferences file, myToken,
 * apart from the panasonic file.
 */
package com.zennolor.panasonic.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Token {
    private Context mContext;
    private SharedPreferences spToken;

    public Token(Context context) {
        mContext = context;
        spToken = context.getSharedPreferences("myToken", Context.MODE_PRIVATE);
    }

    public String getToken() {
        // Returns an empty string rather than null when no token has been stored.
        return spToken.getString("token", "");
    }

    public void setToken(String token) {
        spToken.edit().putString("token", token).apply();
    }
}
