/*
 * Builds the swipe screen's Compose UI through direct Composer calls. ScreenEntry and
 * ScreenContent each resolve a SwipeViewModel from the ViewModelStoreOwner, read its flows as
 * state and pass the values into composable lambdas. ObserveStatus, called from ScreenEntry, keeps
 * a visibility flag and a toggle callback, publishes the toggle on viewModel.sheetToggle and
 * passes the sheet content to f7_2.a only while the flag is true. OptionList keeps its own
 * expanded flag inside a box. Each of the four composable functions ends by registering a restart
 * lambda that carries its arguments.
 */
package app.ui.screens4

import account.AccountInfo
import actions.HeaderContent
import actions.SheetVisibilityAction
import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import c1.m0_2
import c1.m_2
import androidx.compose.runtime.Composer
import callbacks.DismissCallback
import donutchart.DonutChartDataCollection
import chart.DonutChartDefaults
import chart.DonutChartView
import content.StaticContent
import kotlinx.coroutines.CoroutineScope
import events.BodyContent
import events.ExpandedHandler
import app.screens.p_2
import factories.StateFactory
import features.FeatureSet
import i0.k1_2
import kotlin.coroutines.EmptyCoroutineContext
import app.language.LocalizedLabels
import model.FeatureDetails
import model.FeatureLink
import model.FeatureModel
import model.FeatureSetModel
import app.rewards.model.o_2
import parts.ContentParts
import repository.FeatureRepository
import sheets.SheetContent
import app.swipe.SwipeViewModel
import app.theme.ColorTokens
import uistate.ScreenOptions
import uistate.ScreenUiState
import unnamed.NodeOutlines
import unnamed.RestartLambda
import validation.FieldStateHelper
import graphics.matrix.h0_2
import androidx.compose.ui.graphics.Color
import spacing.Spacers
import z0.f7_2
import z0.k8_2
import z0.p8_2
import z0.w4_2
import c1.*
import w1.*
import runtime.updateBlock

/**
 * Shared composable lambda instances.
 */
val ButtonLambda: k1.b_2 = k1.b_2(StaticContent(28), false, 193303398)

val ChipLambda: k1.b_2 = k1.b_2(StaticContent(29), false, -1916700904)

/**
 * Shows the modal sheet while its saved visibility flag is set and hands the view model
 * the callback that toggles it.
 */
