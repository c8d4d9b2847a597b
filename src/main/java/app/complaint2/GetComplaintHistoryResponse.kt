/*
 * Holds complaint history split into active and closed lists of LaunchComplaintResponse. Unlike
 * the category types, the list items here are not nullable. GetComplaintHistoryResponseSerializer
 * builds it with a two-bit seen mask that the constructor checks against 3. Both list serializers
 * live lazily in the companion at slots 0 and 1.
 */
package app.complaint2

import kotlinx.serialization.builtins.ListSerializer
import dto.GetComplaintHistoryResponseBase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import wo.b1_2

@Serializable(with = GetComplaintHistoryResponseSerializer::class)
public class GetComplaintHistoryResponse(
    seen0: kotlin.Int,
    val activeComplaints: List<LaunchComplaintResponse>?,
    val closedComplaints: List<LaunchComplaintResponse>?
) : GetComplaintHistoryResponseBase() {
    init {
        // Both fields must have been present
        if (3 != (seen0 and 3)) {
            // Bit 1 stands for activeComplaints and bit 2 for closedComplaints. Having only the
            // active list gives mask 1, and 1 and 3 is 1, so b1_2.h is called.
            b1_2.h(seen0, 3, GetComplaintHistoryResponseSerializer.descriptor)
        }
    }

    companion object {
        @JvmField
        val childSerializers: Array<kotlin.Lazy<KSerializer<List<LaunchComplaintResponse>>>> =
            run {
                // The two factories build identical list serializers but stay separate lazy
                // entries, one per element index.
                val activeSerializerFactory = { ListSerializer(LaunchComplaintResponseSerializer) }
                val closedSerializerFactory = { ListSerializer(LaunchComplaintResponseSerializer) }
                arrayOf(
                    lazy(LazyThreadSafetyMode.PUBLICATION, activeSerializerFactory),
                    lazy(LazyThreadSafetyMode.PUBLICATION, closedSerializerFactory)
                )
            }
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is GetComplaintHistoryResponse) return false
        if (this.activeComplaints != other.activeComplaints) return false
        if (this.closedComplaints != other.closedComplaints) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        // Seeds with the active list's hash, then adds 31 times that to the closed list's hash;
        // two null lists give 0.
        var result: kotlin.Int = this.activeComplaints?.hashCode() ?: 0
        val hash = 31 * result + (this.closedComplaints?.hashCode() ?: 0)
        result = hash
        return result
    }

    override fun toString(): kotlin.String {
        return "GetComplaintHistoryResponse(" +
            "activeComplaints=" + this.activeComplaints + ", " +
            "closedComplaints=" + this.closedComplaints + ")"
    }
}
