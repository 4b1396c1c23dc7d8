/*
 * Carries a SparseArray of strings through a Parcel as a count followed by that many key and
 * string pairs, written by writeToParcel and read back in the same order by the Parcel
 * constructor.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Wrapper de un activity al otro
 */
public class SparseStringArrayWrapper implements Parcelable {

    public final SparseArray<String> sparseArray;

    public SparseStringArrayWrapper(SparseArray<String> sparseArray) {
        this.sparseArray = sparseArray;
    }

    public SparseStringArrayWrapper(Parcel source) {
        sparseArray = new SparseArray<>();
        // The loop reads exactly the count written first; a zero count, which writeToParcel also
        // writes for a null array, leaves an empty array, so null comes back as empty.
        int size = source.readInt();
        while (size > 0) {
            int key = source.readInt();
            String value = source.readString();
            sparseArray.put(key, value);
            size--;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (sparseArray == null) {
            dest.writeInt(0);
        } else {
            int size = sparseArray.size();
            dest.writeInt(size);
            // Pairs go out in index order, which for a SparseArray is ascending key order, and put
            // on read keeps that order.
            for (int i = 0; i < size; i++) {
                dest.writeInt(sparseArray.keyAt(i));
                dest.writeString(sparseArray.valueAt(i));
            }
        }
    }

    public static final Parcelable.Creator CREATOR =
            new Parcelable.Creator() {
                @Override
                public SparseStringArrayWrapper createFromParcel(Parcel in) {
                    return new SparseStringArrayWrapper(in);
                }

                @Override
                public SparseStringArrayWrapper[] newArray(int size) {
                    return new SparseStringArrayWrapper[size];
                }
            };
}
