package app.functions

import c1.MutableState
import z0.Repository

suspend fun setStateWhen(flag: Boolean, repo: Repository, target: MutableState<Boolean>) {
    val result = if (flag) {
        repo.load()
        true
    } else {
        repo.sync()
        false
    }
    // Written only after load or sync returns; true means load ran.
    target.value = result
}
