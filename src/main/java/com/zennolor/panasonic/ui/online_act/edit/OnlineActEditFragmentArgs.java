/*
 * Carries the two required arguments of the online-act edit screen, an OnlineActQueryEditJson
 * under the key "editData" and an OnlineActDataJson under "data", in one untyped map. fromBundle
 * reads them from a navigation Bundle and rejects a missing or null value, toBundle writes them
 * back as Parcelable or Serializable entries, and the Builder assembles or copies a set of values
 * before build. Outside fromBundle and the private constructors nothing writes to an instance's
 * map. equals and hashCode depend only on which keys are present and on their stored values.
 */
package com.zennolor.panasonic.ui.online_act.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.zennolor.panasonic.net.response.online_act.OnlineActDataJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryEditJson;

import java.io.Serializable;
import java.util.HashMap;

public class OnlineActEditFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names; values are stored untyped and cast back to their types by the
     * getters.
     */
    private final HashMap arguments = new HashMap();

    private OnlineActEditFragmentArgs() {
    }

    /**
     * Copies the entries, so later changes to a Builder's map do not reach this instance; the
     * value objects themselves are shared.
     */
    private OnlineActEditFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Checks "editData" before "data", so a bundle missing both reports editData. A missing or
     * null value throws IllegalArgumentException, and a class that is neither Parcelable nor
     * Serializable throws UnsupportedOperationException.
     */
    public static OnlineActEditFragmentArgs fromBundle(Bundle bundle) {
        OnlineActEditFragmentArgs __result = new OnlineActEditFragmentArgs();
        // Uses this class's loader so bundle.get can rebuild the app's own Parcelable or
        // Serializable types.
        bundle.setClassLoader(OnlineActEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("editData")) {
            // Passes when OnlineActQueryEditJson implements either interface; the value is then
            // read with the untyped get and cast.
            if (Parcelable.class.isAssignableFrom((Class) OnlineActQueryEditJson.class) || Serializable.class.isAssignableFrom((Class) OnlineActQueryEditJson.class)) {
                OnlineActQueryEditJson editData = (OnlineActQueryEditJson) bundle.get("editData");
                if (editData == null) {
                    throw new IllegalArgumentException("Argument \"editData\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("editData", editData);
            } else {
                throw new UnsupportedOperationException(OnlineActQueryEditJson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"editData\" is missing and does not have an android:defaultValue");
        }
        // Same checks for data, but split into branches: the Parcelable and Serializable branches
        // are empty and fall through to the read below, so only a type that is neither throws
        // here.
        if (bundle.containsKey("data")) {
            if (Parcelable.class.isAssignableFrom((Class) OnlineActDataJson.class)) {
            } else if (Serializable.class.isAssignableFrom((Class) OnlineActDataJson.class)) {
            } else {
                throw new UnsupportedOperationException(OnlineActDataJson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            OnlineActDataJson data = (OnlineActDataJson) bundle.get("data");
            // This is the only path that returns the filled result; every other path throws.
            if (data != null) {
                __result.arguments.put("data", data);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
        }
        // Reached only when the bundle has no "data" key at all.
        throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns null only if the key is absent, which fromBundle and the two-argument Builder never
     * allow.
     */
    public OnlineActQueryEditJson getEditData() {
        return (OnlineActQueryEditJson) this.arguments.get("editData");
    }

    public OnlineActDataJson getData() {
        return (OnlineActDataJson) this.arguments.get("data");
    }

    /**
     * Writes each key that is present; a key absent from the map is left out of the bundle rather
     * than written as null.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("editData")) {
            OnlineActQueryEditJson editData = (OnlineActQueryEditJson) this.arguments.get("editData");
            // Reads as: if the class is not Parcelable and the value is non-null, use
            // Serializable; otherwise take the Parcelable branch. So a Parcelable class, or a null
            // value, goes through putParcelable.
            if (!Parcelable.class.isAssignableFrom((Class) OnlineActQueryEditJson.class) && editData != null) {
                if (Serializable.class.isAssignableFrom((Class) OnlineActQueryEditJson.class)) {
                    __result.putSerializable("editData", (Serializable) Serializable.class.cast(editData));
                } else {
                    throw new UnsupportedOperationException(OnlineActQueryEditJson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putParcelable("editData", (Parcelable) Parcelable.class.cast(editData));
            }
        }
        // Same rule as editData: a non-Parcelable class with a non-null value is stored with
        // putSerializable, anything else with putParcelable.
        if (this.arguments.containsKey("data")) {
            OnlineActDataJson data = (OnlineActDataJson) this.arguments.get("data");
            if (!Parcelable.class.isAssignableFrom((Class) OnlineActDataJson.class) && data != null) {
                if (Serializable.class.isAssignableFrom((Class) OnlineActDataJson.class)) {
                    __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
                } else {
                    throw new UnsupportedOperationException(OnlineActDataJson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
            }
        }
        return __result;
    }

    /**
     * Equal when both sides have the same keys present and equal values per key; a null value
     * matches only a null on the other side.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OnlineActEditFragmentArgs that = (OnlineActEditFragmentArgs) object;
        if (this.arguments.containsKey("editData") != that.arguments.containsKey("editData")) {
            return false;
        }
        if (getEditData() != null) {
            if (!getEditData().equals(that.getEditData())) {
                return false;
            }
        } else if (that.getEditData() != null) {
            return false;
        }
        if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
            return false;
        }
        if (getData() != null) {
            return getData().equals(that.getData());
        }
        if (that.getData() == null) {
            return true;
        }
        return false;
    }

    /**
     * Computes (31 + h(editData)) * 31 + h(data), using 0 for null. Both null gives (31 + 0) * 31
     * + 0 = 961; hashes 5 and 7 give (31 + 5) * 31 + 7 = 1123.
     */
    public int hashCode() {
        int result;
        int i = 0;
        int result2 = 1 * 31;
        if (getEditData() != null) {
            result = getEditData().hashCode();
        } else {
            result = 0;
        }
        int result3 = (result2 + result) * 31;
        if (getData() != null) {
            i = getData().hashCode();
        }
        return result3 + i;
    }

    public String toString() {
        return "OnlineActEditFragmentArgs{editData=" + getEditData() + ", data=" + getData() + "}";
    }

    /**
     * Collects values in its own map; build passes that map to the private constructor, which
     * copies it, so one Builder can produce several independent instances.
     */
    public static class Builder {
        private final HashMap arguments;

        /**
         * Rejects a null editData before looking at data, so with both null the message names
         * editData.
         */
        public Builder(OnlineActQueryEditJson editData, OnlineActDataJson data) {
            this.arguments = new HashMap();
            if (editData != null) {
                this.arguments.put("editData", editData);
                if (data != null) {
                    this.arguments.put("data", data);
                    return;
                }
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"editData\" is marked as non-null but was passed a null value.");
        }

        /**
         * Copies the other instance's entries, so one value can be replaced and a new instance
         * built without touching the original.
         */
        public Builder(OnlineActEditFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        public OnlineActEditFragmentArgs build() {
            OnlineActEditFragmentArgs result = new OnlineActEditFragmentArgs(this.arguments);
            return result;
        }

        /**
         * Replaces the stored value and returns this for chaining; null throws and leaves the
         * previous value in place.
         */
        public Builder setEditData(OnlineActQueryEditJson editData) {
            if (editData != null) {
                this.arguments.put("editData", editData);
                return this;
            }
            throw new IllegalArgumentException("Argument \"editData\" is marked as non-null but was passed a null value.");
        }

        /**
         * Same contract as setEditData: null throws and the old value stays.
         */
        public Builder setData(OnlineActDataJson data) {
            if (data != null) {
                this.arguments.put("data", data);
                return this;
            }
            throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
        }

        public OnlineActQueryEditJson getEditData() {
            return (OnlineActQueryEditJson) this.arguments.get("editData");
        }

        public OnlineActDataJson getData() {
            return (OnlineActDataJson) this.arguments.get("data");
        }
    }
}
