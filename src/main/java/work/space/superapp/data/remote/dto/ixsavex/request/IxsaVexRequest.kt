/*
 * Plain data holder for a single name string, with no serialization annotation.
 */
package work.space.superapp.data.remote.dto.ixsavex.request

data class IxsaVexRequest(
    val name: String
)
