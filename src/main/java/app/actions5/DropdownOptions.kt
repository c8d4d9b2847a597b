/*
 * Renders dropdown content in three variants chosen by kind. Kinds 0 and 1 list CityItem entries
 * inside a group opened with Z, and kind 2 lists DropdownItem entries without a group. Any other
 * kind draws a text field plus a menu whose content is another DropdownOptions of kind 2. Each
 * option pairs a content lambda with a click action built from the item, onItemSelected and the
 * shared selectedText and expanded states. Clicks therefore act on the same state objects that the
 * field and menu read. The four-argument constructor fixes kind at 3, which lands in the
 * field-and-menu branch.
 */
package app.actions5

import app.offers5.BooleanToggleAction
import androidx.compose.runtime.MutableState
import cities.CityItem
import fields.TextChangeHandler
import labels.ScopeLabels
import menu.ItemLabel
import options.DropdownItem
import selection.ItemSelectAction
import app.store.ui.StateBoundLambda
import theme.AppColors
import z0.j7_2
import z0.r7_2
import z0.s4_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import c1.*
import w1.*
import androidx.compose.ui.graphics.Color

class DropdownOptions : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed at construction, so one instance always renders the same variant. It also decides
     * which receiver type invoke expects: ColumnScope for 0 to 2, s4_2 otherwise.
     */
    val kind: Int
    val items: List<Any>?
    val onItemSelected: Function1<Any, Unit>
    val selectedText: MutableState<String>
    val expanded: MutableState<Boolean>

    /**
     * Shorthand for the field-and-menu variant; the arguments are reordered into the primary form
     * with kind 3.
     */
    constructor(
        selectedText: MutableState<String>,
        expanded: MutableState<Boolean>,
        items: List<Any>?,
        onItemSelected: Function1<Any, Unit>
    ) : this(items, onItemSelected, selectedText, expanded, 3)

    constructor(
        items: List<Any>?,
        onItemSelected: Function1<Any, Unit>,
        selectedText: MutableState<String>,
        expanded: MutableState<Boolean>,
        kind: Int
    ) {
        this.kind = kind
        this.items = items
        this.onItemSelected = onItemSelected
        this.selectedText = selectedText
        this.expanded = expanded
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val items = items
        return when (kind) {
            0, 1 -> {
                val scope = receiver as ColumnScope
                val composer = composerArg as Composer
                val flags = changedArg as Int

                // Masks here are 1 and 0x11: flags 0x10 makes the second argument false, while
                // flags 0 or 1 makes it true. On a false result from Q, only T runs.
                if (composer.Q(flags and 1, flags and 0x11 != 0x10)) {
                    // A null list still opens a group, with a key one lower than the non-null
                    // case, and draws no entries.
                    if (items == null) {
                        composer.Z(if (kind == 0) -1792395646 else -474180361)
                    } else {
                        composer.Z(if (kind == 0) -1792395645 else -474180360)

                        for (entry in items) {
                            // Each entry must be a CityItem; any other type throws
                            // ClassCastException.
                            val item = entry as CityItem
                            // ComposableOption receives kind as well, so the content lambda
                            // follows the same variant as the list.
                            val content = k1.h_2.d(
                                if (kind == 0) 461917724 else -316998242,
                                ComposableOption(item, kind),
                                composer
                            )

                            // Kotlin's or on Booleans does not short-circuit, so h runs for both
                            // the item and onItemSelected on every pass. This keeps the number and
                            // order of composer calls the same whatever the first result is.
                            val changedItem = composer.h(item)
                            val changedFn = changedItem or composer.h(onItemSelected)
                            var rememberedValue = composer.N()
                            // The click action is rebuilt when either check returns true or N()
                            // gives the c1.m_2.a marker. selectedText and expanded are not
                            // checked, so only a new item or callback causes a rebuild.
                            if (changedFn || rememberedValue == c1.m_2.a) {
                                rememberedValue = ItemClickAction(
                                    item,
                                    onItemSelected,
                                    selectedText,
                                    expanded,
                                    kind
                                )
                                composer.k0(rememberedValue)
                            }

                            // One content lambda and one click action are emitted per entry, in
                            // list order.
                            z0.m_2.b(
                                content,
                                rememberedValue as () -> Unit,
                                null,
                                false,
                                null,
                                null,
                                composer,
                                0x6
                            )
                        }
                    }
                    // Reached on both the null and non-null paths, after the Z call made on each.
                    composer.q(false)
                } else {
                    composer.T()
                }
                Unit
            }

            // Plain option list, rendered without a replace group
            2 -> {
                val scope = receiver as ColumnScope
                val composer = composerArg as Composer
                val flags = changedArg as Int

                if (composer.Q(flags and 1, flags and 0x11 != 0x10)) {
                    // This cast needs items to be non-null, and each entry must be a DropdownItem.
                    for (entry in items as List<Any>) {
                        val item = entry as DropdownItem
                        // ItemLabel and ItemSelectAction use the fixed tags 0x12 and 0x17 rather
                        // than tags picked by kind.
                        val content = k1.h_2.d(718999921, ItemLabel(item, 0x12), composer)

                        // The non-short-circuit or keeps both h calls on every pass, as in the
                        // CityItem path.
                        val changedFn = composer.h(item) or composer.h(onItemSelected)
                        var rememberedValue = composer.N()
                        if (changedFn || rememberedValue == c1.m_2.a) {
                            rememberedValue = ItemSelectAction(
                                item,
                                onItemSelected,
                                selectedText,
                                expanded,
                                0x17
                            )
                            composer.k0(rememberedValue)
                        }

                        z0.m_2.b(
                            content,
                            rememberedValue as () -> Unit,
                            null,
                            false,
                            null,
                            null,
                            composer,
                            0x6
                        )
                    }
                } else {
                    composer.T()
                }
                Unit
            }

            else -> {
                // The receiver here is an s4_2 scope, unlike the ColumnScope scope used by the list
                // kinds.
                val scope = receiver as s4_2
                val composer = composerArg as Composer
                var flags = changedArg as Int

                // Same flag setup as CityDropdownBox: flags 8 with j returning false gets 0x2
                // added and becomes 10.
                if (flags and 0x6 == 0) {
                    flags = flags or (if (flags and 0x8 == 0) {
                        composer.h(scope)
                    } else {
                        composer.j(scope)
                    }).let { if (it) 0x4 else 0x2 }
                }

                if (composer.Q(flags and 0x1, flags and 0x13 != 0x12)) {
                    val modifier = p1.o_2.b
                    // The field fills the width and is anchored through menuAnchor on the s4_2
                    // scope.
                    val fieldModifier = with(scope) { androidx.compose.foundation.layout.c_2.d(modifier, 1.0f).menuAnchor() }
                    val value = selectedText.value as String
                    val transparent = Color.j
                    val fieldColor = AppColors.fieldColor
                    // Transparent fills two colour slots, and fieldColor.value, converted to Long,
                    // fills two others.
                    val colors = j7_2.c(
                        0L, 0L, 0L, transparent, transparent, 0L, fieldColor.value.toLong(), fieldColor.value.toLong(), 0L,
                        composer, 2147477455
                    )
                    val shape = q0.f_2.b(10f)
                    val textStyle = z2.m0_2(0L, 0L, null, null, null, 0L, 5, 0L, 16744447)

                    // Created once on the marker and never rebuilt, because no input is checked.
                    var onValueChange = composer.N()
                    if (onValueChange == c1.m_2.a) {
                        onValueChange = TextChangeHandler(13)
                        composer.k0(onValueChange)
                    }
                    // The trailing icon wraps expanded, the same state that the menu below reads.
                    val trailingIcon = k1.h_2.d(-40367983, StateBoundLambda(expanded, 10), composer)

                    // ScopeLabels.label fills the slot that CityDropdownBox leaves null, and false
                    // stands where CityDropdownBox passes highlighted.
                    r7_2.b(
                        value,
                        onValueChange as Function1<*, *>,
                        fieldModifier,
                        false,
                        true,
                        textStyle,
                        ScopeLabels.label,
                        null,
                        null,
                        trailingIcon,
                        false,
                        null, null, null,
                        false, 0, 0,
                        shape,
                        colors,
                        composer,
                        806903856, 0, 0, 2096520
                    )

                    val isExpanded = expanded.value as Boolean
                    // The dismiss action is created only on the marker and holds the same expanded
                    // object for as long as it is reused.
                    var rememberedValue = composer.N()
                    if (rememberedValue == c1.m_2.a) {
                        rememberedValue = BooleanToggleAction(expanded, 8)
                        composer.k0(rememberedValue)
                    }

                    // The content is a new DropdownOptions of kind 2 that shares items,
                    // onItemSelected and both states, so the non-null and DropdownItem rules of
                    // kind 2 apply to this instance's list. 0x1B0 equals 432, the value
                    // CityDropdownBox passes.
                    scope.a(
                        isExpanded,
                        rememberedValue as Function0<Unit>,
                        androidx.compose.foundation.a_2.b(modifier, Color.f, w1.h0_2.a),
                        null,
                        false,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        k1.h_2.d(-146037544, DropdownOptions(
                            items,
                            onItemSelected,
                            selectedText,
                            expanded,
                            0x2
                        ), composer),
                        composer,
                        0x1B0,
                        0x6 or (flags shl 3 and 112)
                    )
                } else {
                    composer.T()
                }
                Unit
            }
        }
    }
}

/**
 * material3's ExposedDropdownMenuBoxScope.ExposedDropdownMenu in compiled form, under the R8 name this file calls:
 * (expanded, onDismissRequest, modifier, scrollState, matchTextFieldWidth, shape, containerColor, tonalElevation,
 * shadowElevation, content, composer, changed, changed1). The slots this file leaves at null, 0 or false take the
 * library's defaults.
 */
private fun s4_2.a(
    expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier, scrollState: Any?, matchTextFieldWidth: Boolean,
    shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any,
    composer: Composer, changed: Int, changed1: Int,
) = runtime.compose(composer) {
    ExposedDropdownMenu(expanded, onDismissRequest, modifier, content = content as @Composable ColumnScope.() -> Unit)
}
