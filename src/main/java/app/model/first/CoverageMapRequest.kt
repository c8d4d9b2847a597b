/*
 * Holds one required request id, serialized by CoverageMapRequestSerializer; equality, hashing and
 * text form all depend on id alone.
 */
package app.model.first

import kotlinx.serialization.Serializable

@Serializable(with = CoverageMapRequestSerializer::class)
public class CoverageMapRequest public constructor(
        public val id: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoverageMapRequest) return false

        if (id != other.id) return false

        return true
    }

    /**
     * Same hash as id itself, so requests with equal ids hash alike, matching equals.
     */
    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    override fun toString(): String {
        return "CoverageMapRequest(id=" + this.id + ')'
    }

    public companion object
}
