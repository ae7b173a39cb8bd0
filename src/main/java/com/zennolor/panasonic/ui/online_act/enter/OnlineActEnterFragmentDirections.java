/*
 * Supplies the navigation action from the enter fragment to the online act web view, carrying a
 * required "url" string. The static factory creates the action and setUrl can replace the URL. The
 * navigation library reads getActionId and getArguments to perform the move, and the URL travels
 * in the Bundle under "url".
 */
package com.zennolor.panasonic.ui.online_act.enter;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;

import java.util.HashMap;

public class OnlineActEnterFragmentDirections {
  private OnlineActEnterFragmentDirections() {
  }

  public static ActionEnterFragmentToOnlineActWebView actionEnterFragmentToOnlineActWebView(
      String url) {
    return new ActionEnterFragmentToOnlineActWebView(url);
  }

  public static class ActionEnterFragmentToOnlineActWebView implements NavDirections {
    /**
     * Holds only "url"; the constructor and setUrl both reject null, so the key is always present
     * with a non-null string.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEnterFragmentToOnlineActWebView(String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @SuppressWarnings("unchecked")
    public ActionEnterFragmentToOnlineActWebView setUrl(String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Because the constructor always stores "url", this check always passes and the Bundle
      // always gets the string.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; equals and hashCode include it along with the URL.
      return R.id.action_enterFragment_to_onlineActWebView;
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEnterFragmentToOnlineActWebView that = (ActionEnterFragmentToOnlineActWebView) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      // Only reached once the URL matches, so two actions are equal only when both the URL and the
      // action id agree.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      // For a URL hash h the result is 31 * (31 + h) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEnterFragmentToOnlineActWebView(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }
}
