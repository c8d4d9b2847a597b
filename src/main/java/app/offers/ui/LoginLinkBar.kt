package app.offers.ui

import app.contactinfo.ContactInfoViewModel
import layout.LayoutWeightElement
import unnamed.NodeHelpers
import dimens.Dimens
import app.ui.actions.ScreenSlotLambda
import components.AppButton
import app.language.LocalizedLabels
import selectnumber.SelectNumberAction
import theme.AppColors
import spacers.Spacers
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * login_link's bottom bar (LoginLinkScreen's Scaffold bottomBar): ScreenLambda kind 7 moved here whole
 * (app/offers/ui/ScreenLambda.kt does not build, README "Linked connections"): skip and link side by side, each
 * half the row, their labels ScreenSlotLambda kinds 18/19.
 */
@Suppress("UNCHECKED_CAST")
class LoginLinkBar(
  val first: Any?,
  val second: Any?,
) : Function2<Any?, Any?, Any?> {

  override fun invoke(left: Any?, right: Any?): Any? {
    val viewModel = first as ContactInfoViewModel
    val composer = left as Composer
    val changed = right as Int
    if (composer.Q(changed and 1, (changed and 3) != 2)) {
      val background = AppColors.surface
      val shape = w1.h0_2.a
      val modifier = p1.o_2.b
      // The column has only a bottom inset of 20 scaled dp over the surface background. Its
      // other three insets are 0.
      val columnModifier = androidx.compose.foundation.layout.b_2.o(
        androidx.compose.foundation.a_2.b(modifier, background, shape),
        0.0f, 0.0f, 0.0f, Dimens.scaledDp(20, composer), 7,
      )
      val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
      val columnKeyHash = composer.P
      val columnLocals = composer.n()
      val columnMaterialized = p1.a_2.c(composer, columnModifier)
      val constructor = o2.k_2.b
      composer.d0()
      if (composer.O) {
        composer.m(constructor)
      } else {
        composer.n0()
      }
      val setMeasurePolicy = o2.k_2.f
      c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
      val setLocals = o2.k_2.e
      c1.c_2.q(composer, columnLocals, setLocals)
      val setKeyHash = o2.k_2.g
      if (composer.O || composer.N() != columnKeyHash) {
        NodeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
      }
      val setModifier = o2.k_2.d
      c1.c_2.q(composer, columnMaterialized, setModifier)
      // The inner row is nested inside the column opened above and reuses the same constructor
      // and setters.
      val rowModifier = androidx.compose.foundation.layout.b_2.l(
        modifier, Dimens.scaledDp(17, composer), Dimens.scaledDp(17, composer),
      )
      val centerVertically = p1.c_2.k
      val rowPolicy = i0.k1_2.a(i0.h_2.g, centerVertically, composer, 54)
      val rowKeyHash = composer.P
      val rowLocals = composer.n()
      val rowMaterialized = p1.a_2.c(composer, rowModifier)
      composer.d0()
      if (composer.O) {
        composer.m(constructor)
      } else {
        composer.n0()
      }
      c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
      c1.c_2.q(composer, rowLocals, setLocals)
      if (composer.O || composer.N() != rowKeyHash) {
        NodeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
      }
      c1.c_2.q(composer, rowMaterialized, setModifier)
      if (!(1.0f > 0.0)) {
        j0.a_2.a("invalid weight; must be greater than zero")
      }
      // Both buttons get weight 1 with fill true, so after the spacer of 20 they take equal
      // shares of the row width.
      val skipWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
      val labels = second as Lazy<*>
      val skipText = (labels.value as LocalizedLabels).getLabel("SELECT_NUMBER_AFTER_LOGIN_SCREEN_btn_skip")
      val skipChanged = composer.j(viewModel)
      var onSkip = composer.N()
      val empty = c1.m_2.a
      if (skipChanged || onSkip == empty) {
        onSkip = SelectNumberAction(viewModel, 0)
        composer.k0(onSkip)
      }
      // onSkip and onLink are cached separately, and each is rebuilt only when its own changed
      // check for viewModel is true or its slot is empty.
      val onSkipClick = onSkip as Function0<Unit>
      val transparent = Color.j
      val skipContent = k1.h_2.d(1648727156, ScreenSlotLambda(labels, 18), composer)
      val weight = 1.0f
      AppButton(
        skipWeight, skipText, onSkipClick, null, null, 0.0f, 0.0f, false, null, null,
        0L, transparent, 0L, 0L, 0L, skipContent, composer, 0, 196656, 30712,
      )
      // The spacer sits between the two weighted buttons, so its width comes out of the row
      // before the weights divide what is left.
      Spacers.paddedSpacer(null, 20, 0, composer, 48, 5)
      if (!(1.0f > 0.0)) {
        j0.a_2.a("invalid weight; must be greater than zero")
      }
      val linkWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
      val linkText = (labels.value as LocalizedLabels).getLabel("SELECT_NUMBER_AFTER_LOGIN_SCREEN_btn_link")
      val linkChanged = composer.j(viewModel)
      var onLink = composer.N()
      if (linkChanged || onLink == empty) {
        onLink = SelectNumberAction(viewModel, 1)
        composer.k0(onLink)
      }
      // The link button matches the skip button except for the transparent colour argument,
      // which only skip passes.
      AppButton(
        linkWeight, linkText, onLink as Function0<Unit>, null, null, 0.0f, 0.0f, false, null, null,
        0L, 0L, 0L, 0L, 0L, k1.h_2.d(518888605, ScreenSlotLambda(labels, 19), composer), composer,
        0, 196608, 32760,
      )
      // There are two closing calls because two d0 calls were made above: the first closes the
      // row and the second closes the column.
      composer.q(true)
      composer.q(true)
    } else {
      composer.T()
    }
    return Unit
  }
}
