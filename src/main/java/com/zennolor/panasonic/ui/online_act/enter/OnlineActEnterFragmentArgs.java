/*
 * Carries the one required "data" argument, an OnlineActDataJson, for the online act enter
 * fragment, converting between a navigation Bundle and typed access. fromBundle reads and checks
 * the Bundle entry, toBundle writes it back as a Parcelable or Serializable, and the nested
 * Builder makes instances from a value or from an existing instance. Each path keeps the value in
 * a private HashMap keyed by "data". equals, hashCode and toString read it through getData.
 */
package com.zennolor.panasonic.ui.online_act.enter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.zennolor.panasonic.net.response.online_act.OnlineActDataJson;

import java.io.Serializable;
import java.util.HashMap;

public class OnlineActEnterFragmentArgs implements NavArgs {
  /**
   * Untyped map keyed by argument name; a missing key and a key holding null are different states,
   * and equals checks them separately.
   */
  private final HashMap arguments = new HashMap();

  private OnlineActEnterFragmentArgs() {
  }

  /**
   * Copies the entries so later changes to the Builder's map do not reach this instance; the
   * stored values themselves are shared references.
   */
  private OnlineActEnterFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OnlineActEnterFragmentArgs fromBundle(Bundle bundle) {
    OnlineActEnterFragmentArgs __result = new OnlineActEnterFragmentArgs();
    // Set before reading so a parceled OnlineActDataJson is unparceled with the app's class
    // loader.
    bundle.setClassLoader(OnlineActEnterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("data")) {
      // Fails before the value is read when the type can be stored in neither form.
      if (!Parcelable.class.isAssignableFrom(OnlineActDataJson.class) && !Serializable.class.isAssignableFrom(OnlineActDataJson.class)) {
        throw new UnsupportedOperationException(OnlineActDataJson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      OnlineActDataJson data;
      // A missing key is rejected in the else branch, so a null here means the key was present
      // with a null value, which is also rejected.
      data = (OnlineActDataJson) bundle.get("data");
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("data", data);
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public OnlineActDataJson getData() {
    return (OnlineActDataJson) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("data")) {
      OnlineActDataJson data = (OnlineActDataJson) arguments.get("data");
      // Parcelable is tried first; a null value also takes this branch and is stored as a null
      // Parcelable under "data".
      if (Parcelable.class.isAssignableFrom(OnlineActDataJson.class) || data == null) {
        __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
      } else if (Serializable.class.isAssignableFrom(OnlineActDataJson.class)) {
        __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
      } else {
        throw new UnsupportedOperationException(OnlineActDataJson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    OnlineActEnterFragmentArgs that = (OnlineActEnterFragmentArgs) object;
    // Presence is compared first, so an instance without "data" never equals one that holds it,
    // even though getData returns null for both.
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no data this gives 31 * 1 + 0 = 31; otherwise it gives 31 plus the data's own hash.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OnlineActEnterFragmentArgs{"
        + "data=" + getData()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(OnlineActDataJson data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @SuppressWarnings("unchecked")
    public Builder(OnlineActEnterFragmentArgs original) {
      // Starts from the original's entries, so build() gives an equal copy unless a setter changes
      // it.
      this.arguments.putAll(original.arguments);
    }

    public OnlineActEnterFragmentArgs build() {
      OnlineActEnterFragmentArgs result = new OnlineActEnterFragmentArgs(arguments);
      return result;
    }

    /**
     * Null is rejected as it is in the constructor; returning this lets calls be chained before
     * build().
     */
    public Builder setData(OnlineActDataJson data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      return this;
    }

    @SuppressWarnings("unchecked")
    public OnlineActDataJson getData() {
      return (OnlineActDataJson) arguments.get("data");
    }
  }
}
