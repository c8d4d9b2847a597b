/*
 * Value holder for one revealable. equals compares all five fields, hashCode folds the same fields
 * with the factor 31, and toString always prints borderStroke=null although no such field is
 * stored.
 */
package app.reveal

import androidx.compose.foundation.layout.PaddingValues

class ActualRevealable(
    val key: Any,
    val shape: RevealShape,
    val padding: PaddingValues,
    val area: v1.b_2,
    val onClick: ((Any) -> Unit)?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActualRevealable) {
            return false
        }
        return key == other.key &&
            shape == other.shape &&
            padding == other.padding &&
            area == other.area &&
            onClick == other.onClick
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + padding.hashCode()
        // The border stroke is always null and adds 0 to the hash.
        result = 31 * 31 * result + area.hashCode()
        // A null onClick contributes 0, so two instances without handlers hash apart only through
        // the other fields.
        result = 31 * result + (onClick?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActualRevealable(key=" + key + ", shape=" + shape + ", padding=" + padding +
            ", borderStroke=null, area=" + area + ", onClick=" + onClick + ")"
}
