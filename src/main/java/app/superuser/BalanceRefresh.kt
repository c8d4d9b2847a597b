@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.superuser

import z0.*

/**
 * This makes the same repository call as a non-first dashboard load, without the tracker or a
 * loading update.
 */
internal suspend fun refreshBalance(repository: z0.y8_2){
    repository.b()
}
