/*
 * A CharacterIterator over the first endIndex characters of a CharSequence, starting at index 0.
 * Index endIndex is the one-past-end position, where current returns CharacterIterator.DONE
 * (65535). Moving past either end also returns DONE. endIndex must not exceed the text length, or
 * reads throw from charAt.
 */
package app.platform;

import java.text.CharacterIterator;

public final class SequenceCharacterIterator implements CharacterIterator {
    public final CharSequence text;
    public final int endIndex;
    public int index;

    public SequenceCharacterIterator(int endIndex, CharSequence text) {
        this.text = text;
        this.endIndex = endIndex;
        this.index = 0;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        int i10 = this.index;
        // With text "abc" and endIndex 3, index 3 returns DONE.
        return i10 == this.endIndex ? (char) 65535 : this.text.charAt(i10);
    }

    public final char first() {
        this.index = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    public final int getIndex() {
        return this.index;
    }

    public final char last() {
        int i10 = this.endIndex;
        // Empty range: the index stays at 0 and DONE is returned.
        if (i10 == 0) {
            this.index = i10;
            return (char) 65535;
        }
        int i11 = i10 - 1;
        this.index = i11;
        return this.text.charAt(i11);
    }

    public final char next() {
        int i10 = this.index + 1;
        this.index = i10;
        int i11 = this.endIndex;
        if (i10 < i11) {
            return this.text.charAt(i10);
        }
        // Past the end the index is clamped to endIndex. At index 2 of "abc", next moves to 3 and
        // returns DONE, and a further next stays at 3.
        this.index = i11;
        return (char) 65535;
    }

    public final char previous() {
        int i10 = this.index;
        // At the start the index is left unchanged.
        if (i10 <= 0) {
            return (char) 65535;
        }
        int i11 = i10 - 1;
        this.index = i11;
        return this.text.charAt(i11);
    }

    public final char setIndex(int i10) {
        // endIndex itself is accepted as a valid position.
        if (i10 > this.endIndex || i10 < 0) {
            throw new IllegalArgumentException("invalid position");
        }
        this.index = i10;
        return current();
    }
}
