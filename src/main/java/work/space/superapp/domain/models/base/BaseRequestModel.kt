/*
 * Gives request models a lazily Koin-injected shared headers model and a conversion to their
 * request form.
 */
package work.space.superapp.domain.models.base

import org.koin.java.KoinJavaComponent.inject

abstract class BaseRequestModel {
    val requestHeadersModel: RequestHeadersModel by inject(RequestHeadersModel::class.java)

    abstract fun toRequestModel(): Any
}
