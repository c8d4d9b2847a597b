package app.modules

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.core.module.flatten

/** Koin's flatten: the modules with all the modules they include. */
@OptIn(KoinInternalApi::class)
fun flattenDependencies(modules: List<Module>): Set<Module> = flatten(modules)
