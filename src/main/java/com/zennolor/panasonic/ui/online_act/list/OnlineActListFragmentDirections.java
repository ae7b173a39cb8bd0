/*
 * Builds the three navigation actions that leave the online activity list: to the menu with four
 * strings, to the user lookup with three, and to a web view with one URL. Each static factory
 * calls a private constructor that checks every argument for null and stores it under a fixed key
 * in a per-instance map. The Navigation component then reads the action id and a Bundle copied
 * from that map. equals, hashCode and toString all read back through the getters, so each key
 * string must match across the constructor, getArguments and the getters.
 */
package com.zennolor.panasonic.ui.online_act.list;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;

import java.util.HashMap;

/**
 * Navigation directions from the online registration list, in the form that Safe Args generates.
 */
public class OnlineActListFragmentDirections {
  /**
   * Private so the class cannot be created from outside; it only holds the static factories and
   * the nested action types.
   */
  private OnlineActListFragmentDirections() {
  }

  /**
   * The only way to get this action from outside, since its constructor is private; a null in any
   * of the four strings makes the constructor throw IllegalArgumentException before anything is
   * returned.
   */
  @NonNull
  public static ActionOnlineActListFragmentToMenuFragment actionOnlineActListFragmentToMenuFragment(@NonNull String actGUID, @NonNull String imgUrl, @NonNull String title, @NonNull String addSW) {
    return new ActionOnlineActListFragmentToMenuFragment(actGUID, imgUrl, title, addSW);
  }

  /**
   * Carries actGUID, imgUrl, title and addSW as strings to the menu screen, tied to the graph
   * entry R.id.action_onlineActListFragment_to_menuFragment.
   */
  public static class ActionOnlineActListFragmentToMenuFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the same literal keys are reused as Bundle keys, so
     * renaming one means changing it in the constructor, getArguments, the getter and equals.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOnlineActListFragmentToMenuFragment(@NonNull String actGUID, @NonNull String imgUrl, @NonNull String title, @NonNull String addSW) {
      // Each argument is checked and then stored before the next one is looked at, so the first
      // null found decides which message is thrown; the half-filled object is never returned.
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

    /**
     * Builds a new Bundle on every call and copies each stored string into it with putString under
     * its own key, which is the key the destination reads back.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor either stores all four keys or throws, so on any built instance each of
      // these checks passes.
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
    @IdRes
    public int getActionId() {
      return R.id.action_onlineActListFragment_to_menuFragment;
    }

    /**
     * The cast holds because the constructor only puts Strings under this key, and the value is
     * non-null for the same reason.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getActGUID() {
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

    /**
     * Two actions are equal when they are the same class, hold the same keys, have equal values
     * under each key and report the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionOnlineActListFragmentToMenuFragment that = (ActionOnlineActListFragmentToMenuFragment) object;
      // Key presence is compared first because get returns null both for a missing key and for a
      // key mapped to null.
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
      // Both objects are the same class by this point, so both ids come from the same getActionId.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each value's hash with multiplier 31 in field order, then the action id, covering
      // the same fields equals compares; int overflow wraps silently.
      int result = 1;
      result = 31 * result + (getActGUID() != null ? getActGUID().hashCode() : 0);
      result = 31 * result + (getImgUrl() != null ? getImgUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getAddSW() != null ? getAddSW().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the action id and all four arguments for logs and debugging.
     */
    @Override
    public String toString() {
      return "ActionOnlineActListFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "actGUID=" + getActGUID()
          + ", imgUrl=" + getImgUrl()
          + ", title=" + getTitle()
          + ", addSW=" + getAddSW()
          + "}";
    }
  }

  /**
   * Factory for the lookup action; url, actGUID and title must all be non-null or the constructor
   * throws.
   */
  @NonNull
  public static ActionOnlineActListFragmentToQueryUserFragment actionOnlineActListFragmentToQueryUserFragment(@NonNull String url, @NonNull String actGUID, @NonNull String title) {
    return new ActionOnlineActListFragmentToQueryUserFragment(url, actGUID, title);
  }

  /**
   * Same map-to-Bundle scheme as the menu action, with keys url, actGUID and title.
   */
  public static class ActionOnlineActListFragmentToQueryUserFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOnlineActListFragmentToQueryUserFragment(@NonNull String url, @NonNull String actGUID, @NonNull String title) {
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
     * Copies url, actGUID and title into a new Bundle as strings, in the order the constructor
     * stored them.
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_onlineActListFragment_to_queryUserFragment;
    }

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
     * Same rule as the menu action: matching class, matching keys, equal values and the same
     * action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionOnlineActListFragmentToQueryUserFragment that = (ActionOnlineActListFragmentToQueryUserFragment) object;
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
     * The order url, actGUID, title, id matters: swapping two values between fields generally
     * changes the result.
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
      return "ActionOnlineActListFragmentToQueryUserFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", actGUID=" + getActGUID()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * Factory for the web view action; a null url makes the constructor throw
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionOnlineActListFragmentToOnlineActWebView actionOnlineActListFragmentToOnlineActWebView(@NonNull String url) {
    return new ActionOnlineActListFragmentToOnlineActWebView(url);
  }

  /**
   * Carries only the url argument, to the graph entry
   * R.id.action_onlineActListFragment_to_onlineActWebView.
   */
  public static class ActionOnlineActListFragmentToOnlineActWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOnlineActListFragmentToOnlineActWebView(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    /**
     * Produces a Bundle holding one string under "url".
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
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_onlineActListFragment_to_onlineActWebView;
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
      ActionOnlineActListFragmentToOnlineActWebView that = (ActionOnlineActListFragmentToOnlineActWebView) object;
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

    /**
     * Example with url "a", whose hashCode is 97: result goes from 1 to 31 * 1 + 97 = 128, then to
     * 31 * 128 + actionId = 3968 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOnlineActListFragmentToOnlineActWebView(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }
}
