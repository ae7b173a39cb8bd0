/*
 * Describes the navigation action from the product detail screen to the product list screen and
 * the two arguments it carries. The static factory builds the action, and the action's setters
 * change values in a private map. getArguments copies that map into a Bundle under the keys
 * "accountName" and "point", which ProductListFragmentArgs.fromBundle reads back on the list
 * screen. Two actions are equal when they hold the same arguments and lead to the same action id.
 */
package com.zennolor.panasonic.ui.product.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;

import java.util.HashMap;

public class ProductDetailFragmentDirections {
  private ProductDetailFragmentDirections() {
  }

  /**
   * Both arguments are required here, so the returned action holds both keys; a null account name
   * throws IllegalArgumentException from the constructor.
   */
  @NonNull
  public static ActionProductDetailFragmentToProductListFragment actionProductDetailFragmentToProductListFragment(
      @NonNull String accountName, int point) {
    return new ActionProductDetailFragmentToProductListFragment(accountName, point);
  }

  public static class ActionProductDetailFragmentToProductListFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the int point is stored boxed as an Integer, which
     * getPoint unboxes.
     */
    private final HashMap arguments = new HashMap();

    private ActionProductDetailFragmentToProductListFragment(@NonNull String accountName,
        int point) {
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountName", accountName);
      this.arguments.put("point", point);
    }

    @NonNull
    public ActionProductDetailFragmentToProductListFragment setAccountName(
        @NonNull String accountName) {
      // The annotation alone does not stop a null at run time, so the setter checks it and keeps a
      // null account name out of the map.
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountName", accountName);
      return this;
    }

    @NonNull
    public ActionProductDetailFragmentToProductListFragment setPoint(int point) {
      this.arguments.put("point", point);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A key is copied only when it is present in the map; the constructor sets both, so the
      // Bundle holds both.
      Bundle __result = new Bundle();
      if (arguments.containsKey("accountName")) {
        String accountName = (String) arguments.get("accountName");
        __result.putString("accountName", accountName);
      }
      if (arguments.containsKey("point")) {
        int point = (int) arguments.get("point");
        __result.putInt("point", point);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccountName() {
      return (String) arguments.get("accountName");
    }

    @SuppressWarnings("unchecked")
    public int getPoint() {
      // Unboxes the stored Integer; the private constructor, the only way to build an action,
      // always stores it.
      return (int) arguments.get("point");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProductDetailFragmentToProductListFragment that = (ActionProductDetailFragmentToProductListFragment) object;
      // Key presence is compared before the value, so an action missing a key never equals one
      // that holds it.
      if (arguments.containsKey("accountName") != that.arguments.containsKey("accountName")) {
        return false;
      }
      if (getAccountName() != null ? !getAccountName().equals(that.getAccountName()) : that.getAccountName() != null) {
        return false;
      }
      if (arguments.containsKey("point") != that.arguments.containsKey("point")) {
        return false;
      }
      if (getPoint() != that.getPoint()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Folds account name, point and action id together by multiplying by 31, matching the fields
      // equals compares; a null name counts as 0.
      __result = 31 * __result + (getAccountName() != null ? getAccountName().hashCode() : 0);
      __result = 31 * __result + getPoint();
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionProductDetailFragmentToProductListFragment(actionId=" + getActionId() + "){"
          + "accountName=" + getAccountName()
          + ", point=" + getPoint()
          + "}";
    }

    @Override
    public int getActionId() {
      // The navigation graph id of this action, which NavController.navigate uses to choose the
      // destination.
      return R.id.action_ProductDetailFragment_to_productListFragment;
    }
  }
}
