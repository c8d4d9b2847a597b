/*
 * Suspend function object that collects the view model's lazily created client fetch flow to
 * completion, discarding every emitted value.
 */
package app.spinwheel

import app.analytics4.SessionClock
import app.forms.showLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

internal class LoadWheelConfigCoroutine(private val viewModel: AccessPolicy) :
    suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(scope: CoroutineScope) {
            viewModel.clientLazy.value.fetch()
                .onStart {
                    // Runs before collection starts: stamps the start time and bumps the counter
                    // that a timeout check later compares against, then shows loading.
                    SessionClock.lastTimestamp = System.currentTimeMillis()
                    SessionClock.count = SessionClock.count + 1
                    showLoading()
                }
                .collect { }
        }
    }
