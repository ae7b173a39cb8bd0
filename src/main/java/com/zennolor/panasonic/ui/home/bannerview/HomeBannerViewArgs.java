/*
 * Carries the two required string arguments of the banner page, type and url. fromBundle reads
 * them, checks them and stores them in a map; the getters and toBundle read back from that map.
 * equals and hashCode compare the two values, so two args with equal strings are equal.
 */
package com.zennolor.panasonic.ui.home.bannerview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The banner page's arguments (type and url), in the form that Safe Args generates.
 */
public class HomeBannerViewArgs implements NavArgs {
  /**
   * Raw map from argument name to value. After fromBundle it holds both keys, never with a null
   * value.
   */
  private final HashMap arguments = new HashMap();

  private HomeBannerViewArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HomeBannerViewArgs fromBundle(@NonNull Bundle bundle) {
    HomeBannerViewArgs __result = new HomeBannerViewArgs();
    // Sets the bundle's class loader to this app's before any value is read from it.
    bundle.setClassLoader(HomeBannerViewArgs.class.getClassLoader());
    // Each argument must be both present and non-null: a missing key and a null value each throw
    // IllegalArgumentException, so the getters never return null on an object built here.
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
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getType() {
    return (String) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("type")) {
      String type = (String) arguments.get("type");
      __result.putString("type", type);
    }
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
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
    HomeBannerViewArgs that = (HomeBannerViewArgs) object;
    // Compares key presence first, then the values, with a null treated as equal only to null.
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, type "a" (hash 97) and a null url give 31*(31*1+97)+0 = 3968.
    int result = 1;
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeBannerViewArgs{"
        + "type=" + getType()
        + ", url=" + getUrl()
        + "}";
  }
}