fun ObserveStatus(viewModel: SwipeViewModel, composer: Composer, changed: Int) {
    composer.b0(1944930906)
    // Bit 4 marks viewModel as reported changed by composer.j and bit 2 as unchanged. With changed
    // = 0, an unchanged model gives dirty = 2, so (dirty and 3) != 2 is false; a changed model
    // gives 4, so the check is true.
    val dirty = changed or (if (composer.j(viewModel)) 4 else 2)
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        // The scope is built with EmptyCoroutineContext only when composer.N() returns the m_2.a
        // object, and the new scope is handed to k0. Later passes read back the stored scope and
        // reuse it.
        var scope = composer.N()
        val empty = m_2.a
        if (scope === empty) {
            scope = m0_2.h(EmptyCoroutineContext, composer)
            composer.k0(scope)
        }
        val coroutineScope = scope as CoroutineScope
        val sheetState = f7_2.f(true, null, composer, 6, 2)
        val saveableInputs = arrayOf<Any>()
        var stateFactory = composer.N()
        if (stateFactory === empty) {
            stateFactory = StateFactory(7)
            composer.k0(stateFactory)
        }
        // sheetVisible comes from u7.g_2.F with no inputs and StateFactory(7) passed as the
        // Function0. The toggle, the dismiss callback and the sheet content all read and write
        // this same MutableState.
        val sheetVisible = u7.g_2.F(saveableInputs, null, stateFactory as Function0<*>, composer, 0, 6) as MutableState<Boolean>
        val listState = k0.e0_2.a(0, composer, 3)
        val localizedLabels = ha.b_2.x(LocalizedLabels::class.java)
        // The toggle captures the scope, the flag and the sheet state. The stored callback is
        // replaced whenever any of the three reports a change, or when the read returns m_2.a.
        val invalid = composer.j(coroutineScope) or composer.h(sheetVisible) or composer.h(sheetState)
        var sheetToggle = composer.N()
        if (invalid || sheetToggle === empty) {
            sheetToggle = SheetVisibilityAction(coroutineScope, sheetState, sheetVisible, 18)
            composer.k0(sheetToggle)
        }
        // This assignment runs each time this branch runs, whether or not the callback was
        // rebuilt.
        viewModel.sheetToggle = sheetToggle as Function1<Boolean, Unit>
        // The sheet is emitted only while the flag is true. Each branch calls composer.Z with its
        // own key before the shared composer.q(false) below.
        if (sheetVisible.value) {
            composer.Z(-1966170961)
            val containerColor: Long = ColorTokens.sheetContainer.value.toLong()
            val sheetModifier = i0.c_2.f(o_2.b)
            val visibleChanged = composer.h(sheetVisible)
            var dismiss = composer.N()
            // The dismiss callback captures only sheetVisible, so it is rebuilt just when that
            // state reports a change.
            if (visibleChanged || dismiss === empty) {
                dismiss = DismissCallback(sheetVisible, 10)
                composer.k0(dismiss)
            }
            val onDismiss = dismiss as Function0<*>
            // The content lambda captures the same sheet state, flag, view model, labels, list
            // state and scope that the toggle and dismiss callback use.
            val sheetContent = k1.h_2.d(
                1914686290,
                SheetContent(sheetState, sheetVisible, viewModel, localizedLabels, listState, coroutineScope, 11),
                composer
            )
            f7_2.a(
                onDismiss, sheetModifier, sheetState, 0.0f, h0_2.a, containerColor, 0L, 0.0f, 0L, null, null, null,
                sheetContent, composer, 805527552, 384, 3528
            )
        } else {
            composer.Z(-1969309432)
        }
        composer.q(false)
    } else {
        composer.T()
    }
    // This runs after both branches, so the restart lambda is set whenever composer.u() is
    // non-null, even when the body was skipped. ScreenLambda index 0 then calls ObserveStatus
    // again with the same viewModel.
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.updateBlock = ScreenLambda(viewModel, changed)
    }
}

/**
 * nil is the only input. Q receives nil != 0 as its second argument, so nil = 0 passes false. The
 * same nil is handed to ScreenRestartLambda at the end.
 */
fun ScreenContent(nil: Int, composer: Composer) {
    composer.b0(-294857547)
    if (composer.Q(nil and 1, nil != 0)) {
        composer.a0(-1614864554)
        // Throws IllegalStateException when p5.b_2.a returns null, so this composable needs a
        // ViewModelStoreOwner to be provided.
        val storeOwner = p5.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = fa.l.f0(storeOwner)
        val koinScope = sp.a_2.a(composer)
        composer.a0(-924953623)
        // The view model is looked up by class in the owner's viewModelStore, using the extras and
        // the koin scope. ScreenEntry uses the same lookup.
        val resolved = p_2.S(SwipeViewModel::class, storeOwner.viewModelStore, extras, koinScope)
        composer.q(false)
        composer.q(false)
        val viewModel = resolved as SwipeViewModel
        val uiState = c1.c_2.e(viewModel.uiState, composer).value as ScreenUiState
        val screenOptions = c1.c_2.e(viewModel.options, composer).value as ScreenOptions
        val localizedLabels = ha.b_2.x(LocalizedLabels::class.java)
        val accountFlow = viewModel.account
        val accountState: State<*>?
        if (accountFlow == null) {
            composer.Z(-892603556)
            composer.q(false)
            accountState = null
        } else {
            composer.Z(109753669)
            accountState = c1.c_2.e(accountFlow as kotlinx.coroutines.flow.StateFlow<*>, composer)
            composer.q(false)
        }

        val it: String = (accountState?.value as AccountInfo?)?.identifier ?: ""
        val currencySorted: DonutChartDataCollection?
        if (FieldStateHelper.check(it)) {
            composer.Z(-892546980)
            currencySorted = c1.c_2.e(viewModel.primaryChart, composer).value as DonutChartDataCollection?
            composer.q(false)
        } else {
            composer.Z(-892460707)
            currencySorted = c1.c_2.e(viewModel.secondaryChart, composer).value as DonutChartDataCollection?
            composer.q(false)
        }
        currencySorted.toString()
        val modifier = o_2.b
        val columnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val measurePolicy = k1_2.a(i0.h_2.a, p1.c_2.k, composer, 48)
        // Emits the column node and applies its measure policy, locals, key hash and modifier.
        val keyHash = composer.P
        val locals = composer.n()
        val materialized = p1.a_2.c(composer, columnModifier)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, measurePolicy, o2.k_2.f)
        c1.c_2.q(composer, locals, o2.k_2.e)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != keyHash) {
            NodeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        c1.c_2.q(composer, materialized, o2.k_2.d)
        // A null chart value falls back to DonutChartDefaults.empty, so DonutChart always receives
        // a collection.
        DonutChartView.DonutChart(modifier, 0.0f, currencySorted ?: DonutChartDefaults.empty, composer, 6)
        Spacers.space(null, 11, 0, composer, 48, 5)
        // The top bar's content lambda receives the view model, plus the uiState, screenOptions
        // and labels read above.
        k8_2.d(
            null,
            null,
            k8_2.r(ColorTokens.topBarColor, composer, 6),
            null,
            null,
            k1.h_2.d(1353640735, ContentParts(viewModel, uiState, screenOptions, localizedLabels, 12), composer),
            composer,
            196608,
            27
        )
        composer.q(true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = ScreenRestartLambda(nil, 0)
    }
}

