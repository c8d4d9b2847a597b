package app.collections

import app.collections.h_2
import kotlin.sequences.SequenceScope

/**
 * Walks the set's metadata array and yields each element stored in a
 * full slot to the receiver scope.
 *
 * How it works:
 *   - Every slot has a 1-byte control entry, and 8 of them are packed
 *     into one long. When a byte's high bit is set the slot is empty
 *     or deleted; when it's clear, the slot is full.
 *   - A group whose bytes are all empty or deleted is skipped whole.
 *     Otherwise each byte is tested by shifting, and every full slot's
 *     element is yielded.
 *   - The last group scanned is checked for only 7 slots.
 */
internal suspend fun SequenceScope<Any?>.yieldSlots(owner: h_2) {
    val table = owner.z
    val control = table.a
    val keys = table.b
    // The last group sits at size - 2, and it is the one checked for only 7 slots.
    val lastChunkBase = control.size - 2
    // A control array shorter than 2 longs yields nothing.
    if (lastChunkBase < 0) return
    var chunkBase = 0
    while (chunkBase <= lastChunkBase) {
        var maskedWord = control[chunkBase]
        // A byte's bit survives only if its high bit is set and the bit below it is clear.
        val highBits = maskedWord.inv() shl 7 and maskedWord and -9187201950435737472L
        // Equal to the mask means every byte in the group is empty or deleted.
        if (highBits != -9187201950435737472L) {
            val slotCount = if (chunkBase == lastChunkBase) 7 else 8
            var slotIndex = 0
            while (slotIndex < slotCount) {
                if (maskedWord and 0xFFL < 128L) {
                    // Key index is group times 8 plus slot; group 2, slot 3 reads key 19.
                    yield(keys[(chunkBase shl 3) + slotIndex])
                }
                maskedWord = maskedWord shr 8
                slotIndex++
            }
        }
        chunkBase++
    }
}
