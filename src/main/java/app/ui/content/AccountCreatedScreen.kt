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

import app.ui.composables.AccountCreatedBody

import spacing.AppUtils

import kotlinx.coroutines.CoroutineScope



import app.forms.TextComposables


import app.feature.help.OpenIxrorixTopBar

import app.home.IxrorixAccountViewModel

import images.CoroutineLauncher

import labelblocks.TranslationsScopeBlock

import app.ui.lambdas.IxrorixAccountBar

import app.language.LocalizedLabels

import layout.Arrangement
import layout.BoxMeasurePolicyFactory
import layout.RowScopeInstance

import androidx.compose.material3.Typography
import material.LocalTypography
import material.ScaffoldDefaults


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


import shape.DimensionKt

import app.startup.WalletAppOpener

import text.TextStyles

import app.theme.ColorTokens

import ui.Alignment
import app.rewards.model.ComposedModifier
import ui.ModifierCompanion

import unnamed.RuntimeUtils

import app.util4.AppHelpers
import c1.*

// The account created screen (the wallet account's last step, route account_created_screen, RouteComposable 7): the first commit's
// AccountCreatedScreen, downloadIxrorixStep and mpinStep of app/ui/content/CreateIxrorixAccountScreen.kt, moved here
// whole, as that file's languageSelector (no caller; its dropdown and handlers are declared in no file) stays out.
// Mends: the body ComposeItemContent 8 is AccountCreatedBody, the bars are OpenIxrorixTopBar 29 and IxrorixAccountBar 26
// (ScreenContent's and ScreenLambda's branches, moved whole), the restart blocks ComposeLambdaDispatcher 27 is
// AccountCreatedRestart, SecurityCheckTask 5 is WalletAppOpener (its kinds 4/5 moved whole).
val screenLambda = ComposableBlock(AccountCreatedBody(8), false, 457427113)

fun AccountCreatedScreen(changed: Int, composer: Composer) {
  composer.startRestartGroup(-1350590760)
  // Runs the body when any change bit is set, otherwise falls through to skipping.
  if (composer.shouldExecute(changed and 1, changed != 0)) {
    val navHostState = ComposeScreens.lazyInject(NavHostState::class.java)
    val ixrorixAccountViewModel = ComposeScreens.lazyInject(IxrorixAccountViewModel::class.java)
    val localizedLabels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
    val effectKey = Unit
    var logEffect = composer.rememberedValue()
    // The log block is remembered on first composition only. Later recompositions reuse the same
    // block instead of creating a new one.
    if (logEffect === ComposerEmpty.Value) {
      // Logs the screen view once when the screen enters composition
      val block: suspend CoroutineScope.() -> Unit = {
        AnalyticsTracker.instance.logScreen("IxroRix Accounted Created Screen")
      }
      logEffect = block
      composer.updateRememberedValue(logEffect)
    }
    // With Unit as the key the effect never restarts on recomposition. The screen view is logged
    // once each time the screen enters composition.
    EffectRunner.launchedEffect(composer, effectKey, logEffect as suspend CoroutineScope.() -> Unit)
    ScaffoldDefaults.scaffold(
      null,
      ComposableLambdaFactory.rememberLambda(1631171732, OpenIxrorixTopBar(navHostState, localizedLabels, 29), composer),
      ComposableLambdaFactory.rememberLambda(957104947, IxrorixAccountBar(ixrorixAccountViewModel, context, localizedLabels, 26), composer),
      null, null, 0, 0L, 0L, null, screenLambda,
      composer, 805306800, 505
    )
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    // Registers how to recompose this scope later, with the same changed value.
    scope.updateBlock = AccountCreatedRestart(changed, 27)
  }
}

