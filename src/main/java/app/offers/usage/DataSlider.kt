/*
 * Draws a row of labels, one per entry of an integer list, above a slider whose position maps onto
 * those entries. renderSlider emits nested layout nodes one by one: an outer box, a column, an
 * empty gap row and the label row. The slider starts at the selected entry's index times step.
 * IndexSelectionListener turns each new position back into an entry, writes it into the shared
 * selected box and forwards it to onValueChange. Afterwards a SliderRestartLambda holding the same
 * arguments is stored for later calls.
 */
package app.offers.usage

import androidx.compose.runtime.Composer
import unnamed.ComposeOutlines
import app.actions2.SliderRestartLambda
import kotlin.jvm.internal.Ref
import o2.k_2
import app.theme.ColorTokens
import app.rewards.model.o_2
import app.forms.ButtonHelperText
import app.paymentsuccess.SemanticsAndSerializerLambda as SemanticsLambda
import app.util4.AppHelpers
import c1.*
import d3.*
import z0.*
import w1.*
import z2.*
import androidx.compose.ui.graphics.Color

object DataSlider {

    /**
     * Takes the selectable values, the selected value, an optional units suffix for the labels and
     * two optional callbacks. The composer and changed come last, and changed is forwarded
     * unchanged to the restart lambda.
     */
    @JvmStatic
    fun renderSlider(
        dataList: List<Int>,
        value: Int,
        units: String?,
        onChangeFinished: (() -> Unit)?,
        onValueChange: ((Int) -> Unit)?,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(1598205784)
        // dirty starts from changed and adds one bit per argument, picked by the composer check on
        // that argument: 4 or 2 for dataList, 32 or 16 for value, 256 or 128 for units, 2048 or
        // 1024 for onChangeFinished, and 16384 or 8192 for onValueChange.
        val dirty = changed or (if (composer.j(dataList)) 4 else 2) or
                (if (composer.f(value)) 32 else 16) or
                (if (composer.h(units)) 256 else 128) or
                (if (composer.j(onChangeFinished)) 2048 else 1024) or
                (if (composer.j(onValueChange)) 16384 else 8192)
        // The body runs only when composer.Q returns true for the low bit of dirty and the masked
        // comparison; otherwise composer.T is called and nothing is emitted.
        if (composer.Q(dirty and 1, (dirty and 0x12493) != 74898)) {
            // selected is rebuilt from value on every call. The same box is handed to
            // IndexSelectionListener, so the listener's writes land in it and it serves as the
            // listener's fallback.
            val selected = Ref.IntRef()
            selected.element = value

            // step is the slider distance between neighbouring entries: with five values step is 1
            // / 4 = 0.25, so the third entry sits at 0.5.
            val step = 1f / (dataList.size - 1)

            // Outer box node
            val boxPolicy = i0.m_2.d(p1.c_2.a, false)
            // Every node below repeats this sequence: read composer.P and composer.n(), resolve
            // the modifier, call composer.d0(), then composer.m with the factory when composer.O
            // is true or composer.n0 otherwise, then apply policy, locals, hash and modifier
            // through c1.c_2.q.
            val boxHash = composer.P
            val boxLocals = composer.n()
            val modifier = o_2.b
            val boxModifier = p1.a_2.c(composer, modifier)
            val nodeFactory = k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = k_2.f
            c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
            val setLocals = k_2.e
            c1.c_2.q(composer, boxLocals, setLocals)
            val setHash = k_2.g
            if (composer.O || composer.N() != boxHash) {
                ComposeOutlines.updateCompositeKeyHash(boxHash, composer, boxHash, setHash)
            }
            val setModifier = k_2.d
            c1.c_2.q(composer, boxModifier, setModifier)

            // Column holding the label rows
            val columnModifier = androidx.compose.foundation.layout.b_2.m(modifier, 3f, 0.0f, 2)
            val columnAlignment = p1.c_2.n
            val columnPolicy = i0.q_2.a(i0.h_2.c, columnAlignment, composer, 48)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnNodeModifier = p1.a_2.c(composer, columnModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
            c1.c_2.q(composer, columnLocals, setLocals)
            if (composer.O || composer.N() != columnHash) {
                ComposeOutlines.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            c1.c_2.q(composer, columnNodeModifier, setModifier)

            // Empty top row used as a gap
            val gapRowModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                0.0f, 23f, 0.0f, 0.0f, 13
            )
            val rowArrangement = i0.h_2.g
            val rowAlignment = p1.c_2.j
            val gapRowPolicy = i0.k1_2.a(rowArrangement, rowAlignment, composer, 6)
            val gapRowHash = composer.P
            val gapRowLocals = composer.n()
            val gapRowNodeModifier = p1.a_2.c(composer, gapRowModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, gapRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, gapRowLocals, setLocals)
            if (composer.O || composer.N() != gapRowHash) {
                ComposeOutlines.updateCompositeKeyHash(gapRowHash, composer, gapRowHash, setHash)
            }
            c1.c_2.q(composer, gapRowNodeModifier, setModifier)
            composer.q(true)

            // Row of value labels
            val labelsRowModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                0.0f, AppHelpers.dimen(3, composer), 0.0f, 0.0f, 13
            )
            val labelsRowPolicy = i0.k1_2.a(rowArrangement, rowAlignment, composer, 6)
            val labelsRowHash = composer.P
            val labelsRowLocals = composer.n()
            val labelsRowNodeModifier = p1.a_2.c(composer, labelsRowModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, labelsRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, labelsRowLocals, setLocals)
            if (composer.O || composer.N() != labelsRowHash) {
                ComposeOutlines.updateCompositeKeyHash(labelsRowHash, composer, labelsRowHash, setHash)
            }
            c1.c_2.q(composer, labelsRowNodeModifier, setModifier)
            composer.Z(-1986333482)
            // Labels follow list order; an entry listed twice gets two labels, and both take the
            // selected style when it equals selected.
            for (value2 in dataList) {
                // Units follow after a space unless null or blank: 5 with "GB" gives "5 GB", and 5
                // with null or "  " gives just "5".
                val rawStr = if (units.isNullOrBlank()) value2.toString() else value2.toString() + " " + units
                // The selected value is drawn with the heavier font weight
                val style = z2.m0_2.a(
                    (composer.l(z0.qc_2.a) as z0.pc).f, 0L, 0L,
                    if (value2 == selected.element) d3.u_2.J else d3.u_2.H,
                    null, 0L, 0, 0L, null, 16777211
                )
                val color = Color.d
                ButtonHelperText.Text(
                    rawStr, style,
                    androidx.compose.foundation.layout.b_2.o(
                        modifier, AppHelpers.dimen(5, composer), AppHelpers.dimen(10, composer), 0.0f, 0.0f, 12
                    ),
                    color, null, 0, 0L, 0, 0, 0, composer, 3072, 1008
                )
            }
            z0.j0_2.d(composer, false, true, true)

            // indexOf finds the first matching entry, so with values [1, 2, 5, 10, 20] and
            // selected 5 the slider starts at 2 * 0.25 = 0.5.
            val sliderValue = dataList.indexOf(selected.element) * step
            // SliderDefaults.colors with the thumb, active track and inactive track colours given
            val colors = runtime.composeValue(composer) {
                androidx.compose.material3.SliderDefaults.colors(
                    thumbColor = ColorTokens.thumbColor,
                    activeTrackColor = ColorTokens.trackColor,
                    inactiveTrackColor = ColorTokens.trackColor,
                )
            }
            // When composer.N() returns c1.m_2.a, a new SemanticsLambda(25) is created and passed
            // to composer.k0; any other returned object is reused as the semantics lambda.
            var semantics = composer.N()
            if (semantics === c1.m_2.a) {
                semantics = SemanticsLambda(25)
                composer.k0(semantics)
            }
            val sliderModifier = w2.n_2.a(modifier, false, semantics as (Any?) -> Unit)
            val indexListener = IndexSelectionListener(step, selected, dataList, onValueChange)
            // material3 Slider(value, onValueChange, modifier, enabled, onValueChangeFinished, colors,
            // interactionSource, steps, thumb, track, valueRange) under its R8 name z9_2.c; the false
            // and nulls R8 passed were defaulted slots, so those keep the library's defaults.
            runtime.compose(composer) {
                // No valueRange or steps are passed, so the slider uses the library's default 0 to
                // 1 range and moves continuously; rounding to an entry happens only in
                // indexListener.
                androidx.compose.material3.Slider(
                    value = sliderValue,
                    onValueChange = indexListener,
                    modifier = sliderModifier,
                    onValueChangeFinished = onChangeFinished,
                    colors = colors,
                    thumb = UsageComposables.sliderThumb,
                )
            }
            composer.q(true)
        } else {
            composer.T()
        }

        // The object from composer.u(), when non-null, gets a SliderRestartLambda with all
        // original arguments and the caller's changed, not dirty.
        val w = composer.u()
        if (w != null) {
            w.d = SliderRestartLambda(dataList, value, units, onChangeFinished, onValueChange, changed)
        }
    }
}
