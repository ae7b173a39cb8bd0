/*
 * Stand-in for LitePal's application holder (LitePal is not served): the context LitePal was
 * initialised with.
 */
package org.litepal;

import android.content.Context;

public class LitePalApplication {
    private static Context context;

    static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
