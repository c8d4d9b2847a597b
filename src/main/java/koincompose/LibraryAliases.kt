package koincompose

import androidx.compose.runtime.Composer
import org.koin.core.scope.Scope

/** koin-compose's currentKoinScope() in compiled form (sp.a) under the holder name its callers import. */
object KoinScopes {
    @JvmStatic fun currentScope(composer: Composer): Scope = sp.a_2.a(composer)
}
