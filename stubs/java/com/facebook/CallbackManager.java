/*
 * Stand-in for Facebook's CallbackManager (sign-in service, not rebuilt): the login screen's
 * result, handed on through the fragment's onActivityResult, reaches the registered callback:
 * success when it carries an e-mail address, a cancel otherwise.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void register(FacebookCallback<LoginResult> callback);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                private FacebookCallback<LoginResult> callback;

                @Override
                public void register(FacebookCallback<LoginResult> loginCallback) {
                    callback = loginCallback;
                }

                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (requestCode != LoginManager.REQUEST_CODE || callback == null) return false;
                    String email = data == null ? null : data.getStringExtra(LoginManager.EXTRA_EMAIL);
                    if (resultCode == Activity.RESULT_OK && email != null) {
                        callback.onSuccess(new LoginResult(new AccessToken(email)));
                    } else {
                        callback.onCancel();
                    }
                    return true;
                }
            };
        }
    }
}