/**
 * string is checked with composer.h, while list and onOptionSelected are checked with composer.j.
 * The three inputs set the bit pairs 4/2, 32/16 and 256/128 in dirty.
 */
fun OptionList(list: List<*>, onOptionSelected: Function2<*, *, *>, string: String?, composer: Composer, changed: Int) {
    composer.b0(33672624)
    val dirty = changed or (if (composer.j(list)) 4 else 2) or
        (if (composer.j(onOptionSelected)) 32 else 16) or
        (if (composer.h(string)) 256 else 128)
    // 0x93 keeps bit 1 and the unchanged bits 2, 16 and 128. With changed = 0 and no input
    // reported changed, dirty is 2 or 16 or 128 = 146, so the check is false. If list changed,
    // dirty & 0x93 is 144 and the check is true.
    if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
        var expandedHolder = composer.N()
        val empty = m_2.a
        if (expandedHolder === empty) {
            // The expanded flag starts as false. It is created only when the read returns m_2.a,
            // so it persists across later passes.
            expandedHolder = c1.c_2.m(false)
            composer.k0(expandedHolder)
        }
        val mutableState = expandedHolder as MutableState<Boolean>
        val modifier = o_2.b
        val boxModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val measurePolicy = i0.m_2.d(p1.c_2.e, false)
        // Emits the box node and applies its measure policy, locals, key hash and modifier.
        val keyHash = composer.P
        val locals = composer.n()
        val materialized = p1.a_2.c(composer, boxModifier)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, measurePolicy, o2.k_2.f)
        c1.c_2.q(composer, locals, o2.k_2.e)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != keyHash) {
            NodeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        c1.c_2.q(composer, materialized, o2.k_2.d)
        // ExpandedHandler is built only when the read returns m_2.a, with no input check, because
        // it captures only mutableState, which is itself kept.
        val expanded = mutableState.value
        var onExpandedChange = composer.N()
        if (onExpandedChange === empty) {
            onExpandedChange = ExpandedHandler(mutableState, 17)
            composer.k0(onExpandedChange)
        }
        // The menu content shares the mutableState that expanded was read from, together with
        // list, onOptionSelected and string.
        w4_2.a(
            expanded,
            onExpandedChange as Function1<*, *>,
            modifier,
            k1.h_2.d(-1548374964, ContentParts(string, mutableState, list, onOptionSelected, 13), composer),
            composer,
            3504
        )
        composer.q(true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        // Unlike ScreenLambda, this restart lambda keeps the original changed flags along with the
        // three arguments.
        restartScope.d = RestartLambda(list, onOptionSelected, string, changed, 25)
    }
}

