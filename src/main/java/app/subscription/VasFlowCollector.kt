package app.subscription

/** SubscribeVasCoroutine's result collector: ResultDispatchCollector (same six arguments; kind 1 handles VAS results). */
typealias VasFlowCollector = ResultDispatchCollector
