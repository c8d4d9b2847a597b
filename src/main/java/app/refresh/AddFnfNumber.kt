package app.refresh

import app.fnf.DaldaRixCoroutine
import app.remote2.Environment2
import zalteRex.EditNickNameModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** Adds [number] to the FnF list of the profile's number; the returned list replaces the shown one. */
internal suspend fun FavoritesActions.addNumber(number: String) {
    val repo = planRepositoryLazy.value
    val model = EditNickNameModel(profileFlow?.value?.msisdn ?: "", number, null)
    val flow = flow<Any> { DaldaRixCoroutine(repo.client.context, model, Environment2())(this) }
    flow.onStart { markRefreshStamp() }.collect(FavoritesCollector(this@addNumber, 0))
}

/** The add button: a mobile number (11 digits starting with "03") is sent, anything else shows the error. */
fun FnfListViewModel.onAddNumber() {
    val number = enteredNumber
    if (!(number.startsWith("03") && number.length == 11)) {
        errorVisible.value = true
        return
    }
    errorVisible.value = false
    CoroutineScope(Dispatchers.IO).launch { addNumber(number) }
}

/** The keyboard's done action submits like the add button. */
fun FnfListViewModel.onDone() = onAddNumber()
