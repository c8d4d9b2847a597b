package runtime;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

/**
 * The Int state that mutableIntStateOf makes on Android (ParcelableSnapshotMutableIntState, which the library keeps
 * internal): a snapshot MutableIntState that rememberSaveable can put in a Bundle.
 */
public class IntRequestState extends SnapshotMutableIntStateImpl implements Parcelable {
  public IntRequestState(int value) { super(value); }

  @Override public void writeToParcel(Parcel parcel, int flags) { parcel.writeInt(getIntValue()); }
  @Override public int describeContents() { return 0; }

  public static final Parcelable.Creator<IntRequestState> CREATOR = new Parcelable.Creator<IntRequestState>() {
    @Override public IntRequestState createFromParcel(Parcel parcel) { return new IntRequestState(parcel.readInt()); }
    @Override public IntRequestState[] newArray(int size) { return new IntRequestState[size]; }
  };
}
