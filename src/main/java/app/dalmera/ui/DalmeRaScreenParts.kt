package app.dalmera.ui

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.analytics4.AnalyticsTracker
import app.compose2.TopBar
import app.dimens.Dimens
import app.language.LocalizedLabels
import app.tax.DalmeRaViewModel
import com.telmetec.R
import components.AppText
import components.AppTextField
import androidx.compose.runtime.Composer
import spacing.AppSpacer
import theme.AppColors
import c1.*
import i0.a
import i0.d
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope

/**
 * The tax certificate screen's parts that the first commit keeps in files shared with other areas' screens, moved here
 * whole (those classes forward them) so that they build without the other screens: [DalmeRaSlot] is ContentSlot's
 * slots 1 and 2 (app/ixvivan/ContentSlot.kt), [DalmeRaTopBar] ComposableContentLambda's case 3
 * (unnamed/ComposableContentLambda.kt), [DalmeRaEmailField] ScreenContentLambda's kind 0 (ScreenContentLambda.kt),
 * [DalmeRaDownloadAction] DispatchLambda's kind 1 (app/ixvivan/DispatchLambda.kt).
 */
class DalmeRaSlot(private val slot: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(outerParam1: Any?, outerParam2: Any?, outerParam3: Any?): Any? {
        when (slot) {
            1 -> {
                val conditionScope = outerParam1 as PaddingValues
                val composer = outerParam2 as Composer
                var i = outerParam3 as Int
                // When both bits under mask 6 are clear, i gains 4 if composer.h(conditionScope)
                // is true and 2 otherwise. After this step, i and 6 is never 0.
                if (i and 6 == 0) {
                    i = i or if (composer.h(conditionScope)) 4 else 2
                }
                // Here the second argument is false only when i and 0x13 equals 18. Starting from
                // i = 16, the step above yields 18, which gives false, or 20, which gives true.
                // Keep the two steps in this order, because the mask test depends on the bits just
                // added.
                if (composer.Q(i and 1, i and 0x13 != 18)) {
                    // t and t2 are both 17 scaled dp. The other two values come from the scope's
                    // d() and a(), so they change whenever the scope changes.
                    val t = Dimens.scaledDp(17, composer)
                    val t2 = Dimens.scaledDp(17, composer)
                    val d = conditionScope.d()
                    val a = conditionScope.a()
                    DalmeRaContent(androidx.compose.foundation.layout.b_2.n(p1.o_2.b, t, d, t2, a), composer, 0)
                } else {
                    composer.T()
                }
                return Unit
            }
            else -> {
                val conditionScope = outerParam1 as ColumnScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    val t = Dimens.scaledDp(5, composer)
                    val t2 = Dimens.scaledDp(7, composer)
                    val padded = androidx.compose.foundation.layout.b_2.l(p1.o_2.b, t, t2)
                    yp.c_2.f(
                        yp.c_2.G(R.drawable.download_icon_orange, composer, 0),
                        "download_icon",
                        padded,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }
}

/** The title bar: the screen's title and a back arrow that pops back (ScopeCancelAction 0). */
class DalmeRaTopBar(@JvmField val firstCapture: Any?, @JvmField val secondCapture: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val viewModel = firstCapture as DalmeRaViewModel
        val composer = p1 as Composer
        val changed = p2 as Int
        // The body runs unless the low two bits of changed equal 2. Otherwise the composer
        // may skip to the end of the group and keep what it emitted before. The same test
        // guards every branch that reads p2.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The Lazy labels are resolved only when the body runs, so a skipped pass
            // never forces them.
            val labels2 = (secondCapture as Lazy<*>).value as LocalizedLabels
            val title = labels2.getLabel("TAX_CERTIFICATE_SCREEN_lbl_title")
            val viewModelChanged = composer.changed(viewModel)
            // The back callback is rebuilt only when viewModel differs from the last
            // composition or nothing has been remembered yet. Otherwise recompositions
            // reuse one instance.
            var onBack = composer.rememberedValue()
            if (viewModelChanged || onBack === Composer.Empty) {
                onBack = ScopeCancelAction(viewModel, 0)
                composer.updateRememberedValue(onBack)
            }
            TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onBack as () -> Unit, composer, 0, 126)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/** The optional e-mail field of the list, capped at 50 characters, with the view model's error flag and message. */
class DalmeRaEmailField(val capturedA: Any?, val capturedB: Any?) : Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> {

    // The composable body, run with the composer handed to invoke (a composable lambda held as a value is no Function3
    // at run time, so it is not cast to one).
    override fun invoke(receiver: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.compose(composer) { Content() }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        val viewModel = capturedA as DalmeRaViewModel
        val labels = capturedB as Lazy<LocalizedLabels>
        AppSpacer(height = 22)
        Row {
            AppText(labels.value.getLabel("COMMON_SCREEN_lbl_email"), MaterialTheme.typography.bodyLarge)
            AppSpacer(width = 4)
            AppText(
                labels.value.getLabel("TAX_CERTIFICATE_SCREEN_lbl_optional"),
                MaterialTheme.typography.bodyLarge,
                color = AppColors.textSecondary
            )
        }
        AppSpacer(height = 8)
        val placeholder = labels.value.getLabel("SHOP_CONNECTION_SCREEN_txt_email_placeholder")
        val isEmailError = viewModel.isEmailError.collectAsState().value
        val emailError = viewModel.emailError.collectAsState().value
        // Entries are capped at 50 characters. The error flag and message come from the
        // view model's flows and recompose the field when they change.
        AppTextField(
            placeholder = placeholder,
            isError = isEmailError,
            errorMessage = emailError,
            borderColor = AppColors.fieldBorder,
            onValueChange = { viewModel.onEmailChanged(it) },
            onFocusChanged = {},
            onImeAction = {},
            maxLength = 50
        )
        AppSpacer(height = 22)
    }
}

/** The success sheet's download: records the screen view, saves the certificate and hides the sheet. */
class DalmeRaDownloadAction(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val action = thirdArg as DalmeRaViewModel
        val context = firstArg as Context
        val hideLoading = secondArg as (Boolean) -> Unit
        // The screen view is recorded before the download is requested, and
        // hideLoading(false) runs only after downloadCertificate returns.
        AnalyticsTracker.instance.trackScreenView("Share Tax Certificate Screen")
        action.downloadCertificate(context)
        hideLoading(false)
        return Unit
    }
}
