/*
 * Draws one tappable favourite card, 176 by 72 scaled units with 10 dp rounded corners, whose
 * content is a FavouriteCardContent built from the item, its NFC flag, a palette and isActive.
 * Change bits for item, isActive and the click callback are merged into dirty, the body can be
 * skipped when none changed, and the group end registers FavouriteItemRestart with the same
 * arguments.
 */
package app.favourites.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import callbacks.ClickAction
import cardcontent.FavouriteCardContent
import material.Cards
import lambdas.ComposableLambdas
import dimens.Dimens
import favouritesdata.FavouriteEntry
import palettes.Palettes
import restart.FavouriteItemRestart
import themelists.ThemeLists
import kotlin.jvm.internal.Ref

fun FavouriteItemCard(
    index: Int,
    changed: Int,
    item: FavouriteEntry,
    composer: Composer,
    favouriteItemClick: () -> Unit,
    isActive: Boolean
) {
    composer.startRestartGroup(188691658)
    var dirty: Int
    if ((changed and 6) == 0) {
        // When the caller's bits for item are 0, composer.changed decides: 4 means changed, 2
        // means same; isActive and the callback use 32/16 and 2048/1024 the same way.
        dirty = (if (composer.changed(item)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(isActive)) 32 else 16
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedInstance(favouriteItemClick)) 2048 else 1024
    }
    val i3 = 0
    // 0x413 picks the three "same" bits and the 1 bit, so the body runs unless all three are
    // unchanged and the 1 bit is clear, that is unless the masked value equals 1042.
    if (composer.shouldExecute((dirty and 0x413) != 1042, dirty and 1)) {
        val isNFC = Ref.BooleanRef()

        val nfcFlag = item.nfcFlag
        // A null nfcFlag counts as not NFC; only the text "1" sets it.
        if ((nfcFlag ?: "") == "1") {
            isNFC.element = true
        }
        val list = Palettes.forFlag(isNFC.element)
        if (isActive) {
            val favourites = ThemeLists.favourites
        } else {
            val favourites = ThemeLists.favourites
        }
        val elevation = Cards.elevation(62, Dimens.scaled(1, composer))
        val cornerRadius = 10.dp
        val shape = RoundedCornerShape(cornerRadius)
        val clipped = Modifier.clip(RoundedCornerShape(cornerRadius))
        // Re-create the click handler only when the callback changed
        val i4 = if ((dirty and 0x1c00) == 2048) 1 else i3
        var onClick = composer.rememberedValue()
        // On first composition the slot is Composer.Empty, so a handler is created even if the
        // callback is unchanged.
        if (i4 != 0 || onClick == Composer.Empty) {
            onClick = ClickAction(favouriteItemClick, 4)
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        Cards.card(
            clipped
                .clickable(onClick = onClick as () -> Unit)
                .width(Dimens.scaled(176, composer))
                .height(Dimens.scaled(72, composer)),
            shape,
            null,
            elevation,
            null,
            ComposableLambdas.remember(
                -260687042,
                FavouriteCardContent(5, isNFC, list, item, isActive),
                composer
            ),
            composer,
            196608,
            20
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(FavouriteItemRestart(item, isActive, index, favouriteItemClick, changed))
}
