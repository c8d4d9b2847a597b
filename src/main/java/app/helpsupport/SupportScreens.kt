/*
 * Builds the help and support screen in Compose, driving the composer by hand. SupportScreen
 * resolves SupportViewModel through Koin from the current ViewModelStoreOwner, wires a back
 * handler and lays out a scaffold. SupportContent resolves the view model the same way, starts its
 * load effect and renders a list from the collected content state plus a saveable value.
 * SupportBody lays out the two bordered action cards. VideoSection renders a row of video entries
 * with a remembered selection index. Each function opens a restart group, skips when its inputs
 * are unchanged, and registers a restart block so the runtime can recompose that function on its
 * own.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.helpsupport

import runtime.updateBlock
import android.content.Context
import cards.CardContent
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import composable.ComposableBlock
import composable.ComposableLambda
import composable.ComposableLambdas
import graphics.Shapes
import injection.Injection
import initializers.StateInit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import layout.Arrangements
import layout.RowPolicies
import listcontent.ListContent
import material.Cards
import material.Scaffolds
import node.NodeSetters
import p5.LocalViewModelStoreOwnerProvider
import recompose.RecomposeLambda
import restarts.RestartWithData
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.Effects
import runtime.MutableValue
import runtime.Sentinels
import scaffoldcontent.ScreenContent
import koincompose.KoinScopes
import dimens.Dimens
import strings.AppStrings
import theme.AppColors
import topbar.TopBarLambda
import ui.Alignments
import androidx.compose.ui.Modifier
import ui.ModifierRoot
import ui.Modifiers
import unnamed.ComposeHelpers
import unnamed.RestartLambda
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import saveable.Saveables
import videorow.VideoRowContent
import app.session7.SupportViewModel
import c1.*

object SupportScreens {
    // Built once when the object is initialised. SupportScreen passes it to the scaffold as its
    // content argument; it is not rebuilt per composition.
    @JvmField
    val content: ComposableLambda = ComposableBlock(TopBarLambda(26), false, -679414185)

    /** Row of the two bordered cards with the support actions. */
    fun SupportBody(
        viewModel: SupportViewModel,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(277141772)
        // dirty adds 4 when a different view model instance is passed and 2 when it is the same
        // one. For example, changed = 0 with the same instance gives dirty = 2, so (dirty and 3)
        // == 2 and the body may be skipped. A new instance gives 4 and forces execution.
        val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2)
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // The context and the injected strings are captured by the first card's content
            // lambda.
            val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
            val strings = Injection.inject(AppStrings::class.java)
            val start = Arrangements.start
            // The row spaces its cards 10 responsive dp apart and centres them vertically.
            val rowPolicy =
                RowPolicies.measurePolicy(
                    Arrangements.spacedBy(Dimens.dp(10, composer)),
                    Alignments.centerVertically,
                    composer,
                    0,
                )
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocalMap()
            val root = ModifierRoot.INSTANCE
            val materialized = Modifiers.materialize(composer, root)
            val factory = NodeSetters.CONSTRUCTOR
            // Row node holding both cards. It is closed by the single end(true) after the second
            // card.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
            ComposeRuntime.set(composer, locals, NodeSetters.SET_LOCALS)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.set(composer, materialized, NodeSetters.SET_MODIFIER)
            val surface = AppColors.surface
            // Both cards use the same size values 78 and 137, the surface colour, a 0.3 dp border
            // in the border colour and an elevation built from 2 responsive dp. Only their content
            // lambdas differ.
            val firstColors = Cards.cardColors(surface, composer, 6)
            val borderWidth = 0.3f
            val borderColor = AppColors.border
            val firstBorder = BorderStroke(borderWidth.dp, borderColor)
            Cards.card(
                androidx.compose.foundation.layout.c_2.r(
                    androidx.compose.foundation.layout.c_2.f(root, Dimens.dp(78, composer)),
                    Dimens.dp(137, composer),
                ),
                null,
                firstColors,
                Cards.cardElevation(62, Dimens.dp(2, composer)),
                firstBorder,
                ComposableLambdas.remember(-1736387338, CardContent(viewModel, context, strings, 5), composer),
                composer,
                221184,
                2,
            )
            val secondColors = Cards.cardColors(surface, composer, 6)
            val secondBorder = BorderStroke(borderWidth.dp, borderColor)
            Cards.card(
                androidx.compose.foundation.layout.c_2.r(
                    androidx.compose.foundation.layout.c_2.f(root, Dimens.dp(78, composer)),
                    Dimens.dp(137, composer),
                ),
                null,
                secondColors,
                Cards.cardElevation(62, Dimens.dp(2, composer)),
                secondBorder,
                ComposableLambdas.remember(139386271, SupportItems(viewModel, strings, 0), composer),
                composer,
                221184,
                2,
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // Lets the runtime restart this composable on recomposition
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The restart block is set only when the runtime returns a scope. It is given the
            // caller's original changed value rather than dirty, together with the view model.
            restartScope.updateBlock = RestartLambda(changed, 25, viewModel)
        }
    }

    fun SupportScreen(
        changed: Int,
        composer: Composer,
    ) {
        composer.startRestartGroup(1757388104)
        // changed is the only input here. With changed = 0, shouldExecute gets 0 and false and may
        // skip; any nonzero value passes true.
        if (composer.shouldExecute(changed and 1, changed != 0)) {
            // Two replace groups wrap the view model lookup. They are closed by the two end(false)
            // calls below, innermost first.
            composer.startReplaceGroup(-1614864554)
            val viewModelStoreOwner = LocalViewModelStoreOwnerProvider.current(composer)
            // Without a ViewModelStoreOwner in the composition there is no store to resolve from,
            // so composition stops with an IllegalStateException.
            if (viewModelStoreOwner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val viewModelCreationExtras = defaultExtras(viewModelStoreOwner)
            val koinScope = KoinScopes.currentScope(composer)
            composer.startReplaceGroup(-924953623)
            // Koin resolves SupportViewModel in the owner's ViewModelStore using the default
            // creation extras and the current Koin scope. The store keeps the instance across
            // recompositions.
            val instance =
                resolveViewModel(
                    SupportViewModel::class,
                    viewModelStoreOwner.viewModelStore,
                    extras = viewModelCreationExtras,
                    scope = koinScope,
                )
            composer.end(false)
            composer.end(false)
            val viewModel = instance as SupportViewModel
            val strings = Injection.inject(AppStrings::class.java)
            val changedViewModel = composer.changedInstance(viewModel)
            // The back handler is cached like the other lambdas and rebuilt only when the view
            // model instance changes.
            var onBack = composer.rememberedValue()
            if (changedViewModel || onBack === Sentinels.EMPTY) {
                onBack = SupportViewModelAction(viewModel, 2)
                composer.updateRememberedValue(onBack)
            }
            pa.t_2.a(false, onBack as () -> Unit, composer, 0, 1)
            val background = AppColors.background
            // The scaffold gets the remembered ScreenContent lambda, which carries the view model
            // and strings, plus the shared content field, all on the background colour.
            Scaffolds.scaffold(
                null,
                ComposableLambdas.remember(-204415988, ScreenContent(28, viewModel, strings), composer),
                null,
                null,
                null,
                0,
                background,
                0L,
                null,
                content,
                composer,
                806879280,
                445,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = SupportScreenRestart(changed, 0)
        }
    }

    fun SupportContent(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1683089923)
        // The modifier is checked with changed(), which compares by equality. It gives 4 when
        // different and 2 when equal, then follows the same skip rule as SupportBody.
        val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            composer.startReplaceGroup(-1614864554)
            val viewModelStoreOwner = LocalViewModelStoreOwnerProvider.current(composer)
            if (viewModelStoreOwner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val viewModelCreationExtras = defaultExtras(viewModelStoreOwner)
            val koinScope = KoinScopes.currentScope(composer)
            composer.startReplaceGroup(-924953623)
            val instance =
                resolveViewModel(
                    SupportViewModel::class,
                    viewModelStoreOwner.viewModelStore,
                    extras = viewModelCreationExtras,
                    scope = koinScope,
                )
            composer.end(false)
            composer.end(false)
            val viewModel = instance as SupportViewModel
            val strings = Injection.inject(AppStrings::class.java)
            // contentList is collected as state. A new emission recomposes this function and feeds
            // the fresh list to ListContent.
            val contentList = ComposeRuntime.collectState(viewModel.contentList, composer).value as List<*>
            val noInputs = arrayOf<Any>()
            // The initializer is created once. Unlike the cached lambdas it has no key check, so
            // it is never replaced.
            var initializer = composer.rememberedValue()
            val empty = Sentinels.EMPTY
            if (initializer === empty) {
                initializer = StateInit(17)
                composer.updateRememberedValue(initializer)
            }
            // rememberSaveable is called with no inputs, so no input change resets savedState.
            // savedState is also one of the keys that rebuild ListContent.
            val savedState =
                Saveables.rememberSaveable(noInputs, null, initializer as () -> Any?, composer, 0, 6) as MutableValue
            val changedViewModel = composer.changedInstance(viewModel)
            // The load effect object is cached per view model instance.
            var loadEffect = composer.rememberedValue()
            if (changedViewModel || loadEffect === empty) {
                loadEffect = SupportLoadEffect(viewModel, null)
                composer.updateRememberedValue(loadEffect)
            }
            // The effect is keyed only on the constant true, so its key never changes between
            // passes.
            Effects.launched(composer, true, loadEffect as Function2<Any?, Any?, Any?>)
            val filled = modifier.then(androidx.compose.foundation.layout.c_2.c)
            // ListContent is rebuilt when the view model, strings or list instance changes, or
            // when savedState changes. Otherwise the cached content function is reused.
            val changedState =
                composer.changedInstance(viewModel) or composer.changedInstance(strings) or
                    composer.changedInstance(contentList) or composer.changed(savedState)
            var listContent = composer.rememberedValue()
            if (changedState || listContent === empty) {
                val created = ListContent(viewModel, contentList, strings, savedState, 24)
                composer.updateRememberedValue(created)
                listContent = created
            }
            val function = listContent as Function1<Any?, Unit>
            fa.i_2.e(filled, null, null, null, Alignments.start, null, false, null, function, composer, 196608, 478)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The restart block keeps the modifier and the caller's original changed value.
            restartScope.updateBlock = RecomposeLambda(modifier, changed, 14)
        }
    }

    fun VideoSection(
        videoData: List<*>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(658007720)
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The selected index starts at 0 on the first composition. Later passes use the value
            // already held in the slot.
            val remembered = composer.rememberedValue()
            val empty = Sentinels.EMPTY
            val selectedIndex =
                (if (remembered === empty) ComposeHelpers.rememberIntState(0, composer) else remembered) as MutableValue
            val listState = k0.e0_2.a(0, composer, 3)
            val rowModifier =
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.b_2.o(ModifierRoot.INSTANCE, 0.0f, 10f, 0.0f, 0.0f, 13),
                        AppColors.background,
                        Shapes.RECTANGLE,
                    ),
                    1.0f,
                )
            // The content padding of 24 and the item spacing of 11.55 are passed as raw floats,
            // not through Dimens.
            val contentPadding = androidx.compose.foundation.layout.b_2.b(24f, 0.0f, 2)
            val spacing = Arrangements.spacedBy(11.55f)
            // The row content, which also captures selectedIndex, is rebuilt only when a different
            // list instance is passed. SupportItems passes emptyList, which Kotlin returns as one
            // shared instance, so from that caller it is built once.
            val changedData = composer.changedInstance(videoData)
            var rowContent = composer.rememberedValue()
            if (changedData || rowContent === empty) {
                rowContent = VideoRowContent(videoData, selectedIndex, 1)
                composer.updateRememberedValue(rowContent)
            }
            fa.i_2.g(
                rowModifier,
                listState,
                contentPadding,
                spacing,
                null,
                null,
                false,
                null,
                rowContent as Function1<Any?, Unit>,
                composer,
                24966,
                488,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // Keeps the caller's changed value and the same videoData for a restart of this
            // function.
            restartScope.updateBlock = RestartWithData(changed, 5, videoData)
        }
    }
}
