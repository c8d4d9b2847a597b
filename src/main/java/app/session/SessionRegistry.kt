/*
 * Keeps per-session collections and a map of callbacks keyed by class name plus definition name.
 * Its identity is a random UUID chosen when it is built.
 */
package app.session

import util.cache.ClassNameCache
import app.util.helpers.HtmlCallback
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
public class SessionRegistry {
    public val uuid: String = Uuid.random().toString()
    public val pendingKeys = linkedSetOf<Any>()
    public val handlers = linkedMapOf<String, HtmlCallback>()
    public val activeKeys = linkedSetOf<Any>()
    public val history = arrayListOf<Any>()

    public fun register(answers: HtmlCallback) {
        val key = ClassNameCache.getClassName(answers.definition.class_) + "::" + answers.definition.name
        // A second callback with the same class and name replaces the first.
        handlers.put(key, answers)
    }

    /**
     * Equality and hashing use only uuid, so any two instances are unequal unless they share it.
     */
    override fun equals(other: Any?): Boolean = other is app.session.SessionRegistry && uuid == other.uuid

    override fun hashCode(): Int = uuid.hashCode()
}
