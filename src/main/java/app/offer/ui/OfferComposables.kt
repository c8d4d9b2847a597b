/*
 * Renders selection dropdowns and two small offer screen pieces with Compose. Each dropdown keeps
 * its own remembered expanded flag. Tapping the anchor toggles it, picking an item passes the item
 * text and its index to onValueSelected and closes the menu, and dismissing closes it with no
 * selection. The dropdowns never change the shown text themselves, so the caller must feed the
 * chosen value back through selectedValue. SelectionDropdown draws a custom clickable row with an
 * arrow image, while the three SelectionToggle variants attach a Material3 exposed menu to a
 * read-only outlined field and differ only in which inputs may be null and whether an error flag
 * exists.
 */
package app.offer.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.AccountViewModel
import androidx.compose.ui.window.Dialog
import app.dimens.scaledDp
import app.spacing.HorizontalSpacer
import app.ui.components.VerticalSpacer
import app.forms.AppText
import theme.DividerColor
import app.forms.TextComposables
import app.theme.DropdownBorderColor
import app.theme.DropdownTextColor
import app.theme.FieldBorderColor
import app.theme.MenuBackgroundColor
import app.theme.OfferTextColor
import com.telmetec.R

/**
 * Shows selectedValue in a fixed-height rounded box with a plain DropdownMenu below it. isError is
 * read while composing, so a caller that holds that state and sets it to true restyles the box on
 * the next recomposition. Passing null means the error border is never drawn.
 */
