package com.zennolor.panasonic.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Base64;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;

/**
 * Helpers shared by the screens.
 */
public class AppUtils {
    /**
     * Sends a tap to Firebase Analytics as a select_content event: where it happened and what was
     * tapped.
     */
    public static void ga(FirebaseAnalytics analytics, String category, String label) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, category);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, label);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Stops the screen taking touches while a request runs.
     */
    public static void disableUI(Activity activity) {
        if (activity != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Lets the screen take touches again.
     */
    public static void enableUI(Activity activity) {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Closes the soft keyboard of the activity's focused view.
     */
    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * What a view shows, as a bitmap; null when it is not shown or has no size.
     */
    public static Bitmap captureView(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A bitmap as JPEG, Base64-encoded on one line.
     */
    public static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * A Taiwan national ID (A123456789) or resident certificate number (new form A823456783, old
     * form AB23456789): a letter for the place, whose code counts as two digits, then nine digits
     * (or a second letter and eight digits), the last one a check digit.
     */
    public static boolean isValidIDorRCNumber(String id) {
        if (id == null || !id.matches("[A-Z]([12]\\d|[89]\\d|[A-D]\\d)\\d{7}")) {
            return false;
        }
        String letters = "ABCDEFGHJKLMNPQRSTUVXYWZIO";
        int place = letters.indexOf(id.charAt(0)) + 10;
        int second = Character.isLetter(id.charAt(1)) ? (letters.indexOf(id.charAt(1)) + 10) % 10 : id.charAt(1) - '0';
        int sum = place / 10 + (place % 10) * 9 + second * 8;
        for (int i = 2; i < 9; i++) {
            sum += (id.charAt(i) - '0') * (9 - i);
        }
        sum += id.charAt(9) - '0';
        return sum % 10 == 0;
    }

    /**
     * A Taiwan business number: eight digits whose weighted digit sums (weights 1,2,1,2,1,2,4,1)
     * make a multiple of 5; when the seventh digit is 7, its 28 may also count as 1, so one more than
     * the sum passes too.
     */
    public static boolean isValidTWBID(String id) {
        if (id == null || !id.matches("\\d{8}")) {
            return false;
        }
        int[] weights = {1, 2, 1, 2, 1, 2, 4, 1};
        int sum = 0;
        for (int i = 0; i < 8; i++) {
            int product = (id.charAt(i) - '0') * weights[i];
            sum += product / 10 + product % 10;
        }
        return sum % 5 == 0 || (id.charAt(6) == '7' && (sum + 1) % 5 == 0);
    }
}
