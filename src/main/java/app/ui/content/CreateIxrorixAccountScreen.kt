/*
 * Renders a language dropdown through direct Composer calls. languageSelector opens a restart
 * group and works out dirty flags from the modifier, then either skips or injects LocalizedLabels,
 * remembers a LanguageChangeHandler built from it and passes that handler to
 * DropdownComposables.dropdown. The startRestartGroup and endRestartGroup calls must stay paired
 * on both branches.
 */
package app.ui.content

import runtime.updateBlock
import android.content.Context

import androidx.compose.foundation.a_2
import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2

import app.analytics4.AnalyticsTracker

import com.telmetec.R

import composable.ComposableBlock
import composable.ComposableLambdaFactory

import app.ui.composables.ComposeItemContent

import spacing.AppUtils

import kotlinx.coroutines.CoroutineScope

import app.map.ComposeLambdaDispatcher

import dropdown.DropdownComposables

import app.forms.TextComposables


import app.feature.help.ScreenContent

import app.home.IxrorixAccountViewModel

import images.CoroutineLauncher

import labelblocks.TranslationsScopeBlock

import app.ui.lambdas.ScreenLambda

import app.language.LocalizedLabels

import layout.Arrangement
import layout.BoxMeasurePolicyFactory
import layout.RowScopeInstance

import material.LocalTypography
import material.ScaffoldDefaults

import modifierblocks.ModifierScopeBlock

import app.rewards.ui.ScreenUtils

import app.navhost.NavHostState

import node.ComposeUiNode


import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerUtils
import runtime.EffectRunner

import androidx.compose.foundation.border
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

import app.screens2.ComposeScreens

import selector.LanguageChangeHandler

import shape.DimensionKt

import app.startup.SecurityCheckTask

import text.TextStyles

import app.theme.ColorTokens

import ui.Alignment
import app.rewards.model.ComposedModifier
import androidx.compose.ui.Modifier
import ui.ModifierCompanion

import unnamed.RuntimeUtils

import app.util4.AppHelpers
import c1.*

val screenLambda = ComposableBlock(ComposeItemContent(8), false, 457427113)

// AccountCreatedScreen: moved whole into AccountCreatedScreen.kt (the account_created_screen route's screen).

fun languageSelector(modifier: Modifier, composer: Composer, changed: Int) {
  composer.startRestartGroup(1407238145)
  // Example: with changed 0, a changed modifier gives dirty 4, while an unchanged one gives 2,
  // whose low two bits equal 2, so the second shouldExecute argument is false.
  val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
  if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
    val localizedLabels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val labelsChanged = composer.changedInstance(localizedLabels)
    // The handler is rebuilt only when the injected labels instance differs or nothing is
    // remembered yet, so recompositions with the same labels reuse one handler.
    var onSelect = composer.rememberedValue()
    if (labelsChanged || onSelect === ComposerEmpty.Value) {
      onSelect = LanguageChangeHandler(localizedLabels, 18)
      composer.updateRememberedValue(onSelect)
    }
    val selectHandler = onSelect as Function1<Any?, Unit>
    // Only the modifier's bits (dirty and 0xe) are forwarded, ORed with 0x30000; for example,
    // dirty 4 yields 0x30004.
    DropdownComposables.dropdown(modifier, null, null, null, Alignment.center, null, false, null, selectHandler, composer, (dirty and 0xe) or 0x30000, 478)
  } else {
    // When shouldExecute is false, the rest of the group is skipped and no dropdown call is made.
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  // endRestartGroup can return null, and then no update block is attached.
  if (scope != null) {
    // The block captures the caller's original changed value, not dirty.
    scope.updateBlock = ModifierScopeBlock(modifier, changed, 23)
  }
}

// downloadIxrorixStep and mpinStep: moved whole into AccountCreatedScreen.kt.
