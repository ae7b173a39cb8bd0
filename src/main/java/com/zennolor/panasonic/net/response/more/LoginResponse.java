/*
 * Holds a login ID and PW pair, set at construction and exposed by no getter or setter.
 */
package com.zennolor.panasonic.net.response.more;

public class LoginResponse {
    final String LoginId;
    final String PW;

    public LoginResponse(String loginId, String PW) {
        LoginId = loginId;
        this.PW = PW;
    }
}
