/*
 * Saves five bottom-sheet values into a Parcel and restores them, after the parent state written
 * by the t4.b_2 superclass.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import e6.i1_2;

import t4.b_2;

public final class BottomSheetSavedState extends b_2 {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new i1_2(7);
    public final int peekHeight;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;
    public final int state;

    /**
     * The read order must mirror writeToParcel: state, peekHeight, then the three booleans. Any
     * int other than 1 reads as false.
     */
    public BottomSheetSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        this.fitToContents = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass writes first, matching the parcel constructor's super call, which reads
        // first. Otherwise every field would be read from the wrong offset.
        super.writeToParcel(out, flags);
        out.writeInt(this.state);
        out.writeInt(this.peekHeight);
        // Booleans travel as 1 or 0 ints, the only values the reading constructor treats as true
        // or false respectively.
        out.writeInt(this.fitToContents ? 1 : 0);
        out.writeInt(this.hideable ? 1 : 0);
        out.writeInt(this.skipCollapsed ? 1 : 0);
    }

    public BottomSheetSavedState(BottomSheetBehavior bottomSheetBehavior) {
        super(AbsSavedState.EMPTY_STATE);
        this.state = bottomSheetBehavior.L;
        this.peekHeight = bottomSheetBehavior.e;
        this.fitToContents = bottomSheetBehavior.b;
        this.hideable = bottomSheetBehavior.I;
        this.skipCollapsed = bottomSheetBehavior.J;
    }
}
