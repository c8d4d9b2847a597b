package sheetcontent

import androidx.compose.runtime.Composer
import be.UiHelpers

/** The restart block of be/UiHelpers.kt TopBarActionButton, written from its one call: composes it again with the arguments it was given. */
class TopBarRestart(
    private val topBarItem: app.topbar.TopBarItem,
    private val click: Function1<Any?, Unit>,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        UiHelpers.TopBarActionButton(topBarItem, click, p1 as Composer, c1.c_2.u(changed or 1))
    }
}
