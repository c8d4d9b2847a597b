/*
 * Draws a city picker: a full-width field with a border that switches to the error colour while
 * highlighted is set, an optional error row with an icon and a hint, and a dropdown menu opened
 * through expanded. It is invoked as a three-argument function with an s4_2 scope, a Composer and
 * an Int of flags. It reads selectedText for the field value and expanded for the menu. It passes
 * both, together with options and onSelect, to a DropdownOptions of kind 0 or 1 that lists the
 * entries. The kind value picks the handler classes, group keys and hint source used on each path,
 * so the field and its option list follow the same variant.
 */
package app.actions5

import app.offers5.BooleanToggleAction
import androidx.compose.runtime.MutableState
import com.telmetec.R
import dropdown.DropdownDismissAction
import fields.TextChangeHandler
import app.forms.TextComposables
import app.feature.help.RewardTask
import input.ValueChangeHandler
import app.language.LocalizedLabels
import app.store.ui.StateBoundLambda
import theme.AppColors
import unnamed.ComposeOutlines
import app.util4.AppHelpers
import app.spacing.SpacerComposables
import z0.j7_2
import z0.pc
import z0.qc_2
import z0.r7_2
import z0.s4_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The two MutableState fields are handed by reference to the handlers and to the DropdownOptions
 * built below, so all of them hold the same selectedText and expanded objects.
 */
