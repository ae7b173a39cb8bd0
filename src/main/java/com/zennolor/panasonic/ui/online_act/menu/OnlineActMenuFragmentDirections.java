/*
 * Builds the two navigation actions that leave an activity's menu. The lookup action carries url,
 * actGUID and title as strings. The enter action carries an OnlineActDataJson object as a
 * Parcelable. As with the other directions classes, each private constructor null-checks its
 * arguments into a per-instance map, and getArguments copies that map into a new Bundle.
 */
package com.zennolor.panasonic.ui.online_act.menu;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.response.online_act.OnlineActDataJson;

import java.util.HashMap;

/**
 * Navigation directions from an online registration activity's menu, in the form that Safe Args generates.
 */
public class OnlineActMenuFragmentDirections {
  /**
   * Private so the class cannot be created from outside; it only holds factories and nested action
   * types.
   */
  private OnlineActMenuFragmentDirections() {
  }

  /**
   * Factory for the lookup action; any null among url, actGUID and title makes the constructor
   * throw IllegalArgumentException.
   */
  @NonNull
  public static ActionMenuFragmentToOnlineActQueryUser actionMenuFragmentToOnlineActQueryUser(@NonNull String url, @NonNull String actGUID, @NonNull String title) {
    return new ActionMenuFragmentToOnlineActQueryUser(url, actGUID, title);
  }

  /**
   * Goes to R.id.action_menuFragment_to_onlineActQueryUser with the same three string keys that
   * the list screen's lookup action uses.
   */
  public static class ActionMenuFragmentToOnlineActQueryUser implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMenuFragmentToOnlineActQueryUser(@NonNull String url, @NonNull String actGUID, @NonNull String title) {
      // The first null argument found aborts construction, and the partly filled map is never
      // returned.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      if (actGUID == null) {
        throw new IllegalArgumentException("Argument \"actGUID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("actGUID", actGUID);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    /**
     * Copies url, actGUID and title as strings into a fresh Bundle on each call.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("actGUID")) {
        String actGUID = (String) arguments.get("actGUID");
        __result.putString("actGUID", actGUID);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    /**
     * This id must exist in the navigation graph for navigate to find the destination.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_menuFragment_to_onlineActQueryUser;
    }

    /**
     * The cast holds because the constructor only stores Strings under this key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActGUID() {
      return (String) arguments.get("actGUID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    /**
     * Equal when both are this class, hold the same keys with equal values, and share the action
     * id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionMenuFragmentToOnlineActQueryUser that = (ActionMenuFragmentToOnlineActQueryUser) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("actGUID") != that.arguments.containsKey("actGUID")) {
        return false;
      }
      if (getActGUID() != null ? !getActGUID().equals(that.getActGUID()) : that.getActGUID() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds url, actGUID and title with multiplier 31 in that order, then the action id; this
     * matches the fields equals compares.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getActGUID() != null ? getActGUID().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMenuFragmentToOnlineActQueryUser(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", actGUID=" + getActGUID()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * Factory for the enter action; a null data makes the constructor throw
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionMenuFragmentToOnlineActEnter actionMenuFragmentToOnlineActEnter(@NonNull OnlineActDataJson data) {
    return new ActionMenuFragmentToOnlineActEnter(data);
  }

  /**
   * Passes a whole OnlineActDataJson object rather than strings, to
   * R.id.action_menuFragment_to_onlineActEnter.
   */
  public static class ActionMenuFragmentToOnlineActEnter implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The object reference itself is stored; it is written into a Bundle only when getArguments is
     * called.
     */
    @SuppressWarnings("unchecked")
    private ActionMenuFragmentToOnlineActEnter(@NonNull OnlineActDataJson data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("data")) {
        OnlineActDataJson data = (OnlineActDataJson) arguments.get("data");
        // Written with putParcelable, which requires OnlineActDataJson to be a Parcelable; the
        // receiving side reads it back under the same "data" key.
        __result.putParcelable("data", data);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_menuFragment_to_onlineActEnter;
    }

    /**
     * Returns the same reference that was passed to the factory.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public OnlineActDataJson getData() {
      return (OnlineActDataJson) arguments.get("data");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionMenuFragmentToOnlineActEnter that = (ActionMenuFragmentToOnlineActEnter) object;
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      // Value equality is decided by OnlineActDataJson's own equals.
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Built from OnlineActDataJson's hashCode, then the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Includes the object's own toString output after the action id.
     */
    @Override
    public String toString() {
      return "ActionMenuFragmentToOnlineActEnter(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + "}";
    }
  }
}
