/*
 * Immutable holder of three strings that can be written into a Parcel; the static CREATOR is the
 * factory the Parcelable contract uses to rebuild one.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import cd.o0_2;

import app.ui4.t_2;

public final class TripleStringParcel extends dd.a_2 {
    public static final Parcelable.Creator<TripleStringParcel> CREATOR = new o0_2(17);

    public final String firstValue;

    public final String secondValue;

    public final String thirdValue;

    public TripleStringParcel(String firstValue, String secondValue, String thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value from this opening call must be handed to the closing call below, and the three
        // strings are written between them under ids 1, 2 and 3.
        int beginObjectHeader = t_2.f0(20293, dest);
        t_2.a0(dest, 1, this.firstValue);
        t_2.a0(dest, 2, this.secondValue);
        t_2.a0(dest, 3, this.thirdValue);
        t_2.g0(beginObjectHeader, dest);
    }
}