class CityDropdownBox(
    val highlighted: Boolean,
    val selectedText: MutableState<String>,
    val strings: Lazy<LocalizedLabels>,
    val expanded: MutableState<Boolean>,
    val options: List<Any>?,
    val onSelect: Function1<Any, Unit>,
    val kind: Int   // 0 shows a fixed error text, any other value a localized one
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The receiver must be an s4_2, composerArg a Composer and changedArg an Int; any other type
     * throws ClassCastException at the casts. The result is always Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = receiver as s4_2
        val composer = composerArg as Composer
        var flags = changedArg as Int

        // When neither 0x4 nor 0x2 is set yet, the scope is checked (h while bit 0x8 is clear, j
        // otherwise), and 0x4 is added on true or 0x2 on false; flags 0 with h returning true
        // becomes 4.
        if (flags and 0x6 == 0) {
            flags = flags or (if (flags and 0x8 == 0) {
                composer.h(scope)
            } else {
                composer.j(scope)
            }).let { if (it) 0x4 else 0x2 }
        }

        // Q gets bit 0x1 and whether the bits under mask 0x13 differ from 0x12. With flags 4 the
        // masked value is 0x4, so the second argument is true; with flags 0x12 it is false, and
        // only T runs.
        if (composer.Q(flags and 0x1, flags and 0x13 != 0x12)) {
            // Column holding the text field, the spacer and the optional error row
            val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.n()
            val modifier = p1.o_2.b
            val materialized = p1.a_2.c(composer, modifier)
            val constructor = o2.k_2.b
            // The steps d0, then m with the constructor or n0 depending on O, then the q calls for
            // policy, local map, key hash and modifier are repeated in the same order for the
            // error row below.
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = o2.k_2.e
            c1.c_2.q(composer, localMap, setLocalMap)
            val setKeyHash = o2.k_2.g
            // The key hash is written only when O is set or N() returns something other than
            // keyHash, so an unchanged hash is not written again.
            if (composer.O || composer.N() != keyHash) {
                ComposeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, materialized, setModifier)

            val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val borderWidth = 1f
            // menuAnchor is called on the s4_2 scope, which is why the modifier is built inside
            // with(scope). The border is 1 wide, with corners from 8 sdp.
            val fieldModifier = with(scope) {
                sa.f_2.m(
                    fullWidth,
                    borderWidth,
                    if (highlighted) AppColors.errorBorder else AppColors.defaultBorder,
                    q0.f_2.b(AppHelpers.sdpToDp(8, composer))
                ).menuAnchor()
            }
            val value = selectedText.value as String
            val transparent = Color.j
            val colors = j7_2.c(
                0L, 0L, 0L, 0L, 0L,
                transparent, transparent, transparent, transparent,
                composer, 2147469247
            )
            val shape = q0.f_2.b(10)
            val typography = qc_2.a
            val textStyle = z2.m0_2.a(
                (composer.l(typography) as pc).k,
                0L, 0L, null, null, 0L, 5, 0L, null, 16744447
            )
            // The change handler is created only when N() returns the c1.m_2.a marker and is then
            // passed to k0. On later passes, whatever N() returns is used unchanged, because
            // nothing else is checked.
            var onValueChange = composer.N()
            if (onValueChange == c1.m_2.a) {
                onValueChange = if (kind == 0) ValueChangeHandler(21) else TextChangeHandler(8)
                composer.k0(onValueChange)
            }

            // highlighted is passed here as well as being used for the border colour. The two
            // k1.h_2.d lambdas wrap a RewardTask over strings and a StateBoundLambda over
            // expanded, with group keys and tag numbers picked by kind.
            r7_2.b(
                value,
                onValueChange as Function1<*, *>,
                fieldModifier,
                false,
                true,
                textStyle,
                null,
                k1.h_2.d(
                    if (kind == 0) 2037880089 else 1293194817,
                    RewardTask(strings, if (kind == 0) 14 else 23),
                    composer
                ),
                null,
                k1.h_2.d(
                    if (kind == 0) -1448234793 else 597815875,
                    StateBoundLambda(expanded, if (kind == 0) 6 else 8),
                    composer
                ),
                highlighted,
                null, null, null,
                false, 0, 0,
                shape,
                colors,
                composer,
                817913904, 0, 0, 2088264
            )

            SpacerComposables.Spacer(null, 0, 3, composer, 384, 3)

            // The error row exists only while highlighted is true. Both branches open a group
            // through Z with keys picked by kind, so the highlighted and plain cases never share a
            // key.
            if (highlighted) {
                composer.Z(if (kind == 0) -1399255251 else -1250557888)
                // Error row: icon followed by the hint text
                val rowPolicy = i0.k1_2.a(i0.h_2.i(AppHelpers.sdpToDp(4, composer)), p1.c_2.k, composer, 48)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.n()
                val rowModifier = p1.a_2.c(composer, modifier)
                composer.d0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                c1.c_2.q(composer, rowLocalMap, setLocalMap)
                if (composer.O || composer.N() != rowKeyHash) {
                    ComposeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, rowModifier, setModifier)
                yp.c_2.f(
                    yp.c_2.G(R.drawable.erroricon, composer, 0),
                    "error",
                    androidx.compose.foundation.layout.c_2.n(modifier, AppHelpers.sdpToDp(10, composer)),
                    null, null, 0.0f, null,
                    composer, 48, 120
                )
                // The else path reads strings.value, so the Lazy LocalizedLabels is initialised on
                // first access only when a non-zero kind shows the error row.
                if (kind == 0) {
                    TextComposables.text(
                        "Please Select City",
                        (composer.l(typography) as pc).l,
                        modifier,
                        AppColors.errorText,
                        null, 0, 0L, 0, 0, 0,
                        composer, 3462, 1008
                    )
                } else {
                    TextComposables.text(
                        strings.value.getLabel("CHECKOUT_SCREEN_lbl_select_city"),
                        (composer.l(typography) as pc).l,
                        modifier,
                        AppColors.errorText,
                        null, 0, 0L, 0, 0, 0,
                        composer, 3456, 1008
                    )
                }
                composer.q(true)
            } else {
                composer.Z(if (kind == 0) -1404760510 else -1256125240)
            }
            // These run after either branch; only the highlighted branch makes the extra q(true)
            // call before them, for its row.
            composer.q(false)
            composer.q(true)

            val isExpanded = expanded.value as Boolean
            // Like onValueChange, the dismiss action is created only on the marker and reused
            // afterwards, so it keeps the expanded object it was first built with.
            var onDismiss = composer.N()
            if (onDismiss == c1.m_2.a) {
                onDismiss = if (kind == 0) DropdownDismissAction(expanded, 17) else BooleanToggleAction(expanded, 5)
                composer.k0(onDismiss)
            }
            // The content is a DropdownOptions of kind 0 or 1, whose list path casts each option
            // to CityItem, so a non-null options list must hold only CityItem entries. The final
            // argument is 6 plus flag bits shifted left by 3 into mask 0x70; with flags 4 that is
            // 6 or 32, giving 38.
            scope.a(
                isExpanded,
                onDismiss as Function0<*>,
                androidx.compose.foundation.a_2.b(modifier, Color.f, w1.h0_2.a),
                null,
                false,
                null,
                0L,
                0.0f,
                0.0f,
                k1.h_2.d(
                    if (kind == 0) -1643165208 else -1150059694,
                    DropdownOptions(options, onSelect, selectedText, expanded, if (kind == 0) 0 else 1),
                    composer
                ),
                composer,
                432,
                6 or (flags shl 3 and 0x70)
            )
        } else {
            composer.T()
        }

        return Unit
    }
}