@Composable
@JvmName("SelectionDropdown")
fun SelectionDropdown(
    modifier: Modifier = Modifier,
    listRec: List<String>,
    onValueSelected: (String, Int) -> Unit,
    selectedValue: String,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    backgroundColor: Color = Color.White,
    borderColor: Color = DropdownBorderColor,
    textColor: Color = DropdownTextColor,
    isError: MutableState<Boolean>? = mutableStateOf(value = false),
    height: Dp = scaledDp(38)
) {
    // The open or closed flag belongs to this composable alone; the caller cannot open or close
    // the menu, and the flag starts closed again if the composable leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    // Clip, border and background all use this one shape, so their corners line up.
    val shape = RoundedCornerShape(10.dp)

    // The box height comes only from the height parameter, with a default of scaledDp(38), so the
    // content has to fit inside it.
    Column(
        modifier = Modifier
            .clip(shape)
            .fillMaxWidth()
            .animateContentSize()
            .height(height)
            // An error state draws the border in red
            .border(1.dp, if (isError != null && isError.value) Color.Red else borderColor, shape)
            .background(backgroundColor, shape)
    ) {
        // The whole inner row is the tap target, and each tap flips the flag, so tapping while the
        // menu is open closes it.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickable { expanded = !expanded },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Under SpaceBetween, this text group is pushed to the start and the arrow group to
            // the end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                HorizontalSpacer(10)
                // maxLines = 1 stops a long value from wrapping inside the fixed-height box.
                TextComposables.StyledText(
                    selectedValue,
                    textStyle,
                    textColor = textColor,
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )
            }
            // This spacer is a third child of the SpaceBetween row, so it takes part in the
            // spacing between the text group and the arrow group.
            HorizontalSpacer(5)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A fixed-size arrow image that shows the row opens a menu; it has no click
                // handler of its own, so taps fall through to the row.
                Image(
                    painter = painterResource(id = R.drawable.roaming_drop_arrow),
                    contentDescription = "",
                    modifier = Modifier
                        .width(scaledDp(10))
                        .height(scaledDp(6))
                )
                // The trailing spacer keeps the arrow away from the right edge of the box.
                HorizontalSpacer(17)
            }
        }
        // The caller's modifier styles the menu, not the field
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = modifier.background(MenuBackgroundColor, RectangleShape)
        ) {
            // index is the item's position in listRec, so duplicate labels can still be told apart
            // by the caller; an empty list opens an empty menu.
            listRec.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = { Text(item) },
                    onClick = {
                        onValueSelected(item, index)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * A read-only outlined field acts as the anchor of a Material3 exposed dropdown menu. A label of
 * null or the default empty string both show an empty label through orEmpty. isError is a plain
 * Boolean passed straight to the field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("SelectionToggleRow")
fun SelectionToggleRow(
    listRec: List<String>,
    onValueSelected: (String, Int) -> Unit,
    selectedValue: String,
    label: String? = "",
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    backgroundColor: Color = Color.White,
    borderColor: Color = FieldBorderColor,
    textColor: Color = DropdownTextColor,
    isError: Boolean = false
) {
    // Remembered per composition, as in SelectionDropdown; the caller cannot open the menu
    // directly.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Center
    ) {
        // onExpandedChange ignores the value it is given and just flips the flag, so each tap on
        // the anchor toggles the menu.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
            modifier = Modifier
        ) {
            // readOnly together with an empty onValueChange means typing cannot change the text;
            // only a menu choice sent back by the caller can. menuAnchor ties the menu's position
            // to this field. textColor is applied by copying it into textStyle.
            OutlinedTextField(
                value = selectedValue,
                onValueChange = {},
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                readOnly = true,
                textStyle = textStyle.copy(color = textColor),
                label = { Text(label.orEmpty()) },
                isError = isError,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = backgroundColor,
                    unfocusedContainerColor = backgroundColor,
                    focusedBorderColor = borderColor,
                    unfocusedBorderColor = borderColor
                )
            )
            // Dismissing the menu only closes it and does not call onValueSelected.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // Menu items use textStyle as passed, without the textColor override that the
                // field gets.
                listRec.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = { Text(item, style = textStyle) },
                        onClick = {
                            onValueSelected(item, index)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Same layout and behaviour as SelectionToggleRow, but list may be null, and label and isError
 * must always be given because they have no defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionToggle(
    list: List<String>?,
    onValueSelected: (String, Int) -> Unit,
    selectedValue: String,
    label: String?,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    backgroundColor: Color = Color.White,
    borderColor: Color = FieldBorderColor,
    textColor: Color = DropdownTextColor,
    isError: Boolean
) {
    // Local open or closed flag, as in the other dropdowns.
    var expanded by remember { mutableStateOf(false) }
    // The rounded background sits behind the outlined field.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Center
    ) {
        // Toggles on each anchor tap, whatever value the box reports.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
            modifier = Modifier
        ) {
            // Read-only field. Its value changes only when the caller passes a new selectedValue.
            OutlinedTextField(
                value = selectedValue,
                onValueChange = {},
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                readOnly = true,
                textStyle = textStyle.copy(color = textColor),
                label = { Text(label.orEmpty()) },
                isError = isError,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = backgroundColor,
                    unfocusedContainerColor = backgroundColor,
                    focusedBorderColor = borderColor,
                    unfocusedBorderColor = borderColor
                )
            )
            // Closing through dismiss makes no selection.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // A null list skips the loop through the safe call, so the menu opens empty
                // instead of failing.
                list?.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = { Text(item, style = textStyle) },
                        onClick = {
                            onValueSelected(item, index)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * A variant where selectedValue may also be null. It has no error parameter, so the field always
 * uses its normal, non-error look.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionToggleWithText(
    list: List<String>?,
    onValueSelected: (String, Int) -> Unit,
    selectedValue: String?,
    label: String? = "",
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    backgroundColor: Color = Color.White,
    borderColor: Color = FieldBorderColor,
    textColor: Color = DropdownTextColor
) {
    // Local open or closed flag, reset whenever this composable is composed fresh.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Center
    ) {
        // Each tap on the anchor flips the flag.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
            modifier = Modifier
        ) {
            // orEmpty shows a null selection as an empty field.
            OutlinedTextField(
                value = selectedValue.orEmpty(),
                onValueChange = {},
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                readOnly = true,
                textStyle = textStyle.copy(color = textColor),
                label = { Text(label.orEmpty()) },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = backgroundColor,
                    unfocusedContainerColor = backgroundColor,
                    focusedBorderColor = borderColor,
                    unfocusedBorderColor = borderColor
                )
            )
            // Dismissing closes the menu with no callback.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // Items are built only when list is not null; each one passes its text and
                // position to the caller.
                list?.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = { Text(item, style = textStyle) },
                        onClick = {
                            onValueSelected(item, index)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows a dialog while the view model's isDialogVisible is true. Dismissing the dialog and
 * pressing its button both call setConfirmed(false).
 */
@Composable
fun ShowConfirmDialog(state: AccountViewModel) {
    // Delegating with by reads the state's value, so this composable recomposes whenever
    // isDialogVisible changes.
    val shouldShowDialog by state.isDialogVisible

    if (shouldShowDialog) {
        // A tap outside the dialog or the back action triggers onDismissRequest, which reports the
        // same false result as the button.
        Dialog(
            onDismissRequest = { state.setConfirmed(false) }
        ) {
            // The button has a fixed width of 100.dp.
            OutlinedButton(
                onClick = { state.setConfirmed(false) },
                modifier = Modifier.width(100.dp)
            ) {
                Text(
                    text = "",
                    style = MaterialTheme.typography.labelMedium,
                    color = Color.Black
                )
            }
        }
    }
}

/**
 * Lays out one subscribed offer as a row: first at the start, then an optional icon and second at
 * the end, with a faint divider underneath.
 */
@Composable
fun OfferSubscribedCard(
    offerSubScribed: OfferSubscribed
) {
    // icon may be null. In that case the image is skipped, but the spacer after it is still added.
    val iconId = offerSubScribed.icon
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(18)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two halves share the padded row width in a 3:4 ratio. For example, if 324 units
            // remain, this text gets about 139 and the right group about 185.
            AppText(
                offerSubScribed.first,
                MaterialTheme.typography.bodySmall,
                modifier = Modifier.weight(3f),
                color = OfferTextColor,
                textAlign = TextAlign.Start
            )
            // Arrangement.End keeps the icon and second value against the right edge of their
            // share.
            Row(
                modifier = Modifier.weight(4f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only a non-null resource id is passed to painterResource.
                iconId?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier
                            .width(scaledDp(15))
                            .height(scaledDp(13))
                    )
                }
                HorizontalSpacer(3)
                // This text has no weight, so it takes its natural width within the right group.
                AppText(
                    offerSubScribed.second,
                    MaterialTheme.typography.bodySmall,
                    color = OfferTextColor,
                    textAlign = TextAlign.End
                )
            }
        }
        // Vertical gap between the offer row and its divider.
        VerticalSpacer(height = 10)
        // The divider is 0.3.dp tall, drawn in DividerColor at half opacity, and inset
        // horizontally by scaledDp(20), slightly more than the row's scaledDp(18) padding.
        HorizontalDivider(
            modifier = Modifier
                .height(0.3.dp)
                .fillMaxWidth()
                .padding(horizontal = scaledDp(20)),
            color = DividerColor.copy(alpha = 0.5f)
        )
    }
}
