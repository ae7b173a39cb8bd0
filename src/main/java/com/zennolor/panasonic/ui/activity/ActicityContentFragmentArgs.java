/*
 * Carries the activity detail screen's two string arguments, actId and type. fromBundle is the
 * only way to build an instance: it checks that both keys exist and are non-null, then copies them
 * into the arguments map. The getters read from that map, toBundle writes the values back under
 * the same keys, and equals, hashCode and toString all go through the getters.
 */
package com.zennolor.panasonic.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The activity detail's arguments: the activity's id and where it was opened from (activity or home), in the form that Safe Args generates.
 */
public class ActicityContentFragmentArgs implements NavArgs {
  /**
   * A raw HashMap keyed by argument name. Its values are the Strings that fromBundle puts in, so
   * the casts in the getters hold.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so that instances come only from fromBundle, which enforces both arguments.
   */
  private ActicityContentFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActicityContentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ActicityContentFragmentArgs __result = new ActicityContentFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its values with this
    // app's classes.
    bundle.setClassLoader(ActicityContentFragmentArgs.class.getClassLoader());
    // A missing or null actId throws IllegalArgumentException, so every built instance has a
    // non-null actId.
    if (bundle.containsKey("actId")) {
      String actId;
      actId = bundle.getString("actId");
      if (actId == null) {
        throw new IllegalArgumentException("Argument \"actId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("actId", actId);
    } else {
      throw new IllegalArgumentException("Required argument \"actId\" is missing and does not have an android:defaultValue");
    }
    // type follows the same rule as actId; because actId is checked first, a bundle missing both
    // reports actId.
    if (bundle.containsKey("type")) {
      String type;
      type = bundle.getString("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    return __result;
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

  /**
   * Each key is written only if it is present; since fromBundle requires both, the result always
   * has both.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("actId")) {
      String actId = (String) arguments.get("actId");
      __result.putString("actId", actId);
    }
    if (arguments.containsKey("type")) {
      String type = (String) arguments.get("type");
      __result.putString("type", type);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActicityContentFragmentArgs that = (ActicityContentFragmentArgs) object;
    // Two instances are equal when each holds the same keys and the values under those keys are
    // equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31 multiplier, so equal instances give equal hashes. Starting from 1, the
    // result becomes 31 + hash(actId), then 31 times that plus hash(type).
    result = 31 * result + (getActId() != null ? getActId().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActicityContentFragmentArgs{"
        + "actId=" + getActId()
        + ", type=" + getType()
        + "}";
  }
}
