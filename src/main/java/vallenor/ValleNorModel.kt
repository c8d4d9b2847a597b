/*
 * Holds five string values as a data class, so equality and copy cover all of them, and build
 * wraps them in a ValleNorRequest.
 */
package vallenor

import base.HeadersBuilder
import ixvezo.ValleNorRequest

data class ValleNorModel(
    val owner: String,
    val identifier: String,
    val toRemove: String,
    val toAdd: String,
    val isSelf: String
) : HeadersBuilder(3) {
    /**
     * Copies every field unchanged into the request.
     */
    override fun build(): Any {
        return ValleNorRequest(owner = owner, identifier = identifier, toRemove = toRemove, toAdd = toAdd, isSelf = isSelf)
    }

}
