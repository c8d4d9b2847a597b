package app.dashboard.api

import di.lazyInject
import support.flow.FlowRepository

/** The favourites' owner as SuspendListLoader and LoadListCoroutine use it (written from them): the repository that stores the list. */
class AttributesSerializer {
    val repository: Lazy<FlowRepository> = lazyInject(FlowRepository::class.java)
}
