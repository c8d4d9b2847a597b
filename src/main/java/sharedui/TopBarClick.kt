package sharedui

import app.topbar.TopBarItem

/** The tap on a top-bar action card (be/UiHelpers.kt TopBarActionButton), written from its call: hands the card's item to the click handler. */
class TopBarClick(private val click: Function1<Any?, Unit>, private val item: TopBarItem, private val kind: Int) : () -> Unit {
    override fun invoke() {
        click(item)
    }
}
