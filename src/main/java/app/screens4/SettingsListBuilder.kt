package app.screens4

import android.content.Context
import app.billing.SettingsViewModel
import app.ixvivan.ScreenContentLambda as DuplicateScreenContentLambda
import app.ui.actions.ScreenSlotLambda
import app.toggle.ScreenLambda
import androidx.compose.runtime.MutableState
import h7.a_2
import androidx.compose.foundation.lazy.LazyListScope
import k1.ComposableLambdaImpl

/**
 * The settings list (AccountScreens.AccountContent's lazy column content): ScreenBuilderFunction's case 0, moved here
 * whole with its constructor as that file's other cases stay out of the build (ScreenBuilderFunction forwards its case
 * 0 here).
 */
class SettingsListBuilder(
    @JvmField val lazyState: Any?,
    @JvmField val lazyData: Any?,
    @JvmField val firstHolder: Any?,
    @JvmField val secondHolder: Any?,
    @JvmField val thirdHolder: Any?,
    @JvmField val fourthHolder: Any?,
    @JvmField val fifthHolder: Any?
) : Function1<Any?, Any?> {

    /**
     * The view model and context go to the first and second holders, and the three states to the third to fifth.
     */
    constructor(
        stateLazy: Lazy<*>,
        viewModel: SettingsViewModel,
        dataLazy: Lazy<*>,
        context: Context,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) : this(stateLazy, dataLazy, viewModel, context, firstState, secondState, thirdState)

    /**
     * Adds five entries in fixed order, and call order is list order. The three ScreenSlotLambda
     * entries share one lazy with different indices.
     */
    fun abstractBaseAction(llistScope: LazyListScope): Unit {
        val viewModel = firstHolder as SettingsViewModel
        val device = secondHolder as Context
        val state = thirdHolder as MutableState<*>
        val dark = fourthHolder as MutableState<*>
        val expanded = fifthHolder as MutableState<*>
        val screenSlotLambda = ScreenSlotLambda(lazyState as Lazy<*>, 17)
        a_2.j(llistScope, null, ComposableLambdaImpl(screenSlotLambda, true, -2065904242), 3)
        val screenLambda = ScreenLambda(viewModel, lazyData as Lazy<*>, device, state, dark, expanded)
        a_2.j(llistScope, null, ComposableLambdaImpl(screenLambda, true, 616435831), 3)
        val screenSlotLambda2 = ScreenSlotLambda(lazyState as Lazy<*>, 15)
        a_2.j(llistScope, null, ComposableLambdaImpl(screenSlotLambda2, true, 1378317142), 3)
        val duplicateScreenContentLambda = DuplicateScreenContentLambda(viewModel, 21)
        a_2.j(llistScope, null, ComposableLambdaImpl(duplicateScreenContentLambda, true, 2140198453), 3)
        val screenSlotLambda3 = ScreenSlotLambda(lazyState as Lazy<*>, 16)
        a_2.j(llistScope, null, ComposableLambdaImpl(screenSlotLambda3, true, -1392887532), 3)
        return Unit
    }

    override fun invoke(llistScope: Any?): Any? = abstractBaseAction(llistScope as LazyListScope)
}
