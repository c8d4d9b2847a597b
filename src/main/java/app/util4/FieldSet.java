/*
 * Holds protobuf extension-style field values in a FieldMap and writes single values in protobuf
 * wire format. writeField emits a tag and then a payload picked by the field type's ordinal;
 * groups are bracketed by start and end tags instead. makeImmutable freezes nested messages first
 * and then the map, and it runs only once. clone, equals and hashCode all work from the same map.
 */
package app.util4;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
    /**
     * FieldMap keeps a sorted array part, read through size and entryAt, and an overflow part,
     * read through entries(). Code that walks every value must cover both parts.
     */
    public final FieldMap fields;
    /**
     * Set only at the very end of makeImmutable. Any later call returns at once.
     */
    public boolean initialized;

    static {
        // The instance is built and discarded. The only effect is that this constructor runs once
        // when the class loads.
        new FieldSet(0);
    }

    public FieldSet() {
        FieldMap smallSortedMap = new FieldMap();
        this.fields = smallSortedMap;
    }

    // Builds an empty set that is made immutable right away; the argument only selects this constructor.
    public FieldSet(int marker) {
        FieldMap smallSortedMap = new FieldMap();
        this.fields = smallSortedMap;
        makeImmutable();
        // This call does nothing, because the first call has already set initialized.
        makeImmutable();
    }

    public static void writeField(ProtobufLoaderLog codedOutputStreamWriter, FieldType fieldType, int i, Object value) throws ym.p0_2 {
        // A group writes a start tag (wire type 3), then the message body, then an end tag (wire
        // type 4) with the same field number. No length prefix is written.
        if (fieldType == FieldType.GROUP) {
            MessageInterface protoMessage = (MessageInterface) value;
            Charset charset2 = Encoding.UTF_8;
            codedOutputStreamWriter.writeTag(i, 3);
            ((ProtoMessage) protoMessage).writeTo(codedOutputStreamWriter);
            codedOutputStreamWriter.writeTag(i, 4);
            return;
        }
        // Every other type writes its tag with that type's own wire type first, and the switch
        // then writes only the payload.
        codedOutputStreamWriter.writeTag(i, fieldType.wireType);
        switch (fieldType.ordinal()) {
            case 0:
                // doubleToRawLongBits keeps the exact bit pattern, NaN payloads included, and the
                // value goes out as 8 fixed bytes. Floats below work the same way with 4 bytes.
                codedOutputStreamWriter.writeFixed64(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                return;
            case 1:
                codedOutputStreamWriter.writeFixed32(Float.floatToRawIntBits(((Float) value).floatValue()));
                return;
            case 2:
                codedOutputStreamWriter.writeInt64(((Long) value).longValue());
                return;
            case 3:
                codedOutputStreamWriter.writeInt64(((Long) value).longValue());
                return;
            case 4:
                codedOutputStreamWriter.writeInt32(((Integer) value).intValue());
                return;
            case 5:
                codedOutputStreamWriter.writeFixed64(((Long) value).longValue());
                return;
            case 6:
                codedOutputStreamWriter.writeFixed32(((Integer) value).intValue());
                return;
            case 7:
                // A boolean is written as a single byte: 1 for true, 0 for false.
                codedOutputStreamWriter.writeBool(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                return;
            case 8:
                // Accepts either ready-made bytes as a ByteStringValue or a Java String handed to
                // writeString.
                if (value instanceof ByteStringValue) {
                    codedOutputStreamWriter.writeByteString((ByteStringValue) value);
                    return;
                } else {
                    codedOutputStreamWriter.writeString((String) value);
                    return;
                }
            case 9:
                ((ProtoMessage) ((MessageInterface) value)).writeTo(codedOutputStreamWriter);
                return;
            case 10:
                ProtoMessage message = (ProtoMessage) ((MessageInterface) value);
                // Length-delimited form: the serialized size comes first so a reader knows where
                // the nested message ends. A 5-byte message goes out as 5 followed by its 5 bytes.
                codedOutputStreamWriter.writeUInt32(message.getSerializedSize());
                message.writeTo(codedOutputStreamWriter);
                return;
            case 11:
                if (value instanceof ByteStringValue) {
                    codedOutputStreamWriter.writeByteString((ByteStringValue) value);
                    return;
                }
                // A raw array is written as its length followed by the bytes themselves, for
                // example 3 and then three bytes for a 3-byte array.
                byte[] bArr = (byte[]) value;
                int length = bArr.length;
                codedOutputStreamWriter.writeUInt32(length);
                codedOutputStreamWriter.writeRawBytes(length, bArr);
                return;
            case 12:
                codedOutputStreamWriter.writeUInt32(((Integer) value).intValue());
                return;
            case 13:
                // Takes an enum constant by its protobuf number, or a plain Integer as it stands.
                if (value instanceof EnumLite) {
                    codedOutputStreamWriter.writeInt32(((EnumLite) value).getNumber());
                    return;
                } else {
                    codedOutputStreamWriter.writeInt32(((Integer) value).intValue());
                    return;
                }
            case 14:
                codedOutputStreamWriter.writeFixed32(((Integer) value).intValue());
                return;
            case 15:
                codedOutputStreamWriter.writeFixed64(((Long) value).longValue());
                return;
            case 16:
                int intValue = ((Integer) value).intValue();
                // ZigZag encoding maps small magnitudes of either sign to small unsigned numbers.
                // For example, -1 gives (-1) ^ (-2) = 1, 1 gives 0 ^ 2 = 2, and -2 gives (-1) ^
                // (-4) = 3.
                codedOutputStreamWriter.writeUInt32((intValue >> 31) ^ (intValue + intValue));
                return;
            case 17:
                long longValue = ((Long) value).longValue();
                // The same ZigZag mapping over 64 bits, using an arithmetic shift by 63.
                codedOutputStreamWriter.writeInt64((longValue >> 63) ^ (longValue + longValue));
                return;
            default:
                return;
        }
    }

    public final void makeImmutable() {
        if (this.initialized) {
            return;
        }
        FieldMap smallSortedMap = this.fields;
        int i = smallSortedMap.size;
        // Freezes nested messages in the sorted array part first, then in the overflow entries, so
        // no value stays mutable.
        for (int i2 = 0; i2 < i; i2++) {
            FieldEntry entryAt = smallSortedMap.entryAt(i2);
            if (entryAt.value instanceof ProtoMessage) {
                ((ProtoMessage) entryAt.value).makeImmutable();
            }
        }
        Iterator it = smallSortedMap.entries().iterator();
        while (it.hasNext()) {
            Object value = ((Map.Entry) it.next()).getValue();
            if (value instanceof ProtoMessage) {
                ((ProtoMessage) value).makeImmutable();
            }
        }
        // While the map is still mutable, any entry in either part ends in ClassCastException.
        // Only an empty map goes on to be frozen.
        if (!smallSortedMap.immutable) {
            if (smallSortedMap.size > 0) {
                smallSortedMap.entryAt(0).key.getClass();
                throw new ClassCastException();
            }
            Iterator it2 = smallSortedMap.entries().iterator();
            if (it2.hasNext()) {
                ((Map.Entry) it2.next()).getKey().getClass();
                throw new ClassCastException();
            }
        }
        if (!smallSortedMap.immutable) {
            Map map = smallSortedMap.map;
            // Empty maps are replaced by Collections.emptyMap, and the others are wrapped as
            // unmodifiable. Any later put on either part then throws
            // UnsupportedOperationException.
            smallSortedMap.map = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            Map map2 = smallSortedMap.overflow;
            smallSortedMap.overflow = map2.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map2);
            smallSortedMap.immutable = true;
        }
        // Set last, so if anything above throws, initialized stays false and a later call runs the
        // whole process again.
        this.initialized = true;
    }

    public final Object clone() {
        FieldSet newInstance = new FieldSet();
        FieldMap smallSortedMap = this.fields;
        // Only an empty set clones. The result is a new mutable FieldSet with no entries. Any
        // entry ends in ClassCastException, or in NullPointerException through throw null.
        if (smallSortedMap.size <= 0) {
            for (Object object : smallSortedMap.entries()) {
                Map.Entry entry = (Map.Entry) object;
                if (entry.getKey() == null) {
                    entry.getValue();
                    throw null;
                }
                throw new ClassCastException();
            }
            return newInstance;
        }
        FieldEntry entryAt = smallSortedMap.entryAt(0);
        if (entryAt.key != null) {
            throw new ClassCastException();
        }
        Object obj = entryAt.value;
        throw null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        // Two sets are equal when their field maps are equal, and hashCode uses the same map so
        // the two methods stay consistent.
        return this.fields.equals(((FieldSet) obj).fields);
    }

    public final int hashCode() {
        return this.fields.hashCode();
    }
}
