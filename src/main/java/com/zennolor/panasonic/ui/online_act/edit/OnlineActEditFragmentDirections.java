/*
 * Describes the single navigation action out of the online-act edit screen, which opens a web view
 * for a URL. The static factory builds an ActionEditFragmentToOnlineActWebView; the navigation
 * component calls its getActionId for the action resource id and its getArguments for a Bundle
 * holding the URL under the key "url".
 */
package com.zennolor.panasonic.ui.online_act.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;

import java.util.HashMap;

public class OnlineActEditFragmentDirections {
    /**
     * Private so the class is used only through its static factory.
     */
    private OnlineActEditFragmentDirections() {
    }

    @NonNull
    public static ActionEditFragmentToOnlineActWebView actionEditFragmentToOnlineActWebView(@NonNull String url) {
        return new ActionEditFragmentToOnlineActWebView(url);
    }

    public static class ActionEditFragmentToOnlineActWebView implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * A null url throws IllegalArgumentException, so each instance starts with the url key
         * set.
         */
        private ActionEditFragmentToOnlineActWebView(@NonNull String url) {
            if (url != null) {
                this.arguments.put("url", url);
                return;
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionEditFragmentToOnlineActWebView setUrl(@NonNull String url) {
            if (url != null) {
                this.arguments.put("url", url);
                return this;
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("url")) {
                __result.putString("url", (String) this.arguments.get("url"));
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_editFragment_to_onlineActWebView;
        }

        @NonNull
        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        /**
         * Needs the same url and the same action id; since getActionId returns a fixed resource
         * id, in practice only the url decides.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditFragmentToOnlineActWebView that = (ActionEditFragmentToOnlineActWebView) object;
            if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() == null ? that.getUrl() != null : !getUrl().equals(that.getUrl())) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        /**
         * Computes (31 + h(url)) * 31 + actionId with 0 for a null url; a url whose hash is 2
         * gives 33 * 31 = 1023 plus the action id.
         */
        public int hashCode() {
            int result;
            int result2 = 1 * 31;
            if (getUrl() != null) {
                result = getUrl().hashCode();
            } else {
                result = 0;
            }
            return ((result2 + result) * 31) + getActionId();
        }

        @Override // java.lang.Object
        public String toString() {
            return "ActionEditFragmentToOnlineActWebView(actionId=" + getActionId() + "){url=" + getUrl() + "}";
        }
    }
}
