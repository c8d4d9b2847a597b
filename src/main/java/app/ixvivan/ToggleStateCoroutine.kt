package app.ixvivan

import androidx.compose.runtime.MutableState
import sheet.Repository

suspend fun toggleStateCoroutine(
        newState: Boolean,
        repository: Repository,
        mutableState: MutableState<Boolean>,
    ) {
        if (newState) {
            // The state changes only after the repository call returns; if that call throws, the
            // state keeps its old value.
            repository.enableNotifications()
        } else {
            repository.disableNotifications()
        }
        mutableState.value = newState
    }
