package work.space.superapp.domain.models.base

/**
 * Subclasses get _isImplemented as true unless they pass another value.
 */
abstract class BaseEntity(
    val _isImplemented: Boolean = true
) {
    /** Response DTOs return themselves. */
    open fun toResponse(): Any? = this
}
