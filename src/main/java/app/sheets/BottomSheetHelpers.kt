package app.sheets

import androidx.compose.runtime.Composer

/**
 * The VAS listings' sheet (payment ScreenLambda kinds 26/27: `renderBottomSheet(onSelect, onClose, composer, 54)`),
 * no file declares this object: the first commit's top-up sheet host app.screens.renderBottomSheet (opened only by
 * its TopUpViewModel's onSheetRequest).
 */
object BottomSheetHelpers {
    @JvmStatic
    fun renderBottomSheet(onSelect: Function1<Any?, Unit>, onClose: Function0<Unit>, composer: Composer, changed: Int) {
        runtime.compose(composer) { app.screens.renderBottomSheet({ onSelect(it) }, onClose) }
    }
}
