/*
 * Renders one store's details as a card inside a caller's column: a header with a brand logo, then
 * the name, the address, an optional phone line and a collapsible timings section. The caller owns
 * three MutableState values. `expanded` is both flipped by the arrow button and read to decide
 * whether the timings panel is drawn, so it must outlive recomposition on the caller's side for
 * the toggle to stick. `subtitle` and `content` are read through `.value`, so changing them
 * recomposes the panel. The lazy `strings` is read only while the timings header is shown.
 */
package app.store.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import spacing.AppUtils
import app.forms.ComponentComposables
import app.language.LocalizedLabels
import app.serial.delta.StoreInfo
import app.theme.ColorTokens
import app.util4.AppHelpers
import com.telmetec.R

/**
 * Declared on ColumnScope, so it can only be called from a Column's content lambda. It uses no
 * ColumnScope member itself. The card never changes `highlighted`. It only reports taps through
 * `onClick` and draws the heart filled or outlined from whatever value the caller passes back in.
 */
@Composable
fun ColumnScope.StoreLocatorCard(
    phone: String,
    showActions: Boolean,
    expanded: MutableState<Boolean>,
    store: StoreInfo,
    onClick: () -> Unit,
    highlighted: Boolean,
    strings: Lazy<LocalizedLabels>,
    subtitle: MutableState<String>,
    content: MutableState<String>
) {
    // The outer column pads the card evenly on all four sides and stacks every section below
    // vertically.
    Column(
        modifier = Modifier
            .padding(AppHelpers.sdpToDp(17))
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `orEmpty` turns a null brand into an empty string and `lowercase` makes the match
            // case-insensitive. A mixed-case spelling of the matched name still picks the first
            // logo, while a null or any other brand falls to the else logo.
            val logoRes = when {
                store.brand.orEmpty().lowercase().let { it == "acmetel" } -> R.drawable.bridavex_logo
                else -> R.drawable.ptcl_logo
            }

            val paint = painterResource(id = logoRes)

            Image(
                painter = paint,
                contentDescription = "logo",
                modifier = Modifier
                    .height(AppHelpers.sdpToDp(13))
                    .width(AppHelpers.sdpToDp(32))
            )

            // The favourite button is drawn only when `showActions` is false. The timings header
            // below follows the same rule, so with true the card shows information only.
            // SpaceBetween pushes this button to the far edge, away from the logo.
            if (!showActions) {
                IconButton(
                    onClick = { onClick() },
                    modifier = Modifier.size(AppHelpers.sdpToDp(17))
                ) {
                    Icon(
                        imageVector = if (highlighted) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = null
                    )
                }
            }
        }

        // space
        AppUtils.Spacer(6)

        // Limiting the row to 70% of the width makes a long name wrap before it reaches the edge.
        // A null name renders as empty text rather than failing.
        Row(
            modifier = Modifier.fillMaxWidth(0.7f)
        ) {
            ComponentComposables.TEXT(
                text = store.name ?: "",
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Start
            )
        }

        // space
        AppUtils.Spacer(6)

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(id = R.drawable.location_parent),
                contentDescription = "location_parent",
                modifier = Modifier.size(AppHelpers.sdpToDp(13))
            )

            //space
            AppUtils.Spacer(4)

            // A null address shows as empty text, but the pin icon is still drawn beside it.
            ComponentComposables.TEXT(
                text = store.address ?: "",
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Start
            )
        }


        // Both the spacer and the phone row sit inside the check, so an empty phone string leaves
        // no extra gap above the timings.
        if (phone.isNotEmpty()) {
            AppUtils.Spacer(4)
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(
                    painter = painterResource(id = R.drawable.call_shop),
                    contentDescription = "phone_inner",
                    modifier = Modifier.size(AppHelpers.sdpToDp(13))
                )
                //space
                AppUtils.Spacer(4)

                ComponentComposables.TEXT(
                    text = phone,
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Start
                )
            }
        }

        AppUtils.Spacer(12)

        // The label text is looked up by key on every recomposition of this row. The first read of
        // `strings.value` initialises the Lazy.
        if (!showActions) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                ComponentComposables.TEXT(
                    text = strings.value.getLabel("STORE_LOCATOR_SCREEN_lbl_timings"),
                    style = MaterialTheme.typography.headlineSmall.copy(
                        fontSize = AppHelpers.sdpToSp(10)
                    )
                )

                // space
                AppUtils.Spacer(6)

                // The button only writes the caller's state. The arrow icon and the panel below
                // both read it back, so both switch together on the next recomposition. For
                // example, false shows a down arrow and no panel, and one tap gives an up arrow
                // with the panel.
                IconButton(
                    onClick = {
                        expanded.value = !expanded.value
                    },
                    modifier = Modifier.size(AppHelpers.sdpToDp(11))
                ) {
                    Icon(
                        imageVector = if (expanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        contentDescription = null
                    )
                }
            }

        }


        // The panel follows only the shared state, not `showActions`. If the caller passes true
        // while actions are shown, the panel appears with no arrow drawn to collapse it.
        val paint = expanded.value

        if (paint) {

            Column {
                AppUtils.Spacer(8)

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The rounded background is applied before `wrapContentSize`, so the chip is
                    // only as large as its content. The 5-unit spacers above, below and on each
                    // side pad the subtitle inside it.
                    Column(
                        modifier = Modifier
                            .background(ColorTokens.ChipBackground, RoundedCornerShape(AppHelpers.sdpToDp(5)))
                            .wrapContentSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        AppUtils.Spacer(5)
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            AppUtils.Spacer(5)

                            ComponentComposables.TEXT(
                                text = subtitle.value,
                                style = MaterialTheme.typography.headlineSmall.copy(
                                    fontSize = AppHelpers.sdpToSp(7)
                                ),
                                modifier = Modifier,
                                color = ColorTokens.ChipText
                            )

                            AppUtils.Spacer(5)
                        }
                        AppUtils.Spacer(5)
                    }
                }

                AppUtils.Spacer(5)

                // the timings are always laid out left to right
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // The direction override covers only this text. The rest of the card keeps the
                    // ambient layout direction, so in a right-to-left locale the rows above are
                    // laid out mirrored while this block is not.
                    ComponentComposables.TEXT(
                        text = content.value,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
