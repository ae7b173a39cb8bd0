/*
 * Reads and holds the arguments of the product list screen: an account name and a point count.
 * fromBundle builds an instance from the Bundle that a navigation action supplies, such as the one
 * from ProductDetailFragmentDirections' getArguments, under the same keys, and toBundle writes
 * them back. Builder starts from explicit values or from an existing instance and produces a new
 * instance with its own copy of the map.
 */
package com.zennolor.panasonic.ui.product.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProductListFragmentArgs implements NavArgs {
  /**
   * Map from argument name to value; point is stored boxed as an Integer.
   */
  private final HashMap arguments = new HashMap();

  private ProductListFragmentArgs() {
  }

  private ProductListFragmentArgs(HashMap argumentsMap) {
    // Copies the map, so a Builder changed after build does not alter this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ProductListFragmentArgs fromBundle(Bundle bundle) {
    ProductListFragmentArgs __result = new ProductListFragmentArgs();
    // The class loader is set on the Bundle before any values are read, so parcelled values can be
    // unpacked with the app's classes.
    bundle.setClassLoader(ProductListFragmentArgs.class.getClassLoader());
    // Both arguments are required. A missing key or a null account name throws
    // IllegalArgumentException, so a returned instance always holds both.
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
      // No null check is needed here because getInt returns a primitive.
      point = bundle.getInt("point");
      __result.arguments.put("point", point);
    } else {
      throw new IllegalArgumentException("Required argument \"point\" is missing and does not have an android:defaultValue");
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
    // Unboxes the stored Integer; fromBundle and the two-value Builder always store it.
    return (int) arguments.get("point");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only when it is present, using the same keys fromBundle reads, so the
    // result can be read back by fromBundle.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProductListFragmentArgs that = (ProductListFragmentArgs) object;
    // Key presence is compared before values, so an instance missing an argument never equals one
    // that has it set.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines name and point by multiplying by 31, matching the fields equals compares; a null
    // name counts as 0.
    result = 31 * result + (getAccountName() != null ? getAccountName().hashCode() : 0);
    result = 31 * result + getPoint();
    return result;
  }

  @Override
  public String toString() {
    return "ProductListFragmentArgs{"
        + "accountName=" + getAccountName()
        + ", point=" + getPoint()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ProductListFragmentArgs original) {
      // Copies the original's map, so this builder's setters leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes both required arguments, so build yields an instance that would also pass fromBundle's
     * checks.
     */
    public Builder(@NonNull String accountName, int point) {
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountName", accountName);
      this.arguments.put("point", point);
    }

    @NonNull
    public ProductListFragmentArgs build() {
      ProductListFragmentArgs result = new ProductListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAccountName(@NonNull String accountName) {
      // Rejects null at run time, since the annotation alone does not.
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountName", accountName);
      return this;
    }

    @NonNull
    public Builder setPoint(int point) {
      this.arguments.put("point", point);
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
  }
}
