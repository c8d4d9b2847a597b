/*
 * SetValueLambda is a suspend lambda that stores the captured AddNumberClickHandler into the
 * captured MutableState and ignores its scope.
 */
package app.ui7

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import app.model.AddNumberClickHandler

class SetValueLambda(
    val state: MutableState<Any?>,
    val value: AddNumberClickHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit {
        this.state.value = value
    }
}
