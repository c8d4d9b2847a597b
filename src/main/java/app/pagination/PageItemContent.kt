/*
 * Draws one pill-shaped page-number button inside a lazy list item. The class holds the page
 * numbers, the selected page and a click callback. Its invoke is called once for each item
 * position, looks up that position's page number and draws the button for it. The selected page
 * gets its own background and border colors.
 */
package app.pagination

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dimens.Dimens
import app.theme.ColorTokens

class PageItemContent(
	val indices: ArrayList<*>,
	val selectedIndex: Int,
	val onItemClick: (Int) -> Unit
) {
	@Composable
	operator fun invoke(
		scope: LazyItemScope,
		item: Int
	) {
		// Elements of indices are untyped, so each one is cast to Int here and a non-Int element
		// throws ClassCastException.
		val index = indices[item] as Int
		val vertical = Dimens.sdpToDp(3)
		val horizontal = Dimens.sdpToDp(5)
		val itemModifier = Modifier.padding(horizontal = horizontal, vertical = vertical)
		Column(
			modifier = itemModifier
		) {
			// The page equal to selectedIndex gets the selected colors. Every other page uses the
			// neutral token for both fill and border, so its border blends into the fill.
			val buttonColors = ButtonDefaults.buttonColors(
				if (index == selectedIndex) ColorTokens.selectedBackground else ColorTokens.neutral
			)
			// A corner size of 100 means 100 percent, which rounds the button into a pill or a
			// circle.
			val roundedShape = RoundedCornerShape(100)
			val buttonBorder = BorderStroke(
				1.dp,
				if (index == selectedIndex) ColorTokens.selectedBorder else ColorTokens.neutral
			)
			// Pages from 100 on need a wider button
			val buttonModifier = Modifier
				.height(Dimens.sdpToDp(26))
				.width(if (index < 100) Dimens.sdpToDp(26) else Dimens.sdpToDp(30))
			// The callback gets the page number, not the item position. For example, item 0 with
			// indices [4, 5, 6] reports 4.
			Button(
				onClick = { onItemClick(index) },
				modifier = buttonModifier,
				shape = roundedShape,
				colors = buttonColors,
				border = buttonBorder
			) {
				Text(text = index.toString())
			}
		}
	}
}