fun downloadIxrorixStep(translations: LocalizedLabels, composer: Composer, changed: Int) {
  composer.startRestartGroup(-647626762)
  val dirty = changed or (if (composer.changedInstance(translations)) 4 else 2)
  if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
    val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
    val modifier = ModifierCompanion.Instance
    val sizedModifier = c_2.f(b_2.m(c_2.d(modifier, 1f), AppHelpers.sdpToDp(17, composer), 0f, 2), AppHelpers.sdpToDp(63, composer))
    val cornerRadius = 10f
    // The same rounded shape is used for the colour layer, the background and the 1-width border,
    // so all three share a 10f corner.
    val cardModifier = a_2.b(ScreenUtils.withColorLayer(sizedModifier, DimensionKt.roundedShape(cornerRadius)), ColorTokens.cardBackground, DimensionKt.roundedShape(cornerRadius)).border(Dp(1f), ColorTokens.outline, DimensionKt.roundedShape(cornerRadius))
    val contextChanged = composer.changedInstance(context)
    var onClick = composer.rememberedValue()
    // The click handler is recreated when the Context instance changes, so it never holds an old
    // Context.
    if (contextChanged || onClick === ComposerEmpty.Value) {
      onClick = WalletAppOpener(context, 5)
      composer.updateRememberedValue(onClick)
    }
    val clickableModifier = d_2.b(cardModifier, null, onClick as () -> Unit, 7)
    val measurePolicy = BoxMeasurePolicyFactory.measurePolicy(Arrangement.Start, Alignment.centerVertically, composer, 48)
    val compoundKeyHash = composer.compoundKeyHash
    val currentCompositionLocalMap = composer.currentCompositionLocalMap()
    val materializedModifier = ComposedModifier.materialize(composer, clickableModifier)
    val constructor = ComposeUiNode.Constructor
    // Emits the row's layout node and applies its policy, locals, key hash and modifier
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    ComposerUtils.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
    ComposerUtils.set(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The composite key hash is written when the node is first created, or when the remembered
    // hash no longer matches.
    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
      RuntimeUtils.updateNodeInt(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
    }
    ComposerUtils.set(composer, materializedModifier, ComposeUiNode.SetModifier)
    AppUtils.VerticalSpacer(14, 0, composer, 6, 2)
    val stepNumber = translations.getLabel("01")
    val typographyKey = LocalTypography.Key
    val titleStyle = (composer.consume(typographyKey) as Typography).headlineMedium
    val rowScope = RowScopeInstance
    // The weights 0.7, 3.5 and 1.8 split the row's width left after the fixed spacers. Out of a
    // total of 6.0, that gives about 12% to the step number, 58% to the text and 30% to the logo.
    TextComposables.appText(stepNumber, titleStyle, with(rowScope) { modifier.weight(0.7f, true) }, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 984)
    AppUtils.VerticalSpacer(14, 0, composer, 6, 2)
    TextComposables.appText(
      translations.getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_download_ixrorix"),
      TextStyles.copy((composer.consume(typographyKey) as Typography).bodyMedium, 0L, AppHelpers.sdpToSp(10, composer), null, null, 0L, 0, 0L, null, 16777213),
      with(rowScope) { modifier.weight(3.5f, true) }, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 984
    )
    AppUtils.VerticalSpacer(10, 0, composer, 6, 2)
    CoroutineLauncher.image(
      CoroutineLauncher.painterResource(R.drawable.google_play_logog, composer, 0), null,
      with(rowScope) { c_2.f(c_2.r(modifier, AppHelpers.sdpToDp(72, composer)), AppHelpers.sdpToDp(23, composer)).weight(1.8f, true) },
      null, ContentScale.Fit, 0.0f, null, composer, 24624, 104
    )
    AppUtils.VerticalSpacer(14, 0, composer, 6, 2)
    // Closes the node opened by startReusableNode; every child emitted above belongs to this row.
    composer.end(true)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    // A restart reuses the same translations instance and the original changed bits.
    scope.updateBlock = TranslationsScopeBlock(translations, changed, 3)
  }
}

fun mpinStep(translations: LocalizedLabels, composer: Composer, changed: Int) {
  composer.startRestartGroup(1941926792)
  val dirty = changed or (if (composer.changedInstance(translations)) 4 else 2)
  if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
    val sizedModifier = c_2.f(b_2.m(c_2.d(ModifierCompanion.Instance, 1f), AppHelpers.sdpToDp(17, composer), 0f, 2), AppHelpers.sdpToDp(63, composer))
    val cornerRadius = 10f
    val cardModifier = a_2.b(ScreenUtils.withColorLayer(sizedModifier, DimensionKt.roundedShape(cornerRadius)), ColorTokens.cardBackground, DimensionKt.roundedShape(cornerRadius)).border(Dp(1f), ColorTokens.outline, DimensionKt.roundedShape(cornerRadius))
    val measurePolicy = BoxMeasurePolicyFactory.measurePolicy(Arrangement.Start, Alignment.centerVertically, composer, 48)
    val compoundKeyHash = composer.compoundKeyHash
    val currentCompositionLocalMap = composer.currentCompositionLocalMap()
    val materializedModifier = ComposedModifier.materialize(composer, cardModifier)
    val constructor = ComposeUiNode.Constructor
    // Emits the row's layout node and applies its policy, locals, key hash and modifier
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    ComposerUtils.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
    ComposerUtils.set(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
      RuntimeUtils.updateNodeInt(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
    }
    ComposerUtils.set(composer, materializedModifier, ComposeUiNode.SetModifier)
    AppUtils.VerticalSpacer(14, 0, composer, 6, 2)
    val stepNumber = translations.getLabel("02")
    val typographyKey = LocalTypography.Key
    // Passing null instead of a weight lets each text take only the width it needs, unlike the
    // download step.
    TextComposables.appText(stepNumber, (composer.consume(typographyKey) as Typography).headlineMedium, null, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 988)
    AppUtils.VerticalSpacer(14, 0, composer, 6, 2)
    TextComposables.appText(
      translations.getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_create_mpin"),
      TextStyles.copy((composer.consume(typographyKey) as Typography).bodyMedium, 0L, AppHelpers.sdpToSp(10, composer), null, null, 0L, 0, 0L, null, 16777213), null, 0L,
      null, 5, 0L, 0, 0, 0, composer, 0, 988
    )
    composer.end(true)
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = TranslationsScopeBlock(translations, changed, 4)
  }
}
