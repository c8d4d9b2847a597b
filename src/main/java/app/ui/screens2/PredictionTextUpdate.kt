/*
 * A two-parameter suspend block copies the checkout state with the prediction's primary and
 * secondary text as the selected map addresses. It then saves that copy through the view model,
 * sets loading to false and passes the focus manager to CoreUtils.applyWindowFlags. create builds
 * a fresh instance over the same captured values and the given continuation. invoke creates such
 * an instance and runs its body straight away.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.screens2

import app.sync.CheckoutViewModel
import app.checkout.model.PtclConnectionCheckOutData
import com.google.android.libraries.places.api.model.AutocompletePrediction
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.util3.CoreUtils
import androidx.compose.ui.focus.FocusManager

class PredictionTextUpdate(
    val stateHolder: CheckoutViewModel,
    val uiState: PtclConnectionCheckOutData,
    val prediction: AutocompletePrediction,
    val focusState: FocusManager,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return PredictionTextUpdate(stateHolder, uiState, prediction, focusState, completion as Continuation<Any?>)
    }

    override fun invoke(any: Any?, any2: Any?): Any? {
        return (create(any, any2 as Continuation<*>) as PredictionTextUpdate).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any failure delivered with the resume result is rethrown here, before the prediction is
        // read or any state is saved.
        result.getOrThrow()
        val primaryText = prediction.getPrimaryText(null).toString()
        val secondaryText = prediction.getSecondaryText(null).toString()

        val updatedData = uiState.copy(selectedMapAddress = primaryText, selectedMapSecondaryAddress = secondaryText)

        stateHolder.saveConnectData(updatedData)
        stateHolder.setLoading(false)
        CoreUtils.applyWindowFlags(focusState)
        return Unit
    }
}
