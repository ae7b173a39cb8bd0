/*
 * Stand-in for Facebook's error type (sign-in service, not rebuilt).
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
