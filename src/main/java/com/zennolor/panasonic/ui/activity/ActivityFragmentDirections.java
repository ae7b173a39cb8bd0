/*
 * Builds the navigation actions that leave the Activity tab: one to a web view carrying a url, and
 * one to a content screen carrying an activity id and a type. Each factory method passes its
 * strings to a private constructor. The constructor rejects null and stores the strings in a
 * per-action map. A NavController navigating with the action reads getActionId to pick the graph
 * action and getArguments to get that map as a Bundle, under the key names the destination reads.
 * equals and hashCode use the stored strings plus the action id, so two actions built from equal
 * strings compare equal.
 */
package com.zennolor.panasonic.ui.activity;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;

import java.util.HashMap;

/**
 * Navigation directions from the Activity tab, in the form that Safe Args generates.
 */
public class ActivityFragmentDirections {
  /**
   * Private, so the class is only a holder for the static factory methods and is never
   * instantiated.
   */
  private ActivityFragmentDirections() {
  }

  /**
   * A null url makes the constructor throw IllegalArgumentException, so a null argument surfaces
   * here at the call site rather than at the destination.
   */
  @NonNull
  public static ActionActivityFragmentToActivityWebView actionActivityFragmentToActivityWebView(@NonNull String url) {
    return new ActionActivityFragmentToActivityWebView(url);
  }

  public static class ActionActivityFragmentToActivityWebView implements NavDirections {
    /**
     * Keys in this map are the same names getArguments writes into the Bundle, so renaming one
     * breaks the hand-off to the destination; the map is raw-typed, so every getter casts on the
     * way out.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionActivityFragmentToActivityWebView(@NonNull String url) {
      // The check runs before the put, so a null never enters the map and no half-filled action is
      // returned.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores url, so for instances made here this branch always runs and
      // the Bundle holds exactly one string.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_activityFragment_to_activityWebView;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      // Never null for instances made here, because the constructor rejects null before storing.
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
      ActionActivityFragmentToActivityWebView that = (ActionActivityFragmentToActivityWebView) object;
      // Key presence is compared before the value so a missing key and a stored null are told
      // apart; since the constructor always stores url, equality here comes down to the url string
      // and the action id.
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
      // The url hash and the action id are folded in with the 31-multiplier pattern: for url "a"
      // (hash 97) the result is 31 + 97 = 128, then 128 * 31 + actionId = 3968 + actionId. It uses
      // the same fields as equals, so equal actions hash alike.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActivityFragmentToActivityWebView(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }

  @NonNull
  public static ActionActivityFragmentToActicityContentFragment actionActivityFragmentToActicityContentFragment(@NonNull String actId, @NonNull String type) {
    return new ActionActivityFragmentToActicityContentFragment(actId, type);
  }

  public static class ActionActivityFragmentToActicityContentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionActivityFragmentToActicityContentFragment(@NonNull String actId, @NonNull String type) {
      // actId is checked and stored before type is checked; if only type is null, the throw still
      // happens and the object with actId already stored is never returned.
      if (actId == null) {
        throw new IllegalArgumentException("Argument \"actId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("actId", actId);
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("actId")) {
        String actId = (String) arguments.get("actId");
        __result.putString("actId", actId);
      }
      // Both keys are always present, so the Bundle ends up holding two strings, actId and type.
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __result.putString("type", type);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_activityFragment_to_acticityContentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActId() {
      return (String) arguments.get("actId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
      return (String) arguments.get("type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      // Fields are compared in the order actId, type, action id, and the first mismatch returns
      // false.
      ActionActivityFragmentToActicityContentFragment that = (ActionActivityFragmentToActicityContentFragment) object;
      if (arguments.containsKey("actId") != that.arguments.containsKey("actId")) {
        return false;
      }
      if (getActId() != null ? !getActId().equals(that.getActId()) : that.getActId() != null) {
        return false;
      }
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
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
      // Same folding as above over two strings: actId "a" and type "b" give (31 + 97) * 31 + 98 =
      // 4066, then 4066 * 31 + actionId.
      result = 31 * result + (getActId() != null ? getActId().hashCode() : 0);
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActivityFragmentToActicityContentFragment(actionId=" + getActionId() + "){"
          + "actId=" + getActId()
          + ", type=" + getType()
          + "}";
    }
  }
}
