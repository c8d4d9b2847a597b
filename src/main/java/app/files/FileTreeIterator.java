/*
 * Kotlin AbstractIterator subclass over a FileTreeWalk whose computeNext ends the iteration when
 * its deque is empty.
 */
package app.files;

import java.util.ArrayDeque;

import kotlin.collections.AbstractIterator;
import kotlin.io.FileTreeWalk;

public final class FileTreeIterator extends AbstractIterator {
    public final ArrayDeque stack = new ArrayDeque<>();

    public FileTreeIterator(FileTreeWalk fileTreeWalk) {
        throw null;
    }

    @Override
    public final void computeNext() {
        // ArrayDeque refuses null elements, so peek returns null only when the deque is empty.
        if (stack.peek() != null) {
            throw new ClassCastException();
        }
        // 2 marks the iteration as done
        state = 2;
    }
}
