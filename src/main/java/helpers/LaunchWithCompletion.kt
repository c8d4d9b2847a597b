package helpers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in the view model's scope and calls [onComplete] once the job has ended. */
fun ViewModel.launchWithCompletion(onComplete: () -> Unit, block: suspend CoroutineScope.() -> Unit): Job {
    val job = viewModelScope.launch(block = block)
    job.invokeOnCompletion { onComplete() }
    return job
}
