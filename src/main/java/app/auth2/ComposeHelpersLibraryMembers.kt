package app.auth2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Members that R8 merged into ComposeHelpers from Vico's Compose charts 1.x: ProvideChartStyle (ChartContent) and the
 * currentChartStyle getter (rememberChartStyle, the default style built from DefaultColors). The served vico compose
 * has them and nothing calls these; this file stays out of the build (build/left-out.txt). Also toCancelFabTag, merged
 * from Compose UI's autofill internals (AndroidContentType's hint set, a class private to compose-ui); nothing calls it.
 */
abstract class ComposeHelpersLibraryMembers {

    companion object {
        @JvmStatic
        @Composable
        fun ChartContent(chartStyle: ak.e_2, content: @Composable () -> Unit) {
            // Content below this call sees chartStyle, and rememberChartStyle returns it instead
            // of building a default.
            CompositionLocalProvider(ak.f_2.a provides chartStyle, content = content)
        }

        @JvmStatic
        @Composable
        fun rememberChartStyle(): ak.e_2 =
                ak.f_2.a.current
                        ?: run {
                            // A default style is built only when no style is provided. It is
                            // remembered per dark-mode value, so switching the system theme
                            // rebuilds it.
                            val isDark = isSystemInDarkTheme()
                            remember(isDark) {
                                val chartColors = if (isDark) bk.a_2.b else bk.a_2.c
                                val axisLabelColor = Color(chartColors.d())
                                val axisGuidelineColor = Color(chartColors.g())
                                val axisLineColor = Color(chartColors.c())
                                // The order of the entity colours sets which colour each series
                                // gets, and the same list feeds both style lists below.
                                val entityColors = listOf(chartColors.a(), chartColors.e(), chartColors.f())
                                    .map { Color(it) }
                                val elevationOverlayColor = Color(chartColors.b())
                                ak.e_2(
                                    ak.a_2(axisLabelColor, axisGuidelineColor, axisLineColor),
                                    ak.b_2(entityColors.map { color ->
                                        sk.c_2(color.toArgb(), 8f, sk.i_2.a(40))
                                    }),
                                    ak.c_2(entityColors.map { color ->
                                        val argb = color.toArgb()
                                        ge.c0_2.s(listOf(color.copy(alpha = 0.5f), color.copy(alpha = 0f)))
                                        ge.z_2(argb)
                                    }),
                                    ak.d_2(),
                                    elevationOverlayColor
                                )
                            }
                        }

        @JvmStatic
        fun toCancelFabTag(tagIds: ContentType?): Array<String> {
            // The argument must be a non-null AndroidContentType, or the cast throws.
            return (tagIds as AndroidContentType).b.toTypedArray()
        }
    }
}
