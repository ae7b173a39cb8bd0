/*
 * Builds the navigation request that carries one online activity query result from the user query
 * screen to the query list screen. The static factory wraps the value in an action object. That
 * object stores the value in a map under "productList" and rejects null both on creation and on
 * replacement. It turns the value into a Bundle only when the navigation controller calls
 * getArguments. Equality and hashing combine the stored value with the fixed action id, so two
 * requests match only when they carry equal values.
 */
package com.zennolor.panasonic.ui.online_act.query.user;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryJson;

import java.io.Serializable;
import java.util.HashMap;

public class OnlineActQueryUserFragmentDirections {
  /**
   * Private, so the class serves only as a holder for the static factory.
   */
  private OnlineActQueryUserFragmentDirections() {
  }

  @NonNull
  public static ActionQueryUserFragmentToQueryListFragment actionQueryUserFragmentToQueryListFragment(
      @NonNull OnlineActQueryJson productList) {
    // The action constructor checks for null, so a null argument fails here with
    // IllegalArgumentException before any navigation starts.
    return new ActionQueryUserFragmentToQueryListFragment(productList);
  }

  public static class ActionQueryUserFragmentToQueryListFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; setProductList, getProductList and getArguments all use the
     * same "productList" key, so that string must stay identical in every place.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionQueryUserFragmentToQueryListFragment(@NonNull OnlineActQueryJson productList) {
      if (productList == null) {
        throw new IllegalArgumentException("Argument \"productList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productList", productList);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionQueryUserFragmentToQueryListFragment setProductList(
        @NonNull OnlineActQueryJson productList) {
      if (productList == null) {
        throw new IllegalArgumentException("Argument \"productList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productList", productList);
      // Returns the same instance so the call can be chained before the object is passed to
      // navigate.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("productList")) {
        OnlineActQueryJson productList = (OnlineActQueryJson) arguments.get("productList");
        // The branch is chosen at run time from the declared type. If OnlineActQueryJson
        // implements Parcelable, the value is stored as a parcelable; otherwise it is stored as
        // Serializable. A type that is neither fails with UnsupportedOperationException when the
        // navigation reads its arguments. The null test cannot decide the branch in practice,
        // because both writers reject null.
        if (Parcelable.class.isAssignableFrom(OnlineActQueryJson.class) || productList == null) {
          __outArguments.putParcelable("productList", (Parcelable) Parcelable.class.cast(productList));
        } else if (Serializable.class.isAssignableFrom(OnlineActQueryJson.class)) {
          __outArguments.putSerializable("productList", (Serializable) Serializable.class.cast(productList));
        } else {
          throw new UnsupportedOperationException(OnlineActQueryJson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OnlineActQueryJson getProductList() {
      return (OnlineActQueryJson) arguments.get("productList");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionQueryUserFragmentToQueryListFragment that = (ActionQueryUserFragmentToQueryListFragment) object;
      if (arguments.containsKey("productList") != that.arguments.containsKey("productList")) {
        return false;
      }
      // Values are compared with equals, so equality depends on how OnlineActQueryJson defines it.
      if (getProductList() != null ? !getProductList().equals(that.getProductList()) : that.getProductList() != null) {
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
      // Example: a value hashing to 5 and an action id of 7 give 31*1+5 = 36, then 31*36+7 = 1123.
      result = 31 * result + (getProductList() != null ? getProductList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQueryUserFragmentToQueryListFragment(actionId=" + getActionId() + "){"
          + "productList=" + getProductList()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id ties the request to one navigation action; equals, hashCode and toString all
      // include it.
      return R.id.action_queryUserFragment_to_queryListFragment;
    }
  }
}
