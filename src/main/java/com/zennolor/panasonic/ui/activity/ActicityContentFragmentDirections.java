/*
 * Builds the navigation action from the activity detail to its web view, with one required url
 * argument. The static factory returns an ActionActicityContentFragmentToActivityWebView that
 * stores the url in a map. NavController reads getActionId for the target and getArguments for the
 * bundle it passes on.
 */
package com.zennolor.panasonic.ui.activity;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;

import java.util.HashMap;

/**
 * Navigation directions from the activity detail, in the form that Safe Args generates.
 */
public class ActicityContentFragmentDirections {
  /**
   * Never instantiated; only the static factory is used.
   */
  private ActicityContentFragmentDirections() {
  }

  @NonNull
  public static ActionActicityContentFragmentToActivityWebView actionActicityContentFragmentToActivityWebView(@NonNull String url) {
    return new ActionActicityContentFragmentToActivityWebView(url);
  }

  public static class ActionActicityContentFragmentToActivityWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionActicityContentFragmentToActivityWebView(@NonNull String url) {
      // A null url fails here, where the action is built, not later when the web view reads its
      // argument.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each call builds a new bundle, with the url stored under the key url.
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
      return R.id.action_acticityContentFragment_to_activityWebView;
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
      ActionActicityContentFragmentToActivityWebView that = (ActionActicityContentFragmentToActivityWebView) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      // The action id is part of equality, though every instance of this class returns the same
      // constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The same 31-based combination as the args class, with the action id added last.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActicityContentFragmentToActivityWebView(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }
}
