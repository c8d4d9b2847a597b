/*
 * Maps keys to values stored as index ranges into one shared CodecText, with linear probing and
 * ASCII case-insensitive key matching. insert grows at 75% load and chains each new entry from the
 * last earlier slot with the same key, so duplicates are kept. find returns the first match on the
 * probe path.
 */
package app.table

import codec.CodecText
import codec.HexString
import app.codec.HexTables
import kotlin.math.abs

// Open-addressing map over ranges of the builder text; each slot is 6 ints:
// hash, key start, key end, value start, value end, index of the next slot with the same key
class PackedStringMap(val builder: CodecText) {
    var size = 0
    var capacity = 0
    var table: SlotTable = SlotPools.tables.acquire() as SlotTable

    fun find(s: String): HexString? {
        // Returning here also avoids taking the modulo of a zero capacity before the first insert.
        if (size == 0) return null
        val hashCode = HexTables.hashIgnoreCase(s, 0, s.length)
        var index = abs(hashCode) % capacity
        while (true) {
            // A hash field of -1 marks an empty slot, which ends the probe run without a match.
            if (table[index * 6] == -1) return null
            if (matchesAt(index * 6, s)) return builder.subSequence(table[index * 6 + 3], table[index * 6 + 4]) as HexString
            index = ++index % capacity
        }
    }

    fun matchesAt(position: Int, s: CharSequence): Boolean {
        val start = table[position + 1]
        val end = table[position + 2]
        val codecText = builder

        if (end - start == s.length) {
            for (i in start until end) {
                // ASCII-only case folding
                var c = codecText[i].code
                // Codes 65 to 90 are A to Z, moved up by 32 to a to z, so "Host" matches "HOST";
                // every other character must be equal.
                if (c in 65..90) {
                    c += 32
                }
                var c1 = s[i - start].code
                if (c1 in 65..90) {
                    c1 += 32
                }
                if (c != c1) {
                    return false
                }
            }
            return true
        }
        return false
    }

    fun insert(keyStart: Int, keyEnd: Int, valueStart: Int, valueEnd: Int) {
        // Growth runs at 75% load, including the first insert when size and capacity are both 0;
        // capacity becomes capacity*2 or 0x80, e.g. 0 to 128, 128 to 384, 384 to 896.
        if (size >= capacity * 0.75) {
            val oldSize = size
            val oldTable = table
            size = 0
            capacity = capacity * 2 or 0x80
            val newTable = SlotPools.tables.acquire() as SlotTable
            for (i in 0 until ((oldTable.slots.size * 2) or 1)) {
                newTable.slots.add(SlotPools.slots.acquire())
            }
            table = newTable
            for (i in oldTable.index()) {
                // Re-inserting recomputes each slot position for the new capacity; size was reset
                // to 0 so the require below can confirm that no entry was lost.
                insert(oldTable[i + 1], oldTable[i + 2], oldTable[i + 3], oldTable[i + 4])
            }
            SlotPools.tables.release(oldTable)
            require(size == oldSize)
        }

        val text = builder
        val hashCode = abs(HexTables.hashIgnoreCase(text, keyStart, keyEnd))
        val charSequence = text.subSequence(keyStart, keyEnd)

        var index = hashCode % capacity
        var slotIndex = -1

        // The probe continues past matching slots to the end of the run and keeps the last match,
        // so the new slot is chained after it through field 5.
        while (table[index * 6] != -1) {
            if (matchesAt(index * 6, charSequence)) {
                slotIndex = index
            }
            index = ++index % capacity
        }

        table[index * 6] = hashCode
        table[index * 6 + 1] = keyStart
        table[index * 6 + 2] = keyEnd
        table[index * 6 + 3] = valueStart
        table[index * 6 + 4] = valueEnd
        table[index * 6 + 5] = -1

        if (slotIndex != -1) {
            table[slotIndex * 6 + 5] = index
        }

        size++
    }

    fun clear() {
        // With capacity 0 the next insert regrows to 128 slots.
        size = 0
        capacity = 0
        val pool = SlotPools.tables
        pool.release(table)
        table = pool.acquire() as SlotTable
    }

    override fun toString(): String {
        val builder = StringBuilder()

        for (i in table.index()) {
            builder.append("")
            builder.append(this.builder.subSequence(table[i + 1], table[i + 2]))
            builder.append(" => ")
            builder.append(this.builder.subSequence(table[i + 3], table[i + 4]) as HexString)
            builder.append("\n")
        }
        return builder.toString()
    }
}
