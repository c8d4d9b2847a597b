/*
 * Runs a repeating gesture loop on the receiver through ScopeUtils.forEachGesture, passing a
 * ButtonColors2 built from four wrappers of the same callback and a trailing null.
 */
package app.chart.coroutines

import app.account.ui.DispatchActionLibraryMembers
import e0.ButtonColors2
import e0.ScopeUtils
import i2.Encoder
import app.offers.ui.CallbackAdapter
import changelanguage.LanguageCallback

suspend fun Encoder.launchChartMeasure(callback: (Any?) -> Unit) {
    ScopeUtils.forEachGesture(this, ButtonColors2(CallbackAdapter(20, callback), DispatchActionLibraryMembers(callback), LanguageCallback(12, callback), LanguageCallback(13, callback), null))
}
