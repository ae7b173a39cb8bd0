/*
 * Stand-in for a signed-in Google account (sign-in service, not rebuilt): its e-mail address. It
 * replaces the partial copy that play-services-base carries.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
