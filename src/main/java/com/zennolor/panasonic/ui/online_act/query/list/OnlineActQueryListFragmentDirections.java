/*
 * Builds the single navigation action that leaves the found-registrations list, which opens the
 * product screen for one registration. The action carries four strings: url, actGUID, title and
 * docNo. Its private constructor null-checks each one into a per-instance map, and getArguments
 * copies them into a new Bundle for the Navigation component. equals, hashCode and toString all
 * read through the getters.
 */
package com.zennolor.panasonic.ui.online_act.query.list;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;

import java.util.HashMap;

/**
 * Navigation directions from the found registrations, in the form that Safe Args generates.
 */
public class OnlineActQueryListFragmentDirections {
  /**
   * Private so the class cannot be created from outside; it only holds the factory and the action
   * type.
   */
  private OnlineActQueryListFragmentDirections() {
  }

  /**
   * The only way to build the action from outside; any null among the four strings makes the
   * constructor throw IllegalArgumentException.
   */
  @NonNull
  public static ActionQueryListFragmentToQueryProductFragment actionQueryListFragmentToQueryProductFragment(@NonNull String url, @NonNull String actGUID, @NonNull String title, @NonNull String docNo) {
    return new ActionQueryListFragmentToQueryProductFragment(url, actGUID, title, docNo);
  }

  /**
   * Goes to R.id.action_queryListFragment_to_queryProductFragment, adding docNo to the url,
   * actGUID and title that the lookup actions carry.
   */
  public static class ActionQueryListFragmentToQueryProductFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionQueryListFragmentToQueryProductFragment(@NonNull String url, @NonNull String actGUID, @NonNull String title, @NonNull String docNo) {
      // Arguments are checked and stored one at a time, so the first null found determines the
      // exception message.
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
      if (docNo == null) {
        throw new IllegalArgumentException("Argument \"docNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("docNo", docNo);
    }

    /**
     * Builds a new Bundle per call, copying each of the four strings with putString under its own
     * key.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor stores all four keys or throws, so each of these checks passes for any
      // built instance.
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
      if (arguments.containsKey("docNo")) {
        String docNo = (String) arguments.get("docNo");
        __result.putString("docNo", docNo);
      }
      return __result;
    }

    /**
     * This id must exist in the navigation graph for navigate to reach the product screen.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_queryListFragment_to_queryProductFragment;
    }

    /**
     * The casts in these getters hold because the constructor only stores Strings.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDocNo() {
      return (String) arguments.get("docNo");
    }

    /**
     * Equal when both are this class, the same four keys are present with equal values, and the
     * action ids match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionQueryListFragmentToQueryProductFragment that = (ActionQueryListFragmentToQueryProductFragment) object;
      // Presence is compared before values because get returns null both for a missing key and for
      // a null value.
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
      if (arguments.containsKey("docNo") != that.arguments.containsKey("docNo")) {
        return false;
      }
      if (getDocNo() != null ? !getDocNo().equals(that.getDocNo()) : that.getDocNo() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds url, actGUID, title and docNo with multiplier 31 in that order, then adds the action
     * id; int overflow wraps.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Worked first step: starting from 1, a url whose hashCode is 97 gives 31 * 1 + 97 = 128,
      // and each later field multiplies the running total by 31 before adding its own hash.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getActGUID() != null ? getActGUID().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getDocNo() != null ? getDocNo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and all four arguments, for logs and debugging.
      return "ActionQueryListFragmentToQueryProductFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", actGUID=" + getActGUID()
          + ", title=" + getTitle()
          + ", docNo=" + getDocNo()
          + "}";
    }
  }
}
