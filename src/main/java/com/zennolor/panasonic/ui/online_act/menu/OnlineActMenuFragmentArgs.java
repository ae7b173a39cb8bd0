/*
 * Carries the four string arguments of the activity menu screen (actGUID, imgUrl, title and addSW)
 * in a map keyed by those names, and converts them to and from a Bundle for the Navigation
 * component. fromBundle is the strict entry point: each key must be present and non-null, or it
 * throws. The Builder offers another path, checking each value as it is set and copying its map
 * into a new instance on build. equals, hashCode and toString all read the same four keys through
 * the getters.
 */
package com.zennolor.panasonic.ui.online_act.menu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OnlineActMenuFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; every value stored is a String, hence the unchecked casts in
     * the getters.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by fromBundle, which fills the map itself after checking each value.
     */
    private OnlineActMenuFragmentArgs() {
    }

    /**
     * Used by Builder.build. putAll copies the builder's entries, so later setter calls on the
     * builder do not change this instance.
     */
    private OnlineActMenuFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static OnlineActMenuFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OnlineActMenuFragmentArgs __result = new OnlineActMenuFragmentArgs();
        // Sets the class loader before reading so the bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(OnlineActMenuFragmentArgs.class.getClassLoader());
        // Keys are checked in the order actGUID, imgUrl, title, addSW, and the first failing key
        // aborts with IllegalArgumentException. For example, a bundle holding every key except
        // title stores the first two and then throws the "title" missing error.
        if (bundle.containsKey("actGUID")) {
            String actGUID;
            actGUID = bundle.getString("actGUID");
            // A key that is present but holds null is rejected just like a missing key, since the
            // getters promise non-null.
            if (actGUID == null) {
                throw new IllegalArgumentException("Argument \"actGUID\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("actGUID", actGUID);
        } else {
            throw new IllegalArgumentException("Required argument \"actGUID\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("imgUrl")) {
            String imgUrl;
            imgUrl = bundle.getString("imgUrl");
            if (imgUrl == null) {
                throw new IllegalArgumentException("Argument \"imgUrl\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("imgUrl", imgUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"imgUrl\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("addSW")) {
            String addSW;
            addSW = bundle.getString("addSW");
            if (addSW == null) {
                throw new IllegalArgumentException("Argument \"addSW\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("addSW", addSW);
        } else {
            throw new IllegalArgumentException("Required argument \"addSW\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActGUID() {
        // Returns null only for a key that was never stored, which fromBundle and the four-value
        // Builder constructor both prevent.
        return (String) arguments.get("actGUID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImgUrl() {
        return (String) arguments.get("imgUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAddSW() {
        return (String) arguments.get("addSW");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes only the keys present in the map. Every instance built here holds all four, so
        // the result reads back through fromBundle.
        Bundle __result = new Bundle();
        if (arguments.containsKey("actGUID")) {
            String actGUID = (String) arguments.get("actGUID");
            __result.putString("actGUID", actGUID);
        }
        if (arguments.containsKey("imgUrl")) {
            String imgUrl = (String) arguments.get("imgUrl");
            __result.putString("imgUrl", imgUrl);
        }
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.putString("title", title);
        }
        if (arguments.containsKey("addSW")) {
            String addSW = (String) arguments.get("addSW");
            __result.putString("addSW", addSW);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OnlineActMenuFragmentArgs that = (OnlineActMenuFragmentArgs) object;
        // For each key, presence is compared first and then the values with a null-safe equals, so
        // two instances match only when all four keys agree.
        if (arguments.containsKey("actGUID") != that.arguments.containsKey("actGUID")) {
            return false;
        }
        if (getActGUID() != null ? !getActGUID().equals(that.getActGUID()) : that.getActGUID() != null) {
            return false;
        }
        if (arguments.containsKey("imgUrl") != that.arguments.containsKey("imgUrl")) {
            return false;
        }
        if (getImgUrl() != null ? !getImgUrl().equals(that.getImgUrl()) : that.getImgUrl() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("addSW") != that.arguments.containsKey("addSW")) {
            return false;
        }
        if (getAddSW() != null ? !getAddSW().equals(that.getAddSW()) : that.getAddSW() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four values with the usual multiplier of 31, in the same order as equals and
        // with null counting as 0, so equal instances hash alike.
        int result = 1;
        result = 31 * result + (getActGUID() != null ? getActGUID().hashCode() : 0);
        result = 31 * result + (getImgUrl() != null ? getImgUrl().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getAddSW() != null ? getAddSW().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Produces OnlineActMenuFragmentArgs{actGUID=..., imgUrl=..., title=..., addSW=...} for
        // logging.
        return "OnlineActMenuFragmentArgs{"
                + "actGUID=" + getActGUID()
                + ", imgUrl=" + getImgUrl()
                + ", title=" + getTitle()
                + ", addSW=" + getAddSW()
                + "}";
    }

    /**
     * Mutable helper for assembling or editing arguments before build; it keeps its own map,
     * separate from any instance it was copied from.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull OnlineActMenuFragmentArgs original) {
            // Copies the entries, so edits made through this builder leave the original instance
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        /**
         * Requires all four values up front and checks each for null in turn, so every builder
         * starts complete.
         */
        public Builder(@NonNull String actGUID, @NonNull String imgUrl, @NonNull String title, @NonNull String addSW) {
            if (actGUID == null) {
                throw new IllegalArgumentException("Argument \"actGUID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("actGUID", actGUID);
            if (imgUrl == null) {
                throw new IllegalArgumentException("Argument \"imgUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("imgUrl", imgUrl);
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            if (addSW == null) {
                throw new IllegalArgumentException("Argument \"addSW\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("addSW", addSW);
        }

        @NonNull
        public OnlineActMenuFragmentArgs build() {
            // Each call returns a new instance with its own copy of the current entries, so one
            // builder can produce several differing argument objects.
            OnlineActMenuFragmentArgs result = new OnlineActMenuFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public OnlineActMenuFragmentArgs.Builder setActGUID(@NonNull String actGUID) {
            if (actGUID == null) {
                throw new IllegalArgumentException("Argument \"actGUID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("actGUID", actGUID);
            return this;
        }

        @NonNull
        public OnlineActMenuFragmentArgs.Builder setImgUrl(@NonNull String imgUrl) {
            if (imgUrl == null) {
                throw new IllegalArgumentException("Argument \"imgUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("imgUrl", imgUrl);
            return this;
        }

        @NonNull
        public OnlineActMenuFragmentArgs.Builder setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public OnlineActMenuFragmentArgs.Builder setAddSW(@NonNull String addSW) {
            if (addSW == null) {
                throw new IllegalArgumentException("Argument \"addSW\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("addSW", addSW);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getActGUID() {
            // The getters read back the builder's current values, including any setter calls made
            // so far.
            return (String) arguments.get("actGUID");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getImgUrl() {
            return (String) arguments.get("imgUrl");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAddSW() {
            return (String) arguments.get("addSW");
        }
    }
}
