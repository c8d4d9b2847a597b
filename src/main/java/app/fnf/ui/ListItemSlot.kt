/*
 * Supplies three-argument content lambdas that take a slot value, a Composer and a changed mask,
 * choosing a branch by kind; kind 0 is the one FnfScreens.screen passes. The body branch calls
 * topSection and then numberList with the padding applied to its modifier. The other branch reads
 * the loader's cardInfo and calls addNumberCard.
 */
package app.fnf.ui

import app.daldarix.DaldaRixComponents
import app.refresh.PageLoader
import app.theme.AppColors
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import app.rewards.model.o_2
import graphics.matrix.h0_2
import app.util4.c5_2
import c1.*
import androidx.compose.foundation.lazy.LazyItemScope

// Content slots: 0 fills the scaffold body, any other kind draws the add-number card item.
class ListItemSlot(
    val viewModel: PageLoader,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // h is consulted only when bits 1 and 2 of changed are both clear, adding 4 or 2;
                // changed 0 with h false becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(padding)) 4 else 2)
                }
                // 0x13 is 19; the masked value equals 18 when bits 1 and 4 are set and bit 0 is
                // clear, e.g. 2 | 16, making Q's second argument false.
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    DaldaRixComponents.topSection(viewModel, composer, 0)
                    FnfScreens.numberList(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.b_2.j(o_2.b, padding),
                            AppColors.screenBackground.value.toLong(), h0_2.a,
                        ),
                        composer, 0,
                    )
                } else {
                    composer.T()
                }
            }
            else -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Here 0x11 keeps bits 0 and 4; a masked 16 gives Q a false second argument.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val vm = viewModel
                    // cardInfo.value may be null; addNumberCard takes a nullable CardInfo, and the
                    // card height comes from c5_2.t(73).
                    val info = vm.cardInfo.value
                    val height = c5_2.t(73, composer)
                    FnfScreens.addNumberCard(vm, info, androidx.compose.foundation.layout.c_2.f(o_2.b, height), composer, 0)
                } else {
                    composer.T()
                }
            }
        }
    }
}
