/*
 * Stand-in for Facebook's LoginManager (sign-in service, not rebuilt): the "login screen" signs in
 * the e-mail address that the system property facebook.email names, or is cancelled when none is
 * set. It is started for a result from the fragment, like the real one; whoever plays the screen
 * returns the started intent as the result.
 */
package com.facebook.login;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.Collection;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    public static final String EXTRA_EMAIL = "com.facebook.login.email";
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.login.LOGIN");
        String email = System.getProperty("facebook.email");
        if (email != null && !email.isEmpty()) {
            intent.putExtra(EXTRA_EMAIL, email);
        }
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }
}
