/*
 * Holds the four arguments the product detail screen needs: account name, point count, total point
 * text and product array. fromBundle unpacks them from a Bundle and fails fast on any missing or
 * null value. toBundle packs them back under the same keys. The nested Builder assembles the same
 * map either from scratch or from an existing instance. All values live in one map keyed by
 * argument name, so every reader and writer must use identical key strings.
 */
package com.zennolor.panasonic.ui.product.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zennolor.panasonic.ui.product.bean.ProductListBean;

import java.util.Arrays;
import java.util.HashMap;

public class ProductDetailFragmentArgs implements NavArgs {
  /**
   * Each instance has its own map. build copies the Builder's entries into it, so later Builder
   * changes don't reach an instance that is already built, though the product array object itself
   * is shared.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  private ProductDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProductDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProductDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProductDetailFragmentArgs __result = new ProductDetailFragmentArgs();
    // The class loader must be set before any read so the Bundle can rebuild ProductListBean
    // objects from their parcel form.
    bundle.setClassLoader(ProductDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("accountName")) {
      String accountName;
      accountName = bundle.getString("accountName");
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accountName", accountName);
    } else {
      throw new IllegalArgumentException("Required argument \"accountName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("point")) {
      int point;
      // getInt never yields null, so point needs only the presence check; a key holding a value of
      // another type reads as 0.
      point = bundle.getInt("point");
      __result.arguments.put("point", point);
    } else {
      throw new IllegalArgumentException("Required argument \"point\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("totalPoint")) {
      String totalPoint;
      totalPoint = bundle.getString("totalPoint");
      if (totalPoint == null) {
        throw new IllegalArgumentException("Argument \"totalPoint\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("totalPoint", totalPoint);
    } else {
      throw new IllegalArgumentException("Required argument \"totalPoint\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("productList")) {
      ProductListBean[] productList;
      // The Bundle returns a plain Parcelable array, so its elements are copied into a typed
      // array. For example, three elements give a new ProductListBean array of length 3 holding
      // the same objects. arraycopy throws ArrayStoreException if any element is not a
      // ProductListBean.
      Parcelable[] __array = bundle.getParcelableArray("productList");
      productList = __array != null ? new ProductListBean[__array.length] : null;
      if (__array != null) {
        System.arraycopy(__array, 0, productList, 0, __array.length);
      }
      // Reached when the key exists but maps to null.
      if (productList == null) {
        throw new IllegalArgumentException("Argument \"productList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("productList", productList);
    } else {
      throw new IllegalArgumentException("Required argument \"productList\" is missing and does not have an android:defaultValue");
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
    // Unboxes the stored Integer; every way of building an instance stores point, so the value is
    // present.
    return (int) arguments.get("point");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTotalPoint() {
    return (String) arguments.get("totalPoint");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ProductListBean[] getProductList() {
    return (ProductListBean[]) arguments.get("productList");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if it is present, but every construction path stores all four. The
    // Bundle therefore always holds them, and fromBundle can read it back.
    if (arguments.containsKey("accountName")) {
      String accountName = (String) arguments.get("accountName");
      __result.putString("accountName", accountName);
    }
    if (arguments.containsKey("point")) {
      int point = (int) arguments.get("point");
      __result.putInt("point", point);
    }
    if (arguments.containsKey("totalPoint")) {
      String totalPoint = (String) arguments.get("totalPoint");
      __result.putString("totalPoint", totalPoint);
    }
    if (arguments.containsKey("productList")) {
      ProductListBean[] productList = (ProductListBean[]) arguments.get("productList");
      __result.putParcelableArray("productList", productList);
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

    ProductDetailFragmentArgs that = (ProductDetailFragmentArgs) object;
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
    // Arrays compare by identity here, so only instances holding the very same array object pass
    // this check.
    if (getProductList() != null ? !getProductList().equals(that.getProductList()) : that.getProductList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: an accountName hashing to 2, a point of 10, a totalPoint hashing to 3 and an array
    // hashing to 4 give 33, then 1033, then 32026, then 992810.
    int result = 1;
    result = 31 * result + (getAccountName() != null ? getAccountName().hashCode() : 0);
    result = 31 * result + getPoint();
    result = 31 * result + (getTotalPoint() != null ? getTotalPoint().hashCode() : 0);
    // Arrays.hashCode combines the element hashes, and gives 0 for a null array.
    result = 31 * result + Arrays.hashCode(getProductList());
    return result;
  }

  @Override
  public String toString() {
    // The productList part prints the array's type and identity hash, not its elements.
    return "ProductDetailFragmentArgs{"
        + "accountName=" + getAccountName()
        + ", point=" + getPoint()
        + ", totalPoint=" + getTotalPoint()
        + ", productList=" + getProductList()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing instance so that single values can be changed and a new
     * instance built. The product array is shared with the original, not copied.
     */
    public Builder(ProductDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String accountName, int point, @NonNull String totalPoint,
        @NonNull ProductListBean[] productList) {
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountName", accountName);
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

    @NonNull
    public ProductDetailFragmentArgs build() {
      // build can be called more than once; each call copies the current map into a new instance.
      ProductDetailFragmentArgs result = new ProductDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAccountName(@NonNull String accountName) {
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountName", accountName);
      return this;
    }

    @NonNull
    public Builder setPoint(int point) {
      // Stored boxed as an Integer; the getters unbox it.
      this.arguments.put("point", point);
      return this;
    }

    @NonNull
    public Builder setTotalPoint(@NonNull String totalPoint) {
      if (totalPoint == null) {
        throw new IllegalArgumentException("Argument \"totalPoint\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("totalPoint", totalPoint);
      return this;
    }

    @NonNull
    public Builder setProductList(@NonNull ProductListBean[] productList) {
      if (productList == null) {
        throw new IllegalArgumentException("Argument \"productList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productList", productList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccountName() {
      return (String) arguments.get("accountName");
    }

    @SuppressWarnings("unchecked")
    public int getPoint() {
      return (int) arguments.get("point");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTotalPoint() {
      return (String) arguments.get("totalPoint");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductListBean[] getProductList() {
      // Returns the stored array itself, so changes to its elements show through in every instance
      // built from this Builder.
      return (ProductListBean[]) arguments.get("productList");
    }
  }
}
