/*
 * Wraps a topic list with an always empty encrypted list and compares both lists as sets.
 */
package app.topics

import java.util.Objects
import topicdata.TopicList

class GetTopicsResponse(topics: TopicList) {
    val topics: List<*> = topics
    val encryptedTopics: List<*> = emptyList<Any?>()

    // Equal when both lists hold the same elements, regardless of order.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetTopicsResponse) {
            return false
        }
        // Sizes must match, but duplicates are not counted, so [a, a, b] equals [a, b, b].
        // hashCode hashes the same sets, which keeps the hashes of equal objects equal.
        return topics.size == other.topics.size &&
                encryptedTopics.size == other.encryptedTopics.size &&
                HashSet(topics) == HashSet(other.topics) &&
                HashSet(encryptedTopics) == HashSet(other.encryptedTopics)
    }

    override fun hashCode(): Int {
        return Objects.hash(HashSet(topics), HashSet(encryptedTopics))
    }

    override fun toString(): String {
        return "GetTopicsResponse: Topics=$topics, EncryptedTopics=$encryptedTopics"
    }
}
