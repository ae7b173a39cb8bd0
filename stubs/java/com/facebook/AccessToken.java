/*
 * Stand-in for Facebook's access token (sign-in service, not rebuilt): it names the signed-in
 * e-mail address.
 */
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    final String email;

    public AccessToken(String email) {
        this.email = email;
        current = this;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public boolean isExpired() {
        return false;
    }
}