fun ScreenEntry(newValue: Int, composer: Composer) {
    composer.b0(-1338631563)
    if (composer.Q(newValue and 1, newValue != 0)) {
        composer.a0(-1614864554)
        val storeOwner = p5.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = fa.l.f0(storeOwner)
        val koinScope = sp.a_2.a(composer)
        composer.a0(-924953623)
        val resolved = p_2.S(SwipeViewModel::class, storeOwner.viewModelStore, extras, koinScope)
        composer.q(false)
        composer.q(false)
        val viewModel = resolved as SwipeViewModel
        // featureRepository is treated as a Lazy, and its value is cast to FeatureRepository at
        // each of the three uses below.
        val repository = viewModel.featureRepository as Lazy<*>
        val dataSelection = (c1.c_2.e(viewModel.dataSelection, composer).value as Number).toInt()
        val localizedLabels = ha.b_2.x(LocalizedLabels::class.java)
        val valueImagesList = repository.value as FeatureRepository
        // Three lookups by key run on the same feature set: details for "cdr", the link for "cdr"
        // and the link for "cdr_close". Any of them is null when the key is absent or the set or
        // its items are null.
        val findPayload = findPayload(valueImagesList.featureSet, "cdr")
        val findPayloadLink = findPayloadLink((repository.value as FeatureRepository).featureSet, "cdr")
        val findPayloadLink2 = findPayloadLink((repository.value as FeatureRepository).featureSet, "cdr_close")
        // The LocalContext value is cast to Activity, so this throws ClassCastException when the
        // context is not an Activity.
        val activity = composer.l(androidx.compose.ui.platform.LocalContext) as Activity
        val viewModelChanged = composer.j(viewModel)
        var startEffect = composer.N()
        val empty = m_2.a
        // StartEffect is rebuilt only when viewModel reports a change, and it is passed to m0_2.d
        // with the constant key true.
        if (viewModelChanged || startEffect === empty) {
            startEffect = StartEffect(viewModel, null)
            composer.k0(startEffect)
        }
        m0_2.d(composer, true, startEffect as Function2<*, *, *>)
        // LinkEffect captures the "cdr" link and the activity and is rebuilt when either one
        // changes. It is passed to m0_2.d with the key Unit.
        val linkChanged = composer.h(findPayloadLink) or composer.j(activity)
        var linkEffect = composer.N()
        if (linkChanged || linkEffect === empty) {
            linkEffect = LinkEffect(findPayloadLink, activity, null)
            composer.k0(linkEffect)
        }
        m0_2.d(composer, Unit, linkEffect as Function2<*, *, *>)
        // This runs before p8_2.a, so when ObserveStatus's body runs, viewModel.sheetToggle is
        // assigned earlier in this same pass.
        ObserveStatus(viewModel, composer, 0)
        // The header receives the "cdr_close" link. The body also receives the "cdr" details and
        // the current dataSelection.
        p8_2.a(
            null,
            k1.h_2.d(-1772724687, HeaderContent(findPayloadLink2, activity, viewModel, localizedLabels, 15), composer),
            null,
            null,
            null,
            0,
            Color.f,
            0L,
            null,
            k1.h_2.d(
                589781190,
                BodyContent(findPayloadLink2, activity, viewModel, findPayload, dataSelection, localizedLabels),
                composer
            ),
            composer,
            806879280,
            445
        )
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = ScreenRestartLambda(newValue, 1)
    }
}

/**
 * Returns the details of the first feature whose key equals [key].
 */
private fun findPayload(featureSet: FeatureSet?, key: String?): FeatureDetails? {
    // A null featureSet or items list yields null, and the cast throws ClassCastException for a
    // FeatureSet that is not a FeatureSetModel. Keys are compared with ==, so a null key matches
    // the first null item or item whose key is null.
    val match = (featureSet as FeatureSetModel?)?.items?.find { (it as FeatureModel?)?.key == key } as FeatureModel?
    return match?.details
}

/**
 * Returns the link of the first feature whose key equals [key].
 */
private fun findPayloadLink(featureSet: FeatureSet?, key: String?): FeatureLink? {
    // Uses the same matching rule as findPayload but returns link instead of details. ScreenEntry
    // calls it with two different keys.
    val match = (featureSet as FeatureSetModel?)?.items?.find { (it as FeatureModel?)?.key == key } as FeatureModel?
    return match?.link
}
