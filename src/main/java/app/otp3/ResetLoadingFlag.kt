package app.otp3

import app.repository.Repository
import app.repository.update
import app.state.MutableState

suspend fun resetLoadingFlag(vm: Repository, flag: MutableState<Boolean>) {
    vm.update()
    // The flag is cleared only after update() returns; an exception leaves it set.
    flag.value = false
}
