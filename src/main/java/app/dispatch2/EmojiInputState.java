package app.dispatch2;

import java.nio.ByteBuffer;

import metadata.MetadataEntry;

public final class EmojiInputState {

    /*  Root node of the trie. */
    public final FavoritesNumberFlow root;
    /*  Set back to 0 on reset. */
    public int sequenceLength;
    /*  The last code point seen. */
    public int lastCodePoint;

    /**
     * Current state; 1 after a reset.
     */
    public int state = 1;
    /**
     * The current node in the trie.
     */
    public FavoritesNumberFlow current;

    public FavoritesNumberFlow pending;

    /**
     * current starts at root, matching reset(); state keeps its initializer 1 and sequenceLength
     * its default 0, so a new instance equals a reset one.
     */
    public EmojiInputState(FavoritesNumberFlow root) {
        this.root = root;
        this.current = root;
    }

    /**
     * Reset to the initial state.
     */
    public final void reset() {
        state = 1;
        current = root;
        sequenceLength = 0;
    }

    /**
     * Returns true if the current node's entry has the flag at field 6 set, or if the last code
     * point is U+FE0F (variation selector 16).
     */
    public final boolean isVariationSelectorNext() {
        MetadataEntry entry = current.data.metadataEntry();
        int offset = entry.fieldOffset(6);
        // An offset of 0 is treated as an absent field and the byte is not read; a present field
        // is read relative to the entry's position in its buffer.
        if (((offset != 0) && ((ByteBuffer) entry.buffer).get(offset + entry.position) != 0)) {
            return true;
        }
        return lastCodePoint == 65039;
    }
}
