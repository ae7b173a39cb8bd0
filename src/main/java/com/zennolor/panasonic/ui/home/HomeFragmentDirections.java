/*
 * Builds the navigation actions that leave the home screen. They lead to a banner page (type and
 * url), a web view (url and sToken), a product list (account name and point), a product detail
 * (account name, point, total point and a product array), a content screen (activity id and type),
 * and an online activity list with no arguments. Each action that carries arguments checks its
 * reference arguments for null in a private constructor and keeps them in a map keyed by the names
 * the destination reads. getArguments hands that map over as a Bundle, and getActionId picks the
 * action in the navigation graph. equals and hashCode are built from every stored value plus that
 * id.
 */
package com.zennolor.panasonic.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.product.bean.ProductListBean;

import java.util.HashMap;

/**
 * Navigation directions from the home screen, in the form that Safe Args generates.
 */
public class HomeFragmentDirections {
  /**
   * Private, so callers only use the static factory methods.
   */
  private HomeFragmentDirections() {
  }

  /**
   * Both strings must be non-null or the constructor throws IllegalArgumentException.
   */
  @NonNull
  public static ActionHomeFragmentToHomebannerview actionHomeFragmentToHomebannerview(@NonNull String type, @NonNull String url) {
    return new ActionHomeFragmentToHomebannerview(type, url);
  }

  public static class ActionHomeFragmentToHomebannerview implements NavDirections {
    /**
     * Keys must match the argument names the destination reads from its Bundle; the raw map forces
     * a cast in each getter.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToHomebannerview(@NonNull String type, @NonNull String url) {
      // type is checked and stored before url is checked, so a null url still throws after type is
      // in the map, but the object is never returned.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are always stored by the constructor, so the Bundle always carries both strings.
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
    @IdRes
    public int getActionId() {
      return R.id.action_HomeFragment_to_homebannerview;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionHomeFragmentToHomebannerview that = (ActionHomeFragmentToHomebannerview) object;
      // Key presence is compared before each value so a missing key differs from a stored null;
      // with both keys always present, equality rests on type, url and the action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: type "a" (hash 97) and url "b" (hash 98) give 31 + 97 = 128, then 128 * 31
      // + 98 = 4066, then 4066 * 31 + actionId = 126046 + actionId; int overflow just wraps.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToHomebannerview(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", url=" + getUrl()
          + "}";
    }
  }

  /**
   * sToken travels to the web view as a plain string in the Bundle next to the url; both must be
   * non-null.
   */
  @NonNull
  public static ActionHomeFragmentToHomeWebView actionHomeFragmentToHomeWebView(@NonNull String url, @NonNull String sToken) {
    return new ActionHomeFragmentToHomeWebView(url, sToken);
  }

  public static class ActionHomeFragmentToHomeWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToHomeWebView(@NonNull String url, @NonNull String sToken) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      // Checked after url has been stored, so a null sToken throws with the url already in the
      // map; the object is never returned.
      if (sToken == null) {
        throw new IllegalArgumentException("Argument \"sToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sToken", sToken);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The Bundle always holds two strings, url and sToken, under those exact key names.
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("sToken")) {
        String sToken = (String) arguments.get("sToken");
        __result.putString("sToken", sToken);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_HomeFragment_to_homeWebView;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSToken() {
      // Never null for instances made here, since the constructor rejects null before storing it.
      return (String) arguments.get("sToken");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionHomeFragmentToHomeWebView that = (ActionHomeFragmentToHomeWebView) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("sToken") != that.arguments.containsKey("sToken")) {
        return false;
      }
      // Fields are compared in the order url, sToken, action id, returning false at the first
      // mismatch.
      if (getSToken() != null ? !getSToken().equals(that.getSToken()) : that.getSToken() != null) {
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
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      // Same 31-multiplier folding as the banner action, over url then sToken then the action id;
      // swapping the two strings changes the hash.
      result = 31 * result + (getSToken() != null ? getSToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToHomeWebView(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", sToken=" + getSToken()
          + "}";
    }
  }

  /**
   * point is a primitive int, so only accountName can be rejected for null.
   */
  @NonNull
  public static ActionHomeFragmentToProductListFragment actionHomeFragmentToProductListFragment(@NonNull String accountName, int point) {
    return new ActionHomeFragmentToProductListFragment(accountName, point);
  }

  public static class ActionHomeFragmentToProductListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToProductListFragment(@NonNull String accountName, int point) {
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountName", accountName);
      // The int is boxed to Integer when stored, which is why the getters and getArguments cast it
      // back with (int).
      this.arguments.put("point", point);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("accountName")) {
        String accountName = (String) arguments.get("accountName");
        __result.putString("accountName", accountName);
      }
      if (arguments.containsKey("point")) {
        // Unboxes the stored Integer; the constructor always stores point, so this cast never
        // meets a missing value for instances made here.
        int point = (int) arguments.get("point");
        __result.putInt("point", point);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_HomeFragment_to_productListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccountName() {
      return (String) arguments.get("accountName");
    }

    @SuppressWarnings("unchecked")
    public int getPoint() {
      // Unboxing cast; point is always present because the constructor stores it unconditionally.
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
      ActionHomeFragmentToProductListFragment that = (ActionHomeFragmentToProductListFragment) object;
      if (arguments.containsKey("accountName") != that.arguments.containsKey("accountName")) {
        return false;
      }
      if (getAccountName() != null ? !getAccountName().equals(that.getAccountName()) : that.getAccountName() != null) {
        return false;
      }
      if (arguments.containsKey("point") != that.arguments.containsKey("point")) {
        return false;
      }
      // Points are compared as ints, so no null handling is needed here.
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
      int result = 1;
      result = 31 * result + (getAccountName() != null ? getAccountName().hashCode() : 0);
      // An int adds its own value to the hash: accountName "a" and point 5 give (31 + 97) * 31 + 5
      // = 3973, then 3973 * 31 + actionId.
      result = 31 * result + getPoint();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToProductListFragment(actionId=" + getActionId() + "){"
          + "accountName=" + getAccountName()
          + ", point=" + getPoint()
          + "}";
    }
  }

  /**
   * Carries the most state of the home actions: the account name, point and total point as a
   * string, plus the product array, which is stored by reference because the constructor does not
   * copy it.
   */
  @NonNull
  public static ActionHomeFragmentToProductDetailFragment actionHomeFragmentToProductDetailFragment(@NonNull String accountName, int point, @NonNull String totalPoint, @NonNull ProductListBean[] productList) {
    return new ActionHomeFragmentToProductDetailFragment(accountName, point, totalPoint, productList);
  }

  public static class ActionHomeFragmentToProductDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToProductDetailFragment(@NonNull String accountName, int point, @NonNull String totalPoint, @NonNull ProductListBean[] productList) {
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountName", accountName);
      // point is stored between the null checks; a null totalPoint or productList throws after
      // accountName and point are already in the map.
      this.arguments.put("point", point);
      if (totalPoint == null) {
        throw new IllegalArgumentException("Argument \"totalPoint\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("totalPoint", totalPoint);
      if (productList == null) {
        throw new IllegalArgumentException("Argument \"productList\" is marked as non-null but was passed a null value.");
      }
      // The array itself is stored, not a copy, so later changes to its elements also change what
      // getProductList, equals and hashCode see.
      this.arguments.put("productList", productList);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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
        // Bundle.putParcelableArray takes a Parcelable array, so ProductListBean must implement
        // Parcelable; the destination reads it back under productList.
        ProductListBean[] productList = (ProductListBean[]) arguments.get("productList");
        __result.putParcelableArray("productList", productList);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_HomeFragment_to_productDetailFragment;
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
      // Returns the same array reference passed to the factory method.
      return (ProductListBean[]) arguments.get("productList");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionHomeFragmentToProductDetailFragment that = (ActionHomeFragmentToProductDetailFragment) object;
      if (arguments.containsKey("accountName") != that.arguments.containsKey("accountName")) {
        return false;
      }
      if (getAccountName() != null ? !getAccountName().equals(that.getAccountName()) : that.getAccountName() != null) {
        return false;
      }
      if (arguments.containsKey("point") != that.arguments.containsKey("point")) {
        return false;
      }
      // point is compared as an int, and totalPoint as a string, even though both hold point
      // values.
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
      // Arrays.equals compares element by element with each element's equals, so two actions
      // holding distinct arrays with equal items are equal.
      if (!java.util.Arrays.equals(getProductList(), that.getProductList())) {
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
      result = 31 * result + (getAccountName() != null ? getAccountName().hashCode() : 0);
      result = 31 * result + getPoint();
      result = 31 * result + (getTotalPoint() != null ? getTotalPoint().hashCode() : 0);
      // Arrays.hashCode is element-based, which keeps the hash consistent with the element-wise
      // Arrays.equals above.
      result = 31 * result + java.util.Arrays.hashCode(getProductList());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The array is concatenated directly, so it appears in the default Object form of type and
      // identity hash, not as its elements.
      return "ActionHomeFragmentToProductDetailFragment(actionId=" + getActionId() + "){"
          + "accountName=" + getAccountName()
          + ", point=" + getPoint()
          + ", totalPoint=" + getTotalPoint()
          + ", productList=" + getProductList()
          + "}";
    }
  }

  /**
   * Same argument names, actId and type, as the Activity tab's content action, but a different
   * action id in the graph; both strings must be non-null.
   */
  @NonNull
  public static ActionHomeFragmentToActicityContentFragment actionHomeFragmentToActicityContentFragment(@NonNull String actId, @NonNull String type) {
    return new ActionHomeFragmentToActicityContentFragment(actId, type);
  }

  public static class ActionHomeFragmentToActicityContentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToActicityContentFragment(@NonNull String actId, @NonNull String type) {
      // actId is stored before type is checked, so a null type throws with actId already in the
      // map, but the object is never returned.
      if (actId == null) {
        throw new IllegalArgumentException("Argument \"actId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("actId", actId);
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("actId")) {
        String actId = (String) arguments.get("actId");
        __result.putString("actId", actId);
      }
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __result.putString("type", type);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This id differs from the Activity tab's content action, so the same destination is reached
      // through a separate graph action.
      return R.id.action_HomeFragment_to_acticityContentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActId() {
      return (String) arguments.get("actId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
      return (String) arguments.get("type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionHomeFragmentToActicityContentFragment that = (ActionHomeFragmentToActicityContentFragment) object;
      // Both keys are always present for instances made here, so equality rests on actId, type and
      // the action id, in that order.
      if (arguments.containsKey("actId") != that.arguments.containsKey("actId")) {
        return false;
      }
      if (getActId() != null ? !getActId().equals(that.getActId()) : that.getActId() != null) {
        return false;
      }
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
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
      // Folded as (31 + hash(actId)) * 31 + hash(type), then times 31 plus the action id.
      result = 31 * result + (getActId() != null ? getActId().hashCode() : 0);
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToActicityContentFragment(actionId=" + getActionId() + "){"
          + "actId=" + getActId()
          + ", type=" + getType()
          + "}";
    }
  }

  /**
   * No arguments, so it returns ActionOnlyNavDirections with just the action id, whose
   * getArguments gives an empty Bundle.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToOnlineActListFragment() {
    return new ActionOnlyNavDirections(R.id.action_HomeFragment_to_onlineActListFragment);
  }
}
