package app.functions

import z0.Repository

suspend fun toggleCallback(repo: Repository, callback: (Boolean) -> Unit) {
    // If hide throws, the callback is never invoked with false.
    repo.hide()
    callback(false)
}
