/*
 * Bidirectional cursor over elements split between a trie of 32-element blocks and a trailing tail
 * array. Positions below the trie size are served by a TrieNode cursor and the rest by indexing
 * the tail, while this iterator's own index tracks the overall position.
 */
package app.collect;

import java.util.NoSuchElementException;

public final class TrieIterator extends AbstractIndexIterator {
    public final Object[] tail;
    public final TrieNode root;

    public TrieIterator(int index, int size, int height, Object[] rootNodes, Object[] tail) {
        super(index, size);
        this.tail = tail;
        // number of elements stored before the tail
        int rootSize = (size - 1) & ~0x1f;
        // Example: size 70 gives rootSize 64 and a 6-element tail, and size 64 gives 32, so the
        // tail is never empty. The trie cursor starts at index, capped at rootSize.
        this.root = new TrieNode(rootNodes, index > rootSize ? rootSize : index, rootSize, height);
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            TrieNode trieNode = this.root;
            if (trieNode.hasNext()) {
                this.index++;
                return trieNode.next();
            }
            int current = this.index;
            this.index = current + 1;
            return this.tail[current - trieNode.offset];
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int current = this.index;
            TrieNode trieNode = this.root;
            int rootSize = trieNode.offset;
            if (current > rootSize) {
                int previousIndex = current - 1;
                this.index = previousIndex;
                return this.tail[previousIndex - rootSize];
            }
            this.index = current - 1;
            return trieNode.previous();
        }
        throw new NoSuchElementException();
    }
}
