package app.logger

import app.analytics4.AnalyticsTracker
import app.subscription.ErrorData
import app.subscription.VasListingViewModel
import bottombars.BottomBar
import components.Dialogs
import localization.Translations
import theme.AppColors
import topbars.TopBar
import vascontent.VasContent
import vasdialog.DialogAction
import c1.*
import androidx.compose.runtime.Composer

/**
 * The VAS details screen (route app_vas_details_screen, NavScreensA 14), moved whole out of TypedBase (not built).
 * Mended in place: its `vas.VasViewModel` (in no file) is VasListingViewModel, whose `detailState` (ErrorData
 * respDes/isOpenErrorDialog) the screen reads as `detail` (VasDetail message/success); its restart block
 * (`restarts.ScreenRestart` 16, in no file) is written inline.
 */
object VasDetailScreen {
    @JvmStatic
    fun vasDetailScreen(changed: Int, composer: Composer) {
        composer.b0(-503354600)
        // changed != 0 forces the body to run even when nothing else has changed.
        if (composer.Q(changed and 1, changed != 0)) {
            val viewModel = ha.b_2.x(VasListingViewModel::class.java)
            val translations = ha.b_2.x(Translations::class.java)
            val detail = (viewModel.value as VasListingViewModel).detailState.value as ErrorData?
            // The screen view is sent once, when the screen first enters the composition.
            if (composer.N() === c1.m_2.a) {
                AnalyticsTracker.trackScreen("VAS Detail Screen")
                composer.k0(true)
            }
            val containerColor = AppColors.brandPrimary
            val contentColor = AppColors.onBrandPrimary
            z0.p8_2.a(
                null, k1.h_2.d(-409195564, TopBar(viewModel, 8), composer),
                k1.h_2.d(1943593267, BottomBar(viewModel, translations, 12), composer), null, null, 0,
                containerColor, contentColor, null,
                k1.h_2.d(957217321, VasContent(viewModel, 26), composer), composer, 819462576, 313
            )
            // The dialog title is always the success text, whatever the success flag holds.
            val title = (translations.value as Translations).getString("COMMON_SCREEN_success")
            // With no detail, the dialog gets an empty message and success false.
            val message = detail?.respDes ?: ""
            val success = detail?.isOpenErrorDialog ?: false
            // The dismiss action captures detail, so it is rebuilt when either the viewModel
            // or the detail changes.
            val dialogChanged = composer.j(viewModel) or composer.h(detail)
            var dismiss = composer.N()
            if (dialogChanged || dismiss === c1.m_2.a) {
                dismiss = DialogAction(detail, viewModel, 0)
                composer.k0(dismiss)
            }
            Dialogs.successDialog(title, message, dismiss as Function1<*, *>, success, false, composer, 0, 16)
        } else {
            composer.T()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = { restartComposer: Composer, _: Int -> vasDetailScreen(c1.c_2.u(changed or 1), restartComposer) }
        }
    }
}
