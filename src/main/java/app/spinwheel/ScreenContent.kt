/*
 * Draws one of four Compose layouts from a single function object. Each public constructor packs
 * its arguments into the same six untyped fields plus a kind code, and invoke casts them back by
 * kind and builds the layout through the composer. Kind 0 is an image screen with a preview mode
 * and a count banner, kind 1 is a list section wired to a selection callback, kind 2 is a body for
 * a sheet with an icon, two texts, a button and a close control, and kind 3 is a number choice row
 * with an optional input field and submit button. Each branch builds its event lambdas only when
 * composer.N() gives the empty marker or a tracked input reports a change. Callers must pass a
 * Composer and an Int as the second and third arguments, and kind 0 also needs PaddingValues as
 * the first.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.spinwheel

import i0.a
import i0.d
import actions.ActionHandler
import banners.CountBanner
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import p1.c
import dimens.Dimens
import dismiss.DismissAction
import hide.HideSheetAction
import androidx.compose.foundation.layout.PaddingValues
import i0.k1_2
import images.ImageComposables
import inputs.InputChange
import kotlin.Lazy
import labels.LabelLambda
import lambdas.StatelessLambda
import listdata.ItemListImpl
import lists.ItemList
import listui.ListSection
import listui.SelectionCallback
import numbers.NumberViewModel
import resultdata.ResultDto
import results.ResultItem
import selection.SelectionState
import selection.SelectionViewModel
import spacing.Spacers
import stateactions.StateLambda
import submit.SubmitAction
import theme.AppColors
import validation.NumberInputAction
import widgets.InputPatterns
import widgets.Widgets
import z0.k8_2
import z0.pc
import z0.qc_2
import androidx.compose.material3.SheetState
import c1.*
import z0.*
import app.forms.AppText
import components.AppButton
import androidx.compose.runtime.Composer

/**
 * Composable content shared by several screens; [kind] selects which one is drawn.
 */
