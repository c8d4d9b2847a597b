package app.config

import android.content.Context
import app.subscription.ErrorData
import app.subscription.VasListingViewModel
import k0.e0_2
import c1.*
import androidx.compose.runtime.Composer

/**
 * The app VAS listing's body (route app_vas_listing_screen: vasListingScreen's content, VasContent 27, calls it as
 * `VasListingBody.content`), moved whole out of the not-built ScreenUtils.kt. Mended to the names that exist: its list
 * content `lb0.h_2` 1 is ListContentBuilder (the same four arguments, kind 1), the dialog's close `lb0.i_2` is
 * vasdialog.DialogAction (kind 1) and the dialog `ud0.l0_2.d` is Dialogs.successDialog.
 */
@Suppress("UNCHECKED_CAST")
fun VasScreenBody(vasViewModel: VasListingViewModel, composer: Composer, changed: Int) {
    composer.b0(-239057268)
    val dirty = (if (composer.j(vasViewModel)) 4 else 2) or changed
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val services = c1.c_2.e(vasViewModel.splitPacksStateFlow, composer).value
        val successTitle = (ha.b_2.x(app.language.LocalizedLabels::class.java).value as app.language.LocalizedLabels).getLabel("COMMON_SCREEN_success")
        val context = composer.l(androidx.compose.ui.platform.LocalContext) as Context
        val errData = vasViewModel.detailState.value
        val listState = e0_2.a(0, composer, 3)
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val invalid = composer.j(services) or composer.j(vasViewModel) or composer.j(context)
        var listContent = composer.N()
        val emptyMarker = c1.m_2.a
        if (invalid || listContent === emptyMarker) {
            listContent = app.ui.actions.ListContentBuilder(services as List<app.model.Item>?, vasViewModel, context, 1)
            composer.k0(listContent)
        }
        fa.i_2.e(fillMaxSize, listState, null, null, null, null, false, null, listContent as Function1<*, *>, composer, 6, 508)
        // Without error data, the dialog gets an empty message and stays hidden.
        val message = errData?.respDes ?: ""
        val showDialog = errData?.isOpenErrorDialog ?: false
        val invalidDismiss = composer.j(vasViewModel) or composer.h(errData)
        var onDismiss = composer.N()
        if (invalidDismiss || onDismiss === emptyMarker) {
            onDismiss = vasdialog.DialogAction(errData, lazyOf(vasViewModel), 1)
            composer.k0(onDismiss)
        }
        components.Dialogs.successDialog(successTitle, message, onDismiss as Function1<*, *>, showDialog, false, composer, 0, 16)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = { restartComposer: Composer, _: Int ->
            VasScreenBody(vasViewModel, restartComposer, c1.c_2.u(changed or 1))
        }
    }
}
