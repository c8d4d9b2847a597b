package app.session

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** Koin's Module, under the name the compiled module bodies use. */
typealias SessionRegistry = Module

/** What single {} / factory {} do with the instance factory they build: index it under its primary type. */
@OptIn(KoinInternalApi::class)
fun Module.register(factory: InstanceFactory<*>) = indexPrimaryType(factory)
