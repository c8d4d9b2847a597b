package app.functions

import z0.Repository

suspend fun toggleCallback(repo: Repository, callback: (Boolean) -> Unit) {
    // If sync throws, the callback is never invoked with false.
    repo.sync()
    callback(false)
}
