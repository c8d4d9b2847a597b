/*
 * Holds twenty values in an object that can be called as column content taking a ColumnScope, a
 * Composer and an Int. The values are fixed at construction. Each call passes them unchanged to
 * SubscribeWrapperContent, so one instance sends the same arguments on every run.
 */
package work.space.superapp.presentation.activities.user.subscribebalanceoffer

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import shared.InlineDensity
import shared.SubscribeWrapperContent

import work.space.superapp.data.common.languages.Translations
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity

// Captures the subscribe wrapper state and forwards it to the column content composable.
class SubscribeWrapperLambda(
    val title: String,
    val ref: Ref.ObjectRef<*>,
    val subtitle: String,
    val description: String,
    val translations: Translations,
    val flag: Boolean,
    val offer: OfferInnerItemEntity,
    val price: String,
    val density: InlineDensity,
    val context: Context,
    val enabled: Boolean,
    val label: String,
    val width: Long,
    val height: Long,
    val selected: Boolean,
    val text1: String,
    val text2: String,
    val tooltipState: TooltipState,
    val scope: CoroutineScope,
    val text3: String
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Adds no logic of its own, so what appears depends entirely on SubscribeWrapperContent.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Arguments go out in constructor order, then columnScope, composer and changed.
        // SubscribeWrapperContent must take them in this exact order, because neighbouring values
        // share types (String, Boolean, Long) and a swap would still compile.
        SubscribeWrapperContent(
            title, ref, subtitle, description, translations, flag, offer, price, density, context, enabled,
            label, width, height, selected, text1, text2, tooltipState, scope, text3, columnScope, composer, changed
        )
    }
}
