/*
 * Holds the three string arguments of the registration lookup: image url, activity GUID and title.
 * fromBundle reads them from the navigation Bundle and fails if any is missing or null, so every
 * instance it returns carries all three. toBundle writes them back under the same keys, so
 * fromBundle(toBundle()) gives an equal object. equals, hashCode and toString are built over all
 * three values.
 */
package com.zennolor.panasonic.ui.online_act.query.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The registration lookup's arguments: the activity's image url, its ActGUID and title, in the form that Safe Args generates.
 */
public class OnlineActQueryUserFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name. Only fromBundle fills it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * The private constructor makes fromBundle the only way to get an instance.
   */
  private OnlineActQueryUserFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OnlineActQueryUserFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OnlineActQueryUserFragmentArgs __result = new OnlineActQueryUserFragmentArgs();
    // The class loader is set before anything is read, so any Parcelable in the Bundle unparcels
    // with the app's classes.
    bundle.setClassLoader(OnlineActQueryUserFragmentArgs.class.getClassLoader());
    // Each key is required and has no default. A missing key and a key holding null both throw,
    // each with its own message.
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      // The order of checks is url, then actGUID, then title. The first problem found is the one
      // reported.
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("actGUID")) {
      String actGUID;
      actGUID = bundle.getString("actGUID");
      if (actGUID == null) {
        throw new IllegalArgumentException("Argument \"actGUID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("actGUID", actGUID);
    } else {
      throw new IllegalArgumentException("Required argument \"actGUID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUrl() {
    // This returns null only for an instance not built by fromBundle. The private constructor
    // leaves fromBundle as the sole factory.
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
  public Bundle toBundle() {
    // The Bundle is built fresh on each call. The containsKey guards only skip keys that
    // fromBundle would never leave out.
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
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    OnlineActQueryUserFragmentArgs that = (OnlineActQueryUserFragmentArgs) object;
    // Key presence is compared before the values, so a missing key and a key mapped to null do not
    // count as equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // 31-based fold from 1: first 31 + h(url), then 31·that + h(actGUID), then 31·that + h(title).
    // A null value adds 0.
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getActGUID() != null ? getActGUID().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text shows all three values. It is meant for logs and debugging only.
    return "OnlineActQueryUserFragmentArgs{"
        + "url=" + getUrl()
        + ", actGUID=" + getActGUID()
        + ", title=" + getTitle()
        + "}";
  }
}
