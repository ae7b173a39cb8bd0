/*
 * Stand-in for Google's sign-in client (sign-in service, not rebuilt): the "sign-in screen" signs
 * in the e-mail address that the system property google.email names, or is cancelled when none is
 * set. Whoever plays the screen returns the started intent as the result.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    static final String EXTRA_EMAIL = "com.google.android.gms.auth.email";

    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        String email = System.getProperty("google.email");
        if (email != null && !email.isEmpty()) {
            intent.putExtra(EXTRA_EMAIL, email);
        }
        return intent;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
