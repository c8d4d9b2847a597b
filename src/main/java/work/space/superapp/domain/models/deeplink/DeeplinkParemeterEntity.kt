/*
 * Abstract key-value pair that subclasses fill in; both the key and the value are non-null
 * strings.
 */
package work.space.superapp.domain.models.deeplink

import work.space.superapp.domain.models.base.BaseEntity

abstract class DeeplinkParemeterEntity():BaseEntity() {
    abstract val parameterKey: String
    abstract val parameterValue: String
}
