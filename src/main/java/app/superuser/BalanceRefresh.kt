/*
 * Suspends the caller while it calls b() on the passed SheetState, returning nothing.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.superuser

import z0.*
import androidx.compose.material3.SheetState

internal suspend fun refreshBalance(repository: SheetState){
    repository.b()
}
