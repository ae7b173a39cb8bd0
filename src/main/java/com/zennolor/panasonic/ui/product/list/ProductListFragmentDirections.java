/*
 * Builds the navigation request that opens the product detail screen from the product list,
 * carrying an account name, an int point value, a total-point string and an array of products. The
 * static factory is the only way to create the action. Its nested class keeps the four values in a
 * map keyed by argument name. Setters can replace values before navigation. getArguments copies
 * them into a Bundle under the same keys, and getActionId supplies the navigation action that the
 * Bundle travels with.
 */
package com.zennolor.panasonic.ui.product.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.product.bean.ProductListBean;

import java.util.Arrays;
import java.util.HashMap;

public class ProductListFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only entry point.
   */
  private ProductListFragmentDirections() {
  }

  /**
   * Every argument is required, so the action is built complete; the setters can only replace
   * values, never remove them.
   */
  public static ActionProductListFragmentToProductDetailFragment actionProductListFragmentToProductDetailFragment(
      @NonNull String accountName, int point, @NonNull String totalPoint,
      @NonNull ProductListBean[] productList) {
    return new ActionProductListFragmentToProductDetailFragment(accountName, point, totalPoint, productList);
  }

  public static class ActionProductListFragmentToProductDetailFragment implements NavDirections {
    /**
     * Keys are the argument names used again in getArguments, the getters, equals and hashCode.
     * The map is raw, so values are stored as Object and cast back when read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each reference argument is checked before it is stored, so a null fails with an
     * IllegalArgumentException and no half-filled action is returned. After construction all four
     * keys are always present.
     */
    private ActionProductListFragmentToProductDetailFragment(@NonNull String accountName, int point,
        @NonNull String totalPoint, @NonNull ProductListBean[] productList) {
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountName", accountName);
      // point is a primitive and cannot be null, so it needs no check; it is boxed to an Integer
      // in the map.
      this.arguments.put("point", point);
      if (totalPoint == null) {
        throw new IllegalArgumentException("Argument \"totalPoint\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("totalPoint", totalPoint);
      if (productList == null) {
        throw new IllegalArgumentException("Argument \"productList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productList", productList);
    }

    /**
     * Each setter overwrites its map entry and returns this, so calls can be chained before
     * handing the action to navigation.
     */
    @NonNull
    public ActionProductListFragmentToProductDetailFragment setAccountName(@NonNull String accountName) {
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountName", accountName);
      return this;
    }

    @NonNull
    public ActionProductListFragmentToProductDetailFragment setPoint(int point) {
      this.arguments.put("point", point);
      return this;
    }

    @NonNull
    public ActionProductListFragmentToProductDetailFragment setTotalPoint(@NonNull String totalPoint) {
      if (totalPoint == null) {
        throw new IllegalArgumentException("Argument \"totalPoint\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("totalPoint", totalPoint);
      return this;
    }

    @NonNull
    public ActionProductListFragmentToProductDetailFragment setProductList(
        @NonNull ProductListBean[] productList) {
      if (productList == null) {
        throw new IllegalArgumentException("Argument \"productList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productList", productList);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing it does not touch the stored arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("accountName")) {
        String accountName = (String) arguments.get("accountName");
        __result.putString("accountName", accountName);
      }
      if (arguments.containsKey("point")) {
        // The stored Integer is unboxed back to int for putInt.
        int point = (int) arguments.get("point");
        __result.putInt("point", point);
      }
      if (arguments.containsKey("totalPoint")) {
        String totalPoint = (String) arguments.get("totalPoint");
        __result.putString("totalPoint", totalPoint);
      }
      if (arguments.containsKey("productList")) {
        ProductListBean[] productList = (ProductListBean[]) arguments.get("productList");
        // Stored as a Parcelable array, so the receiving screen must read it back with the
        // matching Parcelable-array getter.
        __result.putParcelableArray("productList", productList);
      }
      return __result;
    }

    @NonNull
    public String getAccountName() {
      // Never null, because the constructor and setAccountName both reject null.
      return (String) arguments.get("accountName");
    }

    public int getPoint() {
      // Unboxing cannot fail here, because the constructor always stores point.
      return (int) arguments.get("point");
    }

    @NonNull
    public String getTotalPoint() {
      return (String) arguments.get("totalPoint");
    }

    @NonNull
    public ProductListBean[] getProductList() {
      return (ProductListBean[]) arguments.get("productList");
    }

    /**
     * Two actions are equal when each key is present on both sides with equal values and both
     * carry the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProductListFragmentToProductDetailFragment that = (ActionProductListFragmentToProductDetailFragment) object;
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
      if (arguments.containsKey("totalPoint") != that.arguments.containsKey("totalPoint")) {
        return false;
      }
      if (getTotalPoint() != null ? !getTotalPoint().equals(that.getTotalPoint()) : that.getTotalPoint() != null) {
        return false;
      }
      if (arguments.containsKey("productList") != that.arguments.containsKey("productList")) {
        return false;
      }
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
      // Folds each field into the result by multiplying by 31 and adding its hash. For example,
      // with accountName hash h and point 5, result becomes 31 × (31 + h) + 5 before totalPoint is
      // added. The product array is hashed over its contents.
      int result = 1;
      result = 31 * result + (getAccountName() != null ? getAccountName().hashCode() : 0);
      result = 31 * result + getPoint();
      result = 31 * result + (getTotalPoint() != null ? getTotalPoint().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getProductList());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The array is concatenated directly, so its elements are not expanded in the output.
      return "ActionProductListFragmentToProductDetailFragment(actionId=" + getActionId() + "){"
          + "accountName=" + getAccountName()
          + ", point=" + getPoint()
          + ", totalPoint=" + getTotalPoint()
          + ", productList=" + getProductList()
          + "}";
    }

    /**
     * Always the same navigation action id, whatever the argument values.
     */
    @Override
    public int getActionId() {
      return R.id.action_ProductListFragment_to_productDetailFragment;
    }
  }
}
