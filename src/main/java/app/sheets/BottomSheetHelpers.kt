package app.sheets

import c1.r_2

/**
 * The VAS listings' sheet (payment ScreenLambda kinds 26/27: `renderBottomSheet(onSelect, onClose, composer, 54)`),
 * no file declares this object. Its layout is app.screens.renderBottomSheet (the unbuilt ScreenHelpersKt.kt: a
 * top-up sheet opened only by its TopUpViewModel's onSheetRequest, with TopUpSheetContent; neither is in any file),
 * which stays out; until it builds, the sheet stays closed, as it is until something requests it.
 */
object BottomSheetHelpers {
    @JvmStatic
    fun renderBottomSheet(onSelect: Function1<Any?, Unit>, onClose: Function0<Unit>, composer: r_2, changed: Int) {
    }
}
