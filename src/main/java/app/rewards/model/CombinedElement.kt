/*
 * Joins two modifiers into one whose fold, all and equality look at outer before inner. Chaining
 * more modifiers onto it goes through combine.
 */
package app.rewards.model

import app.ads.combine
import androidx.compose.ui.Modifier

class CombinedElement(
    val outer: Modifier, val inner: Modifier
) : Modifier {
    /**
     * Outer's result seeds inner's fold, so operation sees every outer element first.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        inner.fold(outer.fold(initial, operation), operation)

    override fun then(other: Modifier): Modifier = combine(this, other)

    override fun equals(other: Any?): Boolean =
        other is CombinedElement && outer == other.outer && inner == other.inner

    override fun hashCode(): Int = inner.hashCode() * 31 + outer.hashCode()

    override fun all(predicate: (Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun toString(): String {
        return "[" + fold("", JoinStringsFunction) + "]"
    }
}
