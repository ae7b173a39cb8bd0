/*
 * Turns the Bundle given to the query list screen into a typed holder for its single required
 * argument, productList. fromBundle is the only way to build an instance, and it throws unless a
 * non-null productList is present. As a result, getProductList on any instance returns the value
 * that was read. toBundle writes the value back under the same key.
 */
package com.zennolor.panasonic.ui.online_act.query.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zennolor.panasonic.net.response.online_act.OnlineActQueryJson;

import java.util.HashMap;

/**
 * The found registrations, in the form that Safe Args generates.
 */
public class OnlineActQueryListFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, under "productList", once fromBundle succeeds.
   */
  private final HashMap arguments = new HashMap();

  private OnlineActQueryListFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OnlineActQueryListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OnlineActQueryListFragmentArgs __result = new OnlineActQueryListFragmentArgs();
    // Setting the class loader lets getParcelable find the OnlineActQueryJson class when
    // unparceling the value.
    bundle.setClassLoader(OnlineActQueryListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("productList")) {
      OnlineActQueryJson productList;
      productList = bundle.getParcelable("productList");
      // A key that is present but maps to null is rejected just like a missing key, only with a
      // different message.
      if (productList == null) {
        throw new IllegalArgumentException("Argument \"productList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("productList", productList);
    } else {
      // There is no default value, so a caller that navigates here without productList fails at
      // this point.
      throw new IllegalArgumentException("Required argument \"productList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OnlineActQueryJson getProductList() {
    return (OnlineActQueryJson) arguments.get("productList");
  }

  /**
   * Stores the value with putParcelable under the same key fromBundle reads, so the output can be
   * passed back into fromBundle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("productList")) {
      OnlineActQueryJson productList = (OnlineActQueryJson) arguments.get("productList");
      __result.putParcelable("productList", productList);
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
    OnlineActQueryListFragmentArgs that = (OnlineActQueryListFragmentArgs) object;
    // Key presence is compared first because get returns null both for an absent key and for a
    // null value.
    if (arguments.containsKey("productList") != that.arguments.containsKey("productList")) {
      return false;
    }
    // Compares the lists with OnlineActQueryJson's own equals.
    if (getProductList() != null ? !getProductList().equals(that.getProductList()) : that.getProductList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and adds one 31-weighted term, so the result is 31 plus the list's hash, or
    // exactly 31 when no value is held.
    result = 31 * result + (getProductList() != null ? getProductList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OnlineActQueryListFragmentArgs{"
        + "productList=" + getProductList()
        + "}";
  }
}
