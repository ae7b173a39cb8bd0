/*
 * Holds the four string navigation arguments of the product query screen: url, actGUID, title and
 * docNo. fromBundle reads a Bundle into an internal map, checking each key, the getters read
 * values back from that map, and toBundle writes them out again under the same keys. Builder
 * creates a new set or copies an existing one, and applies the same null checks. Every path that
 * fills the map rejects a missing or null value for each of the four, and equality and hashing
 * compare all four values.
 */
package com.zennolor.panasonic.ui.online_act.query.product;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OnlineActQueryProductFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, whose values are Strings; only fromBundle and Builder put
   * entries in it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private constructors force creation through fromBundle or Builder.build.
   */
  private OnlineActQueryProductFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OnlineActQueryProductFragmentArgs(HashMap argumentsMap) {
    // The map is copied, so later changes to a Builder do not alter an instance it already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OnlineActQueryProductFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OnlineActQueryProductFragmentArgs __result = new OnlineActQueryProductFragmentArgs();
    // Setting the class loader lets the Bundle unparcel its contents with this app's loader before
    // any read.
    bundle.setClassLoader(OnlineActQueryProductFragmentArgs.class.getClassLoader());
    // Keys are checked in the order url, actGUID, title, docNo, and the first failure throws; a
    // bundle holding url and title but no actGUID fails at actGUID, and title is never read.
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
    if (bundle.containsKey("docNo")) {
      String docNo;
      docNo = bundle.getString("docNo");
      if (docNo == null) {
        throw new IllegalArgumentException("Argument \"docNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("docNo", docNo);
    } else {
      throw new IllegalArgumentException("Required argument \"docNo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getUrl() {
    // Returns null only when the map lacks the key, which neither fromBundle nor Builder allows.
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getActGUID() {
    return (String) arguments.get("actGUID");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDocNo() {
    return (String) arguments.get("docNo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Only keys present in the map are written, under the same names, so fromBundle(toBundle())
    // yields an equal instance.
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
    if (arguments.containsKey("docNo")) {
      String docNo = (String) arguments.get("docNo");
      __result.putString("docNo", docNo);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // An exact class match is required, so a subclass instance never counts as equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OnlineActQueryProductFragmentArgs that = (OnlineActQueryProductFragmentArgs) object;
    // For each argument, key presence and value are compared in turn, and the first difference
    // returns false.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each value folds in as 31 times the running result plus its hash, with null
    // adding 0, so swapping two values usually changes the result.
    int result = 1;
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getActGUID() != null ? getActGUID().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDocNo() != null ? getDocNo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OnlineActQueryProductFragmentArgs{"
        + "url=" + getUrl()
        + ", actGUID=" + getActGUID()
        + ", title=" + getTitle()
        + ", docNo=" + getDocNo()
        + "}";
  }

  /**
   * Mutable counterpart used to build or edit an argument set before calling build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(OnlineActQueryProductFragmentArgs original) {
      // Copies the original's map, so edits through this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@Nullable String url, @NonNull String actGUID, @Nullable String title,
        @Nullable String docNo) {
      // Checks run in argument order and throw at the first null, and the half-filled builder is
      // never returned.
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

    @NonNull
    public OnlineActQueryProductFragmentArgs build() {
      // build copies the current map, so the builder can keep being changed and reused without
      // affecting instances already built.
      OnlineActQueryProductFragmentArgs result = new OnlineActQueryProductFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUrl(@Nullable String url) {
      // Each setter rejects null just as the constructor does, and returns this so calls can be
      // chained.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    public Builder setActGUID(@NonNull String actGUID) {
      if (actGUID == null) {
        throw new IllegalArgumentException("Argument \"actGUID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("actGUID", actGUID);
      return this;
    }

    @NonNull
    public Builder setTitle(@Nullable String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setDocNo(@Nullable String docNo) {
      if (docNo == null) {
        throw new IllegalArgumentException("Argument \"docNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("docNo", docNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
      // The builder getters return the pending value, including any change made since
      // construction.
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActGUID() {
      return (String) arguments.get("actGUID");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDocNo() {
      return (String) arguments.get("docNo");
    }
  }
}
