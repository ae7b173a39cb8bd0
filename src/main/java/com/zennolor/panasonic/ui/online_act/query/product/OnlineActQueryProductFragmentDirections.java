/*
 * Builds the navigation action that takes a registration's edit data and its data from the product
 * check to the edit screen. The static factory passes both values to the action's constructor,
 * which rejects a null and stores each under the key the destination reads. getArguments copies
 * them into a Bundle as Parcelables, and the navigation component pairs that Bundle with
 * getActionId when it navigates. equals and hashCode cover both values and the action id, so two
 * actions built from equal data compare equal.
 */
package com.zennolor.panasonic.ui.online_act.query.product;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.response.online_act.OnlineActDataJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryEditJson;

import java.util.HashMap;

/**
 * Navigation directions from the product check of a registration, in the form that Safe Args generates.
 */
public class OnlineActQueryProductFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only way to get this class's actions.
   */
  private OnlineActQueryProductFragmentDirections() {
  }

  @NonNull
  public static ActionQueryProductFragmentToEditFragment actionQueryProductFragmentToEditFragment(@NonNull OnlineActQueryEditJson editData, @NonNull OnlineActDataJson data) {
    // The constructor below does the null checks, so a bad argument fails here at the call site
    // rather than later on the edit screen.
    return new ActionQueryProductFragmentToEditFragment(editData, data);
  }

  public static class ActionQueryProductFragmentToEditFragment implements NavDirections {
    /**
     * A raw map keyed by argument name. Only the constructor writes to it, so every instance holds
     * both "editData" and "data".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionQueryProductFragmentToEditFragment(@NonNull OnlineActQueryEditJson editData, @NonNull OnlineActDataJson data) {
      // @NonNull is only a lint hint, so this runtime check is what actually stops a null from
      // reaching the Bundle. editData is checked and stored before data is looked at.
      if (editData == null) {
        throw new IllegalArgumentException("Argument \"editData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("editData", editData);
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call. The keys must match the names the edit screen's
      // arguments read, or it will find them missing.
      Bundle __result = new Bundle();
      if (arguments.containsKey("editData")) {
        OnlineActQueryEditJson editData = (OnlineActQueryEditJson) arguments.get("editData");
        // putParcelable needs OnlineActQueryEditJson to be Parcelable, which its type here must
        // satisfy for this to compile.
        __result.putParcelable("editData", editData);
      }
      if (arguments.containsKey("data")) {
        OnlineActDataJson data = (OnlineActDataJson) arguments.get("data");
        __result.putParcelable("data", data);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This id names the action in the navigation graph, and the navigation component resolves
      // the destination from it.
      return R.id.action_queryProductFragment_to_editFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OnlineActQueryEditJson getEditData() {
      // This cannot be null for an instance built by the factory, because the constructor refused
      // null.
      return (OnlineActQueryEditJson) arguments.get("editData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OnlineActDataJson getData() {
      return (OnlineActDataJson) arguments.get("data");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionQueryProductFragmentToEditFragment that = (ActionQueryProductFragmentToEditFragment) object;
      // Presence of a key is compared first, then the values. Presence matters because a missing
      // key and a key holding null would otherwise look the same.
      if (arguments.containsKey("editData") != that.arguments.containsKey("editData")) {
        return false;
      }
      // This is a null-safe comparison. Two nulls count as equal, and otherwise the equals of
      // OnlineActQueryEditJson decides.
      if (getEditData() != null ? !getEditData().equals(that.getEditData()) : that.getEditData() != null) {
        return false;
      }
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      // All instances return the same action id, so this check only matters against a subclass,
      // and the getClass test above already rules that out.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // This is the usual 31-based fold. Starting at 1, the result becomes 31 + h(editData), then
      // 31·that + h(data), then 31·that + actionId; a null value counts as 0.
      result = 31 * result + (getEditData() != null ? getEditData().hashCode() : 0);
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQueryProductFragmentToEditFragment(actionId=" + getActionId() + "){"
          + "editData=" + getEditData()
          + ", data=" + getData()
          + "}";
    }
  }
}
