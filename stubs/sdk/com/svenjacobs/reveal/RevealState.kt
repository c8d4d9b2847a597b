// Stand-in for com.svenjacobs.reveal's RevealState (see RevealCanvas.kt): which key of a reveal tutorial is
// revealed now. Only what the app calls: a tutorial step waits until the state is ready, then moves it to its key.
package com.svenjacobs.reveal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Stable
class RevealState {
    private val moving = Mutex()

    /** The key revealed now, or null while nothing is revealed. */
    var revealedKey: Any? by mutableStateOf(null)
        private set

    /** Suspends until no move to another key is under way, so steps run one after the other. */
    suspend fun awaitReady() {
        moving.withLock { }
    }

    /** Reveals [key] in place of the key revealed before. */
    suspend fun navigateTo(key: Any) {
        moving.withLock { revealedKey = key }
    }

    /** The library's name for the same move: reveals [key] (the dashboard's coach mark, TutorialFlowLambda). */
    suspend fun reveal(key: Any) = navigateTo(key)
}

/** A RevealState kept across recompositions, for screens that have none handed to them. */
@Composable
fun rememberRevealState(): RevealState = remember { RevealState() }
