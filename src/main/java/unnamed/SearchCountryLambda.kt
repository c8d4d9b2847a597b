/*
 * Provides two composable bodies chosen by switchId. One is a pager page that records its index
 * and shows an image from a URL list. The other is a country search field wired to a
 * CountrySearchViewModel. The search branch keeps its query callback and two fixed callbacks
 * across calls through the composer.N() and k0 pattern. It skips drawing and calls composer.T()
 * when composer.Q rejects the changed mask.
 */
package unnamed

import callbacks.ComposableLambdas
import callbacks.StatelessCallbackLambda
import dimens.Dimens
import inputs.InputFields
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import app.language.LocalizedLabels
import offers.CountrySearchViewModel
import screens.CountryQueryLambda
import theme.AppColors
import c1.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
class SearchCountryLambda(val switchId: Int, val captured1: Any?, val captured2: Any?): Function4<Any?, Any?, Any?, Any?, Any?> {
override fun invoke(receiver: Any?, position: Any?, composerArg: Any?, changedArg: Any?): Any? {
    when (this.switchId) {
      0 -> {
        val currentPage = this.captured1 as MutableState<Any?>
        val imageUrls = this.captured2 as ArrayList<*>
        val page = position as Int
        val composer = composerArg as Composer
        // Writes the page into currentPage on every call, before the image is requested. page must
        // be a valid index into imageUrls, and every entry must be a String.
        currentPage.value = page
        val painter = ra.d_2.x(imageUrls.get(page) as String, 0, composer, 0, 6)
        val shape = q0.f_2.b(Dimens.scaled(7, composer))
        yp.c_2.f(painter, "",
                androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.f(c.a_2.v(p1.o_2.b,
                shape), Dimens.scaled(100, composer)), 1.0f), null, m2.j_2.g, 0.0f, null, composer, 24624, 104)
        return Unit
      }

      else -> {
        val countryViewModel = this.captured1 as CountrySearchViewModel?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // 0x81 is 129: changed 128 skips to composer.T(), while 0 or 129 draws.
        if (composer.Q(changed and 1, (changed and 0x81) != 128)) {
              val shape = q0.f_2.b(0f)
              val placeholder = ((this.captured2 as Lazy<*>).value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_search_country")
              val background = AppColors.background
              // OutlinedTextFieldDefaults.colors with the text and container colours (focused, unfocused, disabled, error text;
              // focused, unfocused, disabled container); the others keep the theme's defaults.
              val colors = runtime.composeValue(composer) {
                  androidx.compose.material3.OutlinedTextFieldDefaults.colors(background, background, background, background,
                      background, background, background)
              }
              val viewModelChanged = composer.j(countryViewModel)
              var onQueryChange = composer.N()
              val empty = c1.m_2.a
              // The query callback is rebuilt when composer.j reports a different view model or
              // N() returns the c1.m_2.a marker.
              if (viewModelChanged || onQueryChange === empty) {
                onQueryChange = CountryQueryLambda(countryViewModel, 5)
                composer.k0(onQueryChange)
              }
              val queryCallback = onQueryChange as Function1<Any?, Any?>
              var firstCallback = composer.N()
              // The two StatelessCallbackLambda values are created only when N() returns the
              // marker and are never rebuilt, since their only argument is a constant.
              if (firstCallback === empty) {
                firstCallback = StatelessCallbackLambda(7)
                composer.k0(firstCallback)
              }
              val stateCallback = firstCallback as Function1<Any?, Any?>
              var secondCallback = composer.N()
              if (secondCallback === empty) {
                secondCallback = StatelessCallbackLambda(8)
                composer.k0(secondCallback)
              }
              // The same background colour is passed both as a direct argument and inside colors;
              // queryCallback, stateCallback and secondCallback go to separate parameters.
              InputFields.textField(null, placeholder, "", null, 0, 0, false, null, false, 0L, null, 0L, 0L, background, shape, queryCallback,
                      false, false, 0, stateCallback, null, secondCallback as Function1<Any?, Any?>, ComposableLambdas.iconContent, null, null,
                      colors, 0, 0, composer, 384, 805309440, 432, 228007929)
              // Called after the text field each time this body draws.
              z0.k8_2.i(null, 0.0f, 0L, composer, 0, 7)
        }
        else {
              composer.T()
        }
        return Unit
      }

    }
}
}
