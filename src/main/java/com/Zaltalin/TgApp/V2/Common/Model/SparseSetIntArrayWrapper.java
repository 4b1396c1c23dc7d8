/*
 * Carries a SparseArray of integer sets through a Parcel, for example between activities.
 * writeToParcel turns the array into a HashMap of HashSets and writes it as one Serializable, and
 * the Parcel constructor reads that map back and refills a new SparseArray entry by entry, so both
 * sides must agree on that single Serializable value.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper para enviar datos de una actividad a otra
 */
public class SparseSetIntArrayWrapper implements Parcelable {

    public final SparseArray<Set<Integer>> sparseArray;

    public SparseSetIntArrayWrapper(SparseArray<Set<Integer>> sparseArray) {
        this.sparseArray = sparseArray;
    }

    /**
     * Always starts from an empty SparseArray, so a null or non-HashMap value read from the Parcel
     * gives an empty wrapper rather than a null field.
     */
    public SparseSetIntArrayWrapper(Parcel source) {
        sparseArray = new SparseArray<>();
        Serializable serializable = source.readSerializable();
        if (serializable != null && serializable instanceof HashMap) {
            @SuppressWarnings("unchecked") HashMap<Integer, HashSet<Integer>> map =
                    (HashMap<Integer, HashSet<Integer>>) serializable;
            for (Map.Entry<Integer, HashSet<Integer>> entry : map.entrySet()) {
                sparseArray.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null array is written as a null Serializable, which the Parcel constructor turns into
        // an empty array, so null does not survive the round trip.
        if (sparseArray == null) {
            // El constructor de lectura espera un Serializable
            dest.writeSerializable(null);
        } else {
            dest.writeSerializable(getSerializableMap());
        }
    }

    @SuppressWarnings("Convert2Diamond")
    private HashMap<Integer, HashSet<Integer>> getSerializableMap() {
        HashMap<Integer, HashSet<Integer>> map = new HashMap<>();
        for (int i = 0; i < sparseArray.size(); i++) {
            // Each set is copied into a new HashSet so the value is Serializable whatever Set type
            // the caller stored; a null set at any key makes this copy throw.
            map.put(sparseArray.keyAt(i), new HashSet<>(sparseArray.valueAt(i)));
        }
        return map;
    }

    private int[] getIntArray(Set<Integer> set) {
        int[] array = new int[set.size()];
        int i = 0;
        for (Integer integer : set) {
            array[i] = integer;
            i++;
        }
        return array;
    }

    private Set<Integer> getIntegerSet(int[] intArray) {
        Set<Integer> set = new HashSet<>();
        for (int i : intArray) {
            set.add(i);
        }
        return set;
    }

    public static final Parcelable.Creator CREATOR =
            new Parcelable.Creator() {
                @Override
                public SparseSetIntArrayWrapper createFromParcel(Parcel in) {
                    return new SparseSetIntArrayWrapper(in);
                }

                @Override
                public SparseSetIntArrayWrapper[] newArray(int size) {
                    return new SparseSetIntArrayWrapper[size];
                }
            };
}
