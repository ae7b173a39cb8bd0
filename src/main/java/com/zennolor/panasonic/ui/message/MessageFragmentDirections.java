/*
 * Builds the one navigation action out of the Messages tab, to the message web view with a url
 * argument. The action object holds the url in a map, turns it into a Bundle for the navigator and
 * reports its action id. Equality covers both the url and the action id.
 */
package com.zennolor.panasonic.ui.message;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;

import java.util.HashMap;

/**
 * Navigation directions from the Messages tab, in the form that Safe Args generates.
 */
public class MessageFragmentDirections {
  private MessageFragmentDirections() {
  }

  @NonNull
  public static ActionMessageFragmentToMessageWebView actionMessageFragmentToMessageWebView(@NonNull String url) {
    // Static factory; the constructor is private, so this is the only way to get the action.
    return new ActionMessageFragmentToMessageWebView(url);
  }

  public static class ActionMessageFragmentToMessageWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMessageFragmentToMessageWebView(@NonNull String url) {
      // @NonNull is not enforced at run time, so a null url throws IllegalArgumentException here
      // when the action is built, before navigation.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The navigator reads this bundle; the key "url" must match what the destination's args
      // read.
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_messageFragment_to_messageWebView;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionMessageFragmentToMessageWebView that = (ActionMessageFragmentToMessageWebView) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      // Two actions with the same url differ if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the url hash and the action id: 31*(31*1+urlHash)+actionId, with 0 for a null url.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMessageFragmentToMessageWebView(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }
}
