/*
 * Rebuilds parcelable objects from a Parcel, with the type index fixed at construction choosing
 * which of thirteen classes createFromParcel builds and newArray allocates. Both switches use the
 * same index-to-class mapping, so a new type must be added to both. Every branch follows one
 * pattern: readObjectHeader yields the end offset, a loop reads each field header and dispatches
 * on its id to a CodecUtils reader or to skipParcelField, then checkParcelEnd gets that end and
 * the object is constructed. Nested types are read through their own CREATOR fields.
 */
package ads;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.codec2.CodecUtils;

public final class ParcelCreator implements Parcelable.Creator {
	/**
	 * Values 0 to 11 pick a class; any other value, negative ones included, takes the default
	 * branch in both methods and yields IntValueParcel.
	 */
	public final int type;

	public ParcelCreator(int type) {
		this.type = type;
	}

	@Override // android.os.Parcelable.Creator
	public final Object createFromParcel(Parcel parcel) {
		// Each branch reads one parcelable type; locals are named after the parcel field ids they hold.
		switch (this.type) {
			// The loop runs only while the position is before end, so if the position already sits
			// at end, every field keeps its default (null here). A field id that appears twice
			// keeps its later value.
			case 0: {
				int end = CodecUtils.readObjectHeader(parcel);
				String field1 = null;
				String field2 = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					// Casting the header to char keeps its low 16 bits as the field id, while the
					// full header still goes to the reader; e.g. a header of 0x00080001 selects
					// field 1.
					switch ((char) header) {
						case 1:
							field1 = CodecUtils.readString(header, parcel);
							break;
						case 2:
							field2 = CodecUtils.readString(header, parcel);
							break;
						default:
							// Unknown ids are skipped rather than rejected, so parcels that carry
							// extra fields still decode.
							CodecUtils.skipParcelField(header, parcel);
							break;
					}
				}
				CodecUtils.checkParcelEnd(end, parcel);
				return new ScreenPresenter(field1, field2);
			}
			// Only field 2 is kept; field 1 and any other id are skipped, and an absent field 2
			// leaves 0.
			case 1: {
				int end = CodecUtils.readObjectHeader(parcel);
				int field2 = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					if ((char) header != 2) {
						CodecUtils.skipParcelField(header, parcel);
					} else {
						field2 = CodecUtils.readInt32(header, parcel);
					}
				}
				CodecUtils.checkParcelEnd(end, parcel);
				return new IntFieldParcel(field2);
			}
			case 2: {
				int end = CodecUtils.readObjectHeader(parcel);
				int field1 = 0;
				String field2 = null;
				String field3 = null;
				ScopeUpdate field4 = null;
				IBinder field5 = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					char fieldId = (char) header;
					if (fieldId == 1) {
						field1 = CodecUtils.readInt32(header, parcel);
					} else if (fieldId == 2) {
						field2 = CodecUtils.readString(header, parcel);
					} else if (fieldId == 3) {
						field3 = CodecUtils.readString(header, parcel);
					} else if (fieldId == 4) {
						// ScopeUpdate nests itself: field 4 is read with ScopeUpdate.CREATOR, so
						// decoding recurses once per nesting level.
						field4 = (ScopeUpdate) CodecUtils.readParcelableField(parcel, header, ScopeUpdate.CREATOR);
					} else if (fieldId != 5) {
						CodecUtils.skipParcelField(header, parcel);
					} else {
						// Field 5 is a raw IBinder read in place, not through a creator.
						field5 = CodecUtils.readBinder(header, parcel);
					}
				}
				CodecUtils.checkParcelEnd(end, parcel);
				return new ScopeUpdate(field1, field2, field3, field4, field5);
			}
			// Two ints and a String at ids 1 to 3; any other id is skipped and the missing values
			// stay 0 or null.
			case 3: {
				int end = CodecUtils.readObjectHeader(parcel);
				int field1 = 0;
				int field2 = 0;
				String field3 = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					char fieldId = (char) header;
					if (fieldId == 1) {
						field1 = CodecUtils.readInt32(header, parcel);
					} else if (fieldId == 2) {
						field2 = CodecUtils.readInt32(header, parcel);
					} else if (fieldId != 3) {
						CodecUtils.skipParcelField(header, parcel);
					} else {
						field3 = CodecUtils.readString(header, parcel);
					}
				}
				CodecUtils.checkParcelEnd(end, parcel);
				return new IntPairTextParcel(field1, field2, field3);
			}
			case 4: {
				int end = CodecUtils.readObjectHeader(parcel);
				String field1 = null;
				int field2 = 0;
				NewTempValue field3 = null;
				int field4 = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					char fieldId = (char) header;
					if (fieldId == 1) {
						field1 = CodecUtils.readString(header, parcel);
					} else if (fieldId == 2) {
						field2 = CodecUtils.readInt32(header, parcel);
					} else if (fieldId == 3) {
						// Field 3 embeds a NewTempValue, the 27-field type built in branch 8, so
						// this branch runs that whole decode too.
						field3 = (NewTempValue) CodecUtils.readParcelableField(parcel, header, NewTempValue.CREATOR);
					} else if (fieldId != 4) {
						CodecUtils.skipParcelField(header, parcel);
					} else {
						field4 = CodecUtils.readInt32(header, parcel);
					}
				}
				CodecUtils.checkParcelEnd(end, parcel);
				return new NamedTempValueParcel(field1, field2, field3, field4);
			}
			// Same shape as branch 3 without the String: ids 1 and 2 only.
			case 5: {
				int end = CodecUtils.readObjectHeader(parcel);
				int field1 = 0;
				int field2 = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					char fieldId = (char) header;
					if (fieldId == 1) {
						field1 = CodecUtils.readInt32(header, parcel);
					} else if (fieldId != 2) {
						CodecUtils.skipParcelField(header, parcel);
					} else {
						field2 = CodecUtils.readInt32(header, parcel);
					}
				}
				CodecUtils.checkParcelEnd(end, parcel);
				return new IntPairParcel(field1, field2);
			}
			case 6: {
				int end = CodecUtils.readObjectHeader(parcel);
				// Only id 15 is read; ids 1 to 14 and any others are skipped, so this type's
				// single value must sit at id 15.
				String field15 = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					if ((char) header != 15) {
						CodecUtils.skipParcelField(header, parcel);
					} else {
						field15 = CodecUtils.readString(header, parcel);
					}
				}
				CodecUtils.checkParcelEnd(end, parcel);
				return new TextFieldParcel(field15);
			}
			// Field ids start at 2, so an id-1 entry is skipped like any unknown one; absent flags
			// stay false.
			case 7: {
				int end = CodecUtils.readObjectHeader(parcel);
				boolean field2 = false;
				boolean field3 = false;
				boolean field4 = false;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					char fieldId = (char) header;
					if (fieldId == 2) {
						field2 = CodecUtils.readBoolean(header, parcel);
					} else if (fieldId == 3) {
						field3 = CodecUtils.readBoolean(header, parcel);
					} else if (fieldId != 4) {
						CodecUtils.skipParcelField(header, parcel);
					} else {
						field4 = CodecUtils.readBoolean(header, parcel);
					}
				}
				CodecUtils.checkParcelEnd(end, parcel);
				return new FlagTripleParcel(field2, field3, field4);
			}
			// Largest branch: ids 1 to 27, each with one local whose default (0, 0L, false or
			// null) remains if the parcel omits it.
			case 8: {
				int end = CodecUtils.readObjectHeader(parcel);
				int field1 = 0;
				// Ids 2, 26 and 27 are longs read with readInt64; the int fields use readInt32, so
				// each reader must match the writer's type.
				long field2 = 0;
				Bundle field3 = null;
				int field4 = 0;
				ArrayList<String> field5 = null;
				boolean field6 = false;
				int field7 = 0;
				boolean field8 = false;
				String field9 = null;
				TextFieldParcel field10 = null;
				Location field11 = null;
				String field12 = null;
				Bundle field13 = null;
				Bundle field14 = null;
				ArrayList<String> field15 = null;
				String field16 = null;
				String field17 = null;
				boolean field18 = false;
				ScreenPresenter field19 = null;
				int field20 = 0;
				String field21 = null;
				ArrayList<String> field22 = null;
				int field23 = 0;
				String field24 = null;
				int field25 = 0;
				long field26 = 0;
				long field27 = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1:
							field1 = CodecUtils.readInt32(header, parcel);
							break;
						case 2:
							field2 = CodecUtils.readInt64(header, parcel);
							break;
						case 3:
							field3 = CodecUtils.readBundle(header, parcel);
							break;
						case 4:
							field4 = CodecUtils.readInt32(header, parcel);
							break;
						case 5:
							field5 = CodecUtils.readStringList(header, parcel);
							break;
						case 6:
							field6 = CodecUtils.readBoolean(header, parcel);
							break;
						case 7:
							field7 = CodecUtils.readInt32(header, parcel);
							break;
						case 8:
							field8 = CodecUtils.readBoolean(header, parcel);
							break;
						case 9:
							field9 = CodecUtils.readString(header, parcel);
							break;
						// The char literals '\n', '\f' and '\r' are ids 10, 12 and 13.
						case '\n':
							field10 = (TextFieldParcel) CodecUtils.readParcelableField(parcel, header, TextFieldParcel.CREATOR);
							break;
						case 11:
							// Location is read with the platform's Location.CREATOR through the
							// same helper as the app types.
							field11 = (Location) CodecUtils.readParcelableField(parcel, header, Location.CREATOR);
							break;
						case '\f':
							field12 = CodecUtils.readString(header, parcel);
							break;
						case '\r':
							field13 = CodecUtils.readBundle(header, parcel);
							break;
						case 14:
							field14 = CodecUtils.readBundle(header, parcel);
							break;
						case 15:
							field15 = CodecUtils.readStringList(header, parcel);
							break;
						case 16:
							field16 = CodecUtils.readString(header, parcel);
							break;
						case 17:
							field17 = CodecUtils.readString(header, parcel);
							break;
						case 18:
							field18 = CodecUtils.readBoolean(header, parcel);
							break;
						case 19:
							// Field 19 nests a ScreenPresenter, the branch-0 type.
							field19 = (ScreenPresenter) CodecUtils.readParcelableField(parcel, header, ScreenPresenter.CREATOR);
							break;
						case 20:
							field20 = CodecUtils.readInt32(header, parcel);
							break;
						case 21:
							field21 = CodecUtils.readString(header, parcel);
							break;
						case 22:
							field22 = CodecUtils.readStringList(header, parcel);
							break;
						case 23:
							field23 = CodecUtils.readInt32(header, parcel);
							break;
						case 24:
							field24 = CodecUtils.readString(header, parcel);
							break;
						case 25:
							field25 = CodecUtils.readInt32(header, parcel);
							break;
						case 26:
							field26 = CodecUtils.readInt64(header, parcel);
							break;
						case 27:
							field27 = CodecUtils.readInt64(header, parcel);
							break;
						default:
							CodecUtils.skipParcelField(header, parcel);
							break;
					}
				}
				CodecUtils.checkParcelEnd(end, parcel);
				// Arguments are passed in id order 1 to 27, so a new field needs its local, its
				// case and its place here.
				return new NewTempValue(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25, field26, field27);
			}
			// Id 1 is skipped; field 8 is an array of this same NestedSpecParcel type, so decoding
			// recurses into each element.
			case 9: {
				int end = CodecUtils.readObjectHeader(parcel);
				String field2 = null;
				int field3 = 0;
				int field4 = 0;
				boolean field5 = false;
				int field6 = 0;
				int field7 = 0;
				NestedSpecParcel[] field8 = null;
				boolean field9 = false;
				boolean field10 = false;
				boolean field11 = false;
				boolean field12 = false;
				boolean field13 = false;
				boolean field14 = false;
				boolean field15 = false;
				boolean field16 = false;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 2:
							field2 = CodecUtils.readString(header, parcel);
							break;
						case 3:
							field3 = CodecUtils.readInt32(header, parcel);
							break;
						case 4:
							field4 = CodecUtils.readInt32(header, parcel);
							break;
						case 5:
							field5 = CodecUtils.readBoolean(header, parcel);
							break;
						case 6:
							field6 = CodecUtils.readInt32(header, parcel);
							break;
						case 7:
							field7 = CodecUtils.readInt32(header, parcel);
							break;
						case 8:
							// When field 8 is absent, the result is null rather than an empty
							// array.
							field8 = (NestedSpecParcel[]) CodecUtils.readTypedArray(parcel, header, NestedSpecParcel.CREATOR);
							break;
						case 9:
							field9 = CodecUtils.readBoolean(header, parcel);
							break;
						case 10:
							field10 = CodecUtils.readBoolean(header, parcel);
							break;
						case 11:
							field11 = CodecUtils.readBoolean(header, parcel);
							break;
						case 12:
							field12 = CodecUtils.readBoolean(header, parcel);
							break;
						case 13:
							field13 = CodecUtils.readBoolean(header, parcel);
							break;
						case 14:
							field14 = CodecUtils.readBoolean(header, parcel);
							break;
						case 15:
							field15 = CodecUtils.readBoolean(header, parcel);
							break;
						case 16:
							field16 = CodecUtils.readBoolean(header, parcel);
							break;
						default:
							CodecUtils.skipParcelField(header, parcel);
							break;
					}
				}
				CodecUtils.checkParcelEnd(end, parcel);
				return new NestedSpecParcel(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16);
			}
			// Two ints, a String and a long at ids 1 to 4; ids past 4 are skipped.
			case 10: {
				int end = CodecUtils.readObjectHeader(parcel);
				int field1 = 0;
				int field2 = 0;
				String field3 = null;
				long field4 = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					char fieldId = (char) header;
					if (fieldId == 1) {
						field1 = CodecUtils.readInt32(header, parcel);
					} else if (fieldId == 2) {
						field2 = CodecUtils.readInt32(header, parcel);
					} else if (fieldId == 3) {
						field3 = CodecUtils.readString(header, parcel);
					} else if (fieldId != 4) {
						CodecUtils.skipParcelField(header, parcel);
					} else {
						field4 = CodecUtils.readInt64(header, parcel);
					}
				}
				CodecUtils.checkParcelEnd(end, parcel);
				// The constructor takes the long (id 4) before the String (id 3), unlike the id
				// order used elsewhere.
				return new TimedEntryParcel(field1, field2, field4, field3);
			}
			case 11: {
				int end = CodecUtils.readObjectHeader(parcel);
				String field1 = null;
				long field2 = 0;
				ScopeUpdate field3 = null;
				Bundle field4 = null;
				String field5 = null;
				String field6 = null;
				String field7 = null;
				String field8 = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1:
							field1 = CodecUtils.readString(header, parcel);
							break;
						case 2:
							field2 = CodecUtils.readInt64(header, parcel);
							break;
						case 3:
							// Field 3 nests a ScopeUpdate, which may itself nest further
							// ScopeUpdate values.
							field3 = (ScopeUpdate) CodecUtils.readParcelableField(parcel, header, ScopeUpdate.CREATOR);
							break;
						case 4:
							field4 = CodecUtils.readBundle(header, parcel);
							break;
						case 5:
							field5 = CodecUtils.readString(header, parcel);
							break;
						case 6:
							field6 = CodecUtils.readString(header, parcel);
							break;
						case 7:
							field7 = CodecUtils.readString(header, parcel);
							break;
						case 8:
							field8 = CodecUtils.readString(header, parcel);
							break;
						default:
							CodecUtils.skipParcelField(header, parcel);
							break;
					}
				}
				CodecUtils.checkParcelEnd(end, parcel);
				return new EventEntryParcel(field1, field2, field3, field4, field5, field6, field7, field8);
			}
			// Reached by any type outside 0 to 11; it reads like branch 1 but builds
			// IntValueParcel.
			default: {
				int end = CodecUtils.readObjectHeader(parcel);
				int field2 = 0;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					if ((char) header != 2) {
						CodecUtils.skipParcelField(header, parcel);
					} else {
						field2 = CodecUtils.readInt32(header, parcel);
					}
				}
				CodecUtils.checkParcelEnd(end, parcel);
				return new IntValueParcel(field2);
			}
		}
	}

	@Override // android.os.Parcelable.Creator
	public final Object[] newArray(int size) {
		// Each index must map to the same class as in createFromParcel, so an array holds what
		// this creator builds. size goes straight to the array constructor, so a negative size
		// throws NegativeArraySizeException.
		switch (this.type) {
			case 0:
				return new ScreenPresenter[size];
			case 1:
				return new IntFieldParcel[size];
			case 2:
				return new ScopeUpdate[size];
			case 3:
				return new IntPairTextParcel[size];
			case 4:
				return new NamedTempValueParcel[size];
			case 5:
				return new IntPairParcel[size];
			case 6:
				return new TextFieldParcel[size];
			case 7:
				return new FlagTripleParcel[size];
			case 8:
				return new NewTempValue[size];
			case 9:
				return new NestedSpecParcel[size];
			case 10:
				return new TimedEntryParcel[size];
			case 11:
				return new EventEntryParcel[size];
			// Matches the default decode branch, so an out-of-range type allocates IntValueParcel
			// arrays.
			default:
				return new IntValueParcel[size];
		}
	}
}
