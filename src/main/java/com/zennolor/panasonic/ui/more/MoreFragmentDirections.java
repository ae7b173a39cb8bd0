/*
 * Builds the navigation action from the more screen to its web view, carrying one required url
 * string. The static factory creates an ActionMoreFragmentToMoreWebView, which keeps the url in an
 * arguments map. The action turns that map into a Bundle when getArguments is called and reports
 * R.id.action_moreFragment_to_moreWebView as its action ID. equals and hashCode compare the url
 * and the action ID, so two actions with the same url are interchangeable.
 */
package com.zennolor.panasonic.ui.more;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;

import java.util.HashMap;

public class MoreFragmentDirections {
  /**
   * The constructor is private, so callers must go through the static factory method.
   */
  private MoreFragmentDirections() {
  }

  @NonNull
  public static ActionMoreFragmentToMoreWebView actionMoreFragmentToMoreWebView(
      @NonNull String url) {
    return new ActionMoreFragmentToMoreWebView(url);
  }

  public static class ActionMoreFragmentToMoreWebView implements NavDirections {
    /**
     * This raw map is keyed by argument name. The url is its only key, and it is always present
     * because both the constructor and setUrl reject null.
     */
    private final HashMap arguments = new HashMap();

    private ActionMoreFragmentToMoreWebView(@NonNull String url) {
      // @NonNull is only an annotation, so this runtime check is what actually enforces it.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @NonNull
    public ActionMoreFragmentToMoreWebView setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      // Returns this so that calls can be chained.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always sets this key, so the returned Bundle always holds a url string.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_moreFragment_to_moreWebView;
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
      ActionMoreFragmentToMoreWebView that = (ActionMoreFragmentToMoreWebView) object;
      // Both actions hold url, so this test passes, and the url comparison below decides: "a"
      // against "a" is equal, "a" against "b" is not.
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a url with hash h and action ID a, the result is 31*(31+h)+a, which stays consistent
      // with equals.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMoreFragmentToMoreWebView(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }
}