class ScreenContent private constructor(
    val kind: Int,
    val state: Any?,
    val title: String,
    val subtitle: Any?,
    val onClick: Any?,
    val scope: Any?,
    val enabled: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Kind 0 draws an image with an optional count banner. subtitle holds the image URL and is
     * cast to String in invoke. onClick is declared State here but cast to State in invoke, so the
     * object passed must be both.
     */
    constructor(
        enabled: Boolean,
        state: MutableState<*>,
        title: String,
        subtitle: String,
        scope: ScreenViewModel,
        onClick: State<*>,
    ) : this(
        kind = 0,
        state = state,
        title = title,
        subtitle = subtitle,
        onClick = onClick,
        scope = scope,
        enabled = enabled,
    )

    /**
     * Kind 1 constructor. The handler is kept in subtitle, the form in onClick and the view model
     * in scope, so invoke reads them from those fields. state may be null, but when it is not it
     * must be an ItemListImpl, because invoke casts it to read items.
     */
    constructor(
        state: ItemList?,
        title: String,
        enabled: Boolean,
        handler: ActionHandler,
        selectionViewModel: SelectionViewModel,
        form: SelectionState,
    ) : this(
        kind = 1,
        state = state,
        title = title,
        subtitle = handler,
        onClick = form,
        scope = selectionViewModel,
        enabled = enabled,
    )

    /**
     * Kind 3 constructor, declared before the kind 2 one. subtitle carries the number text, scope
     * the submit button text, state the Lazy holding the NumberViewModel and onClick the submit
     * function. enabled decides whether the entry field and button are drawn.
     */
    constructor(
        enabled: Boolean,
        title: String,
        subtitle: String,
        state: Lazy<NumberViewModel>,
        scope: String,
        onClick: Function1<*, *>,
    ) : this(
        kind = 3,
        state = state,
        title = title,
        subtitle = subtitle,
        onClick = onClick,
        scope = scope,
        enabled = enabled,
    )

    /**
     * Kind 2 constructor. The coroutine scope goes into state and the sheet state into scope, and
     * invoke relies on that swap. message is kept in subtitle and onResult in onClick.
     */
    constructor(
        scope: kotlinx.coroutines.CoroutineScope,
        sheetState: SheetState,
        onResult: Function1<*, *>,
        enabled: Boolean,
        title: String,
        message: String,
    ) : this(
        kind = 2,
        state = scope,
        title = title,
        subtitle = message,
        onClick = onResult,
        scope = sheetState,
        enabled = enabled,
    )

    /**
     * Casts the fields back to the types its constructor stored and draws that kind. composerArg
     * must be a Composer and changedArg an Int, or the casts throw ClassCastException. Only kind 0
     * reads scopeArg, as PaddingValues. Every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The else branch serves kind 3, the only other value the public constructors set.
        when (kind) {
            0 -> {
                val visibleState = state as MutableState<*>
                val imageUrl = subtitle as String
                val viewModel = scope as ScreenViewModel
                val resultState = onClick as State<*>
                val padding = scopeArg as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When both bits under mask 6 are clear, composer.h(padding) decides what is ORed
                // in: 4 if it returns true, 2 if false. For example, changed 0 becomes 4 or 2,
                // while changed 6 keeps its bits unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(padding)) 4 else 2
                }
                // The first argument is the low bit. The second is true unless the bits under mask
                // 0x13 equal exactly 18. Changed 2 gives 2 and 0x13 = 2, so true; changed 18 gives
                // 18, so false. When Q returns false, none of the layout code runs and
                // composer.T() is called instead.
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    val top = padding.d()
                    val bottom = padding.a()
                    val modifier = p1.o_2.b
                    // Only the two values read from padding are applied. The other two numeric
                    // slots get 0.0f, so the rest of padding is not used here.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, top, 0.0f, bottom, 5)
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    val boxModifier = paddedModifier.c(fillMaxSize)
                    val topStart = p1.c_2.a
                    val boxPolicy = i0.m_2.d(topStart, false)
                    // Hash, locals and the materialized modifier are read before the node is begun
                    // at composer.d0(). They are then written in the order policy, locals, hash,
                    // modifier, and every container in this method repeats that sequence.
                    val boxHash = composer.P
                    val boxLocals = composer.n()
                    val boxMaterialized = p1.a_2.c(composer, boxModifier)
                    val constructor = o2.k_2.b
                    // Emits the layout node, creating it on first composition.
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, boxLocals, setLocals)
                    val setHash = o2.k_2.g
                    // The hash is written when composer.O is true or when composer.N() differs
                    // from boxHash. Otherwise it is left as it is.
                    if (composer.O || composer.N() != boxHash) {
                        unnamed.d_2.x(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, boxMaterialized, setModifier)
                    // visibleState must hold a Boolean. When it is false, Fallback content is
                    // drawn instead of the image screen.
                    if (visibleState.value as Boolean) {
                        composer.Z(478498146)
                        val shape = w1.h0_2.a
                        // enabled selects the preview mode. True draws ImageComposables.preview
                        // with title; false loads imageUrl and may add the count banner.
                        val showPreview = enabled
                        val start = p1.c_2.m
                        val empty = c1.m_2.a
                        if (showPreview) {
                            composer.Z(478468169)
                            // Both paths build their column from fillMaxSize, AppColors.surface
                            // and the shape from w1.h0_2.a, so they look alike on the outside.
                            val columnModifier = androidx.compose.foundation.a_2.b(fillMaxSize, AppColors.surface, shape)
                            val columnPolicy = i0.q_2.a(i0.h_2.c, start, composer, 0)
                            val columnHash = composer.P
                            val columnLocals = composer.n()
                            val columnMaterialized = p1.a_2.c(composer, columnModifier)
                            composer.d0()
                            if (composer.O) {
                                composer.m(constructor)
                            } else {
                                composer.n0()
                            }
                            c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                            c1.c_2.q(composer, columnLocals, setLocals)
                            if (composer.O || composer.N() != columnHash) {
                                unnamed.d_2.x(columnHash, composer, columnHash, setHash)
                            }
                            c1.c_2.q(composer, columnMaterialized, setModifier)
                            // onClose is built only when composer.N() gives the empty marker and
                            // is then stored via composer.k0. It wraps visibleState with code 3.
                            var onClose = composer.N()
                            if (onClose === empty) {
                                onClose = StateLambda(visibleState, 3)
                                composer.k0(onClose)
                            }
                            ImageComposables.preview(48, composer, title, onClose as () -> Unit)
                            // The true call matches the column begun above and the false call
                            // matches Z(478468169). Both must stay in this order.
                            composer.q(true)
                            composer.q(false)
                        } else {
                            // Full image path: a column holding an inner container on the plain
                            // modifier, into which the image and the optional banner are placed.
                            composer.Z(478953102)
                            val columnModifier = androidx.compose.foundation.a_2.b(fillMaxSize, AppColors.surface, shape)
                            val columnPolicy = i0.q_2.a(i0.h_2.c, start, composer, 0)
                            val columnHash = composer.P
                            val columnLocals = composer.n()
                            val columnMaterialized = p1.a_2.c(composer, columnModifier)
                            composer.d0()
                            if (composer.O) {
                                composer.m(constructor)
                            } else {
                                composer.n0()
                            }
                            c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                            c1.c_2.q(composer, columnLocals, setLocals)
                            if (composer.O || composer.N() != columnHash) {
                                unnamed.d_2.x(columnHash, composer, columnHash, setHash)
                            }
                            c1.c_2.q(composer, columnMaterialized, setModifier)
                            val innerPolicy = i0.m_2.d(topStart, false)
                            val innerHash = composer.P
                            val innerLocals = composer.n()
                            val innerMaterialized = p1.a_2.c(composer, modifier)
                            composer.d0()
                            if (composer.O) {
                                composer.m(constructor)
                            } else {
                                composer.n0()
                            }
                            c1.c_2.q(composer, innerPolicy, setMeasurePolicy)
                            c1.c_2.q(composer, innerLocals, setLocals)
                            if (composer.O || composer.N() != innerHash) {
                                unnamed.d_2.x(innerHash, composer, innerHash, setHash)
                            }
                            c1.c_2.q(composer, innerMaterialized, setModifier)
                            // onResult is rebuilt when composer.j reports that viewModel changed
                            // or when composer.N() gives the empty marker. It is ViewModelAction
                            // with code 0; ShowSheetLambda uses the same class with code 1.
                            val changedViewModel = composer.j(viewModel)
                            var onResult = composer.N()
                            if (changedViewModel || onResult === empty) {
                                onResult = ViewModelAction(viewModel, 0)
                                composer.k0(onResult)
                            }
                            var onState = composer.N()
                            if (onState === empty) {
                                onState = StatelessLambda(11)
                                composer.k0(onState)
                            }
                            // The painter receives both lambdas. onState here and the semantics
                            // block below are each built once, as StatelessLambda with codes 11
                            // and 12.
                            val painter = ImageComposables.rememberPainter(
                                imageUrl,
                                onResult as (Any?) -> Unit,
                                onState as (Any?) -> Unit,
                                composer,
                                3072,
                                2,
                            )
                            var semanticsBlock = composer.N()
                            if (semanticsBlock === empty) {
                                semanticsBlock = StatelessLambda(12)
                                composer.k0(semanticsBlock)
                            }
                            // The painter fills the inner container through a modifier from
                            // w2.n_2.a that carries the semantics block. The content description
                            // argument is null.
                            yp.c_2.f(
                                painter, null, w2.n_2.a(modifier, false, semanticsBlock as (Any?) -> Unit).c(fillMaxSize),
                                null, null, 0.0f, null, composer, 48, 120,
                            )
                            // The banner appears only when every step yields a value:
                            // resultState.value may be null, its count may be null, and ao.h_2.z0
                            // may return null. A null at any step takes the Z(402265299) branch
                            // with no banner. A non-null value that is not a ResultDto makes the
                            // cast throw.
                            val result = resultState.value as ResultItem?
                            val countText = if (result != null) (result as ResultDto).count else null
                            val count = if (countText != null) ao.h_2.z0(countText) else null
                            if (count != null) {
                                composer.Z(413829942)
                                // Full-width row (fraction 1.0f) with scaledDp(60) in the second
                                // numeric slot, the slot where the outer container put the value
                                // named top.
                                val rowModifier = androidx.compose.foundation.layout.b_2.o(
                                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                                    0.0f, Dimens.scaledDp(60, composer), 0.0f, 0.0f, 13,
                                )
                                val rowPolicy = k1_2.a(i0.h_2.b, p1.c_2.j, composer, 6)
                                val rowHash = composer.P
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
                                if (composer.O || composer.N() != rowHash) {
                                    unnamed.d_2.x(rowHash, composer, rowHash, setHash)
                                }
                                c1.c_2.q(composer, rowMaterialized, setModifier)
                                // onBannerClick wraps visibleState with code 2 and, like onClose,
                                // is built only on the empty marker.
                                var onBannerClick = composer.N()
                                if (onBannerClick === empty) {
                                    onBannerClick = StateLambda(visibleState, 2)
                                    composer.k0(onBannerClick)
                                }
                                // The count is read again from resultState instead of reusing
                                // count. If this second read yields null, 0 is passed, so a first
                                // read of a count and a second read of null would show a banner
                                // with 0.
                                val latest = resultState.value as ResultItem?
                                val latestText = if (latest != null) (latest as ResultDto).count else null
                                val latestCount = if (latestText != null) ao.h_2.z0(latestText) else null
                                val bannerCount = latestCount ?: 0
                                CountBanner.content(onBannerClick as () -> Unit, bannerCount, composer, 6)
                                composer.q(true)
                            } else {
                                composer.Z(402265299)
                            }
                            composer.q(false)
                            // Runs after the banner group is matched and before the shared
                            // q(false) below. Keep this position if the nesting changes.
                            z0.j0_2.d(composer, true, true, false)
                        }
                        composer.q(false)
                    } else {
                        // Fallback.content gets 0 and the composer whenever visibleState holds
                        // false.
                        composer.Z(480987043)
                        Fallback.content(0, composer)
                        composer.q(false)
                    }
                    // Matches the outer container begun at the first d0 call. Every path through
                    // the Q branch reaches it.
                    composer.q(true)
                } else {
                    // Skipped pass: none of the layout calls above run.
                    composer.T()
                }
                return Unit
            }
            1 -> {
                val listing = state as ItemList?
                val handler = subtitle as ActionHandler
                val selectionViewModel = scope as SelectionViewModel
                val selectionState = onClick as SelectionState
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Same test as kind 0, but with mask 0x11 and 16. Changed 16 gives false, while 0
                // or 17 gives true. Kind 1 has no PaddingValues step, so changed is used as
                // passed.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.space(null, 0, 2, composer, 384, 3)
                    // A null listing passes null items to ListSection. A non-null one must be an
                    // ItemListImpl.
                    val items = if (listing != null) (listing as ItemListImpl).items else null
                    // or is used rather than ||, so all three checks run on every pass, even when
                    // an earlier one is already true.
                    val changedArgs = composer.j(handler) or composer.j(selectionViewModel) or composer.h(selectionState)
                    var onSelect = composer.N()
                    if (changedArgs || onSelect === c1.m_2.a) {
                        onSelect = SelectionCallback(handler, selectionViewModel, selectionState, 6)
                        composer.k0(onSelect)
                    }
                    // title and enabled pass straight through, and the trailing null fills the
                    // slot after onSelect.
                    ListSection.content(0, composer, title, items, onSelect as (Any?) -> Unit, null, enabled)
                } else {
                    composer.T()
                }
                return Unit
            }
            2 -> {
                // The coroutine scope is read from state and the sheet state from scope, matching
                // the swap in the kind 2 constructor.
                val coroutineScope = state as kotlinx.coroutines.CoroutineScope
                val sheetState = scope as SheetState
                val onResult = onClick as Function1<*, *>
                val message = subtitle as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = p1.o_2.b
                    // Full-width outer container (fraction 1.0f). The column and the close control
                    // below are both its children.
                    val boxModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val boxPolicy = i0.m_2.d(p1.c_2.a, false)
                    val boxHash = composer.P
                    val boxLocals = composer.n()
                    val boxMaterialized = p1.a_2.c(composer, boxModifier)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, boxLocals, setLocals)
                    val setHash = o2.k_2.g
                    if (composer.O || composer.N() != boxHash) {
                        unnamed.d_2.x(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, boxMaterialized, setModifier)
                    // The column is inset by scaledDp(17) in the first numeric slot of b_2.m.
                    val columnModifier = androidx.compose.foundation.layout.b_2.m(modifier, Dimens.scaledDp(17, composer), 0.0f, 2)
                    val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.n, composer, 48)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = p1.a_2.c(composer, columnModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, columnLocals, setLocals)
                    if (composer.O || composer.N() != columnHash) {
                        unnamed.d_2.x(columnHash, composer, columnHash, setHash)
                    }
                    c1.c_2.q(composer, columnMaterialized, setModifier)
                    Spacers.space(null, 0, 40, composer, 384, 3)
                    // enabled picks the biometric_alert drawable, otherwise success. An empty
                    // content description is passed.
                    yp.c_2.f(
                        yp.c_2.G(
                            if (enabled) com.telmetec.R.drawable.biometric_alert
                            else com.telmetec.R.drawable.success,
                            composer, 0,
                        ),
                        "", null, null, null, 0.0f, null, composer, 48, 124,
                    )
                    Spacers.space(null, 0, 20, composer, 384, 3)
                    // The title uses style f and the message style k, both from the pc read
                    // through composer.l(qc_2.a).
                    val typography = qc_2.a
                    val titleStyle = (composer.l(typography) as pc).f
                    AppText(title, titleStyle, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                    Spacers.space(null, 0, 10, composer, 384, 3)
                    AppText(message, (composer.l(typography) as pc).k, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                    Spacers.space(null, 0, 20, composer, 384, 3)
                    // The dismiss lambda depends on the coroutine scope and onResult, so a change
                    // to either rebuilds it as DismissAction with code 15. The button's label is
                    // an empty string and its content is Widgets.buttonContent.
                    val changedDismiss = composer.j(coroutineScope) or composer.h(onResult)
                    var onButtonClick = composer.N()
                    val empty = c1.m_2.a
                    if (changedDismiss || onButtonClick === empty) {
                        onButtonClick = DismissAction(coroutineScope, onResult, 15)
                        composer.k0(onButtonClick)
                    }
                    AppButton(
                        null, "", onButtonClick as () -> Unit, null, null, 0.0f, 0.0f, false, null, null,
                        0L, 0L, 0L, 0L, 0L, Widgets.buttonContent, composer, 48, 196608, 32761,
                    )
                    Spacers.space(null, 0, 40, composer, 384, 3)
                    // This q(true) ends the column before the close control. The control therefore
                    // sits in the outer container and is aligned there with topEnd.
                    composer.q(true)
                    // The close lambda also tracks sheetState, which the dismiss button does not
                    // take. It is HideSheetAction with code 7.
                    val changedHide = composer.j(coroutineScope) or composer.h(sheetState) or composer.h(onResult)
                    var onCloseClick = composer.N()
                    if (changedHide || onCloseClick === empty) {
                        onCloseClick = HideSheetAction(coroutineScope, sheetState, onResult, 7)
                        composer.k0(onCloseClick)
                    }
                    val topEnd = p1.c_2.c
                    k8_2.j(
                        onCloseClick as () -> Unit,
                        androidx.compose.foundation.layout.a_2.a.a(modifier, topEnd),
                        false, null, Widgets.closeIcon, composer, 196608, 28,
                    )
                    // Matches the outer container begun first in this branch.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            else -> {
                // Kind 3 fields: subtitle is the number text, scope the submit button text,
                // onClick the submit function, and state the Lazy view model read further down.
                val number = subtitle as String
                val buttonText = scope as String
                val onSubmit = onClick as Function1<*, *>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = p1.o_2.b
                    // Full-width column with scaledDp(10) in its second and fourth numeric slots.
                    val columnModifier = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        Dimens.scaledDp(10, composer), 0.0f, Dimens.scaledDp(10, composer), 0.0f, 10,
                    )
                    val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val columnHash = composer.P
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
                    val setHash = o2.k_2.g
                    if (composer.O || composer.N() != columnHash) {
                        unnamed.d_2.x(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, columnMaterialized, setModifier)
                    Spacers.space(null, 0, 20, composer, 384, 3)
                    val rowPolicy = k1_2.a(i0.h_2.a, p1.c_2.k, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = p1.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, rowLocals, setLocals)
                    if (composer.O || composer.N() != rowHash) {
                        unnamed.d_2.x(rowHash, composer, rowHash, setHash)
                    }
                    c1.c_2.q(composer, rowMaterialized, setModifier)
                    // enabled is the selection flag. It picks the check or uncheck icon, both
                    // sized scaledDp(14), and later decides whether the input field and button are
                    // drawn.
                    val selected = enabled
                    if (selected) {
                        composer.Z(-185554421)
                        yp.c_2.f(
                            yp.c_2.G(com.telmetec.R.drawable.check_number_ic, composer, 0), "check",
                            androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(14, composer)),
                            null, null, 0.0f, null, composer, 48, 120,
                        )
                        composer.q(false)
                    } else {
                        composer.Z(-185285465)
                        yp.c_2.f(
                            yp.c_2.G(com.telmetec.R.drawable.uncheck_number_ic, composer, 0), "uncheck",
                            androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(14, composer)),
                            null, null, 0.0f, null, composer, 48, 120,
                        )
                        composer.q(false)
                    }
                    // Gap between the icon and the label. Unlike the other spacers, the 10 goes in
                    // the second argument. The label is the fixed text Other in
                    // AppColors.textColor.
                    Spacers.space(null, 10, 0, composer, 48, 5)
                    AppText(
                        "Other", (composer.l(qc_2.a) as pc).f, null, AppColors.textColor, null, 0,
                        Dimens.scaledSp(1, composer), 0, 0, 0, composer, 3078, 948,
                    )
                    // Matches the row, so what follows is back in the column.
                    composer.q(true)
                    Spacers.space(null, 0, 6, composer, 384, 3)
                    // When not selected, only Z(608777336) runs. The field and button are then
                    // absent, and this method does not read the Lazy in state.
                    if (selected) {
                        composer.Z(612837809)
                        val pattern = InputPatterns.inputPattern
                        // Reading value on the Lazy creates the NumberViewModel on first access,
                        // and in this method that happens only inside the selected branch.
                        // hasError and errorText come from it through c1.c_2.e.
                        val lazyViewModel = state
                        val hasError = c1.c_2.e(((lazyViewModel as Lazy<*>).value as NumberViewModel).hasError, composer)
                            .value as Boolean
                        val errorText = c1.c_2.e((lazyViewModel.value as NumberViewModel).errorText, composer)
                            .value as String?
                        val changedLazy = composer.j(lazyViewModel)
                        // onValueChange tracks only the Lazy holder. InputChange gets code 21.
                        var onValueChange = composer.N()
                        val empty = c1.m_2.a
                        if (changedLazy || onValueChange === empty) {
                            onValueChange = InputChange(lazyViewModel, 21)
                            composer.k0(onValueChange)
                        }
                        // The two NumberInputAction lambdas differ only in their code, 0 and 1,
                        // and go into separate slots of the text field. Both are rebuilt when the
                        // number text or the Lazy holder changes.
                        val changedFirst = composer.j(lazyViewModel) or composer.h(number)
                        var firstAction = composer.N()
                        if (changedFirst || firstAction === empty) {
                            firstAction = NumberInputAction(number, lazyViewModel, 0)
                            composer.k0(firstAction)
                        }
                        val changedSecond = composer.j(lazyViewModel) or composer.h(number)
                        var secondAction = composer.N()
                        if (changedSecond || secondAction === empty) {
                            secondAction = NumberInputAction(number, lazyViewModel, 1)
                            composer.k0(secondAction)
                        }
                        // title and number go to the field together with the error state. The
                        // pattern from InputPatterns is passed near the end.
                        Widgets.textField(
                            null, title, number, null, 4, 0, hasError, errorText, false, 0L, null, 0L, 0L, 0L, null,
                            onValueChange as (Any?) -> Unit, false, false, 0, firstAction as (Any?) -> Unit, null,
                            secondAction as (Any?) -> Unit, null, null, pattern, null, 14, 0,
                            composer, 24576, 0, 1572864, 181894953,
                        )
                        Spacers.space(null, 0, 10, composer, 384, 3)
                        // The button width is scaledDp(130), and the button is aligned with
                        // p1.c_2.o through h7.a_2.v.
                        val buttonModifier = androidx.compose.foundation.layout.c_2.r(modifier, Dimens.scaledDp(130, composer))
                        val alignedModifier = h7.a_2.v(p1.c_2.o, buttonModifier)
                        // The submit lambda captures onSubmit, number and the Lazy holder, so a
                        // change to any of them rebuilds it. SubmitAction gets code 1.
                        val changedSubmit = composer.j(lazyViewModel) or composer.h(onSubmit) or composer.h(number)
                        var onButtonClick = composer.N()
                        if (changedSubmit || onButtonClick === empty) {
                            onButtonClick = SubmitAction(onSubmit, number, lazyViewModel, 1)
                            composer.k0(onButtonClick)
                        }
                        val label = buttonText
                        // The button text from scope is used twice: as AppButton's label and
                        // inside LabelLambda, which k1.h_2.d wraps with its own constant.
                        val content = k1.h_2.d(-1694628023, LabelLambda(label, 8), composer)
                        AppButton(
                            alignedModifier, label, onButtonClick as () -> Unit, null, null, 0.0f, 0.0f, false, null,
                            null, 0L, 0L, 0L, 0L, 0L, content, composer, 0, 196608, 32760,
                        )
                    } else {
                        composer.Z(608777336)
                    }
                    // Matches whichever Z call ran above, selected or not.
                    composer.q(false)
                    Spacers.space(null, 0, 13, composer, 384, 3)
                    // Matches the outer column begun first in this branch.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }
}
