/*
 * Describes the one navigation action from the store screen to its web view screen, which carries
 * a single required url argument. The static factory creates the action, and setUrl may replace
 * the value. getArguments copies the value into the Bundle that the navigation component hands to
 * the destination. equals and hashCode compare actions by url and action id.
 */
package com.zennolor.panasonic.ui.store;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;

import java.util.HashMap;

public class StoreFragmentDirections {
  /**
   * Holds only a static factory, so it is never instantiated.
   */
  private StoreFragmentDirections() {
  }

  @NonNull
  public static ActionStoreFragmentToStoreWebView actionStoreFragmentToStoreWebView(
      @NonNull String url) {
    return new ActionStoreFragmentToStoreWebView(url);
  }

  public static class ActionStoreFragmentToStoreWebView implements NavDirections {
    /**
     * Untyped map of argument names to values; the url key is always present, because both the
     * constructor and setUrl store it after rejecting null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionStoreFragmentToStoreWebView(@NonNull String url) {
      // @NonNull is only an annotation, so null is checked at run time and rejected with
      // IllegalArgumentException.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStoreFragmentToStoreWebView setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only keys present in the map are copied; since the constructor always stores url, the
      // Bundle always holds it.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_storeFragment_to_storeWebView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStoreFragmentToStoreWebView that = (ActionStoreFragmentToStoreWebView) object;
      // Compares whether the key is present first, then the values with null-safe equality, then
      // the action ids.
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      // Example: a url whose hashCode is h gives 31 * (31 + h) + actionId, so actions that are
      // equal always hash alike.
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionStoreFragmentToStoreWebView(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }
}
