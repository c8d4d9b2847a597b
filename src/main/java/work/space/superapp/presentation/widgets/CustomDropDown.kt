/*
 * Shows a read-only outlined field holding one chosen string from a list; tapping it opens a menu
 * of every entry, and picking one stores it, closes the menu and passes it to the callback. The
 * open flag and the chosen text are both local remembered state, so the caller learns of a choice
 * only through the callback and cannot set the shown value from outside. The trailing arrow icon
 * follows the open flag.
 */
package work.space.superapp.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ir.kaaveh.sdpcompose.sdp

import work.space.superapp.R
import work.space.superapp.theme.cardBorderColor
import work.space.superapp.theme.mainGrayColor

/**
 * The list must hold at least one entry, since the first entry seeds the selection and indexing an
 * empty list throws. The callback defaults to doing nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomDropDown(
    list: List<String>,
    function: (text: String) -> Unit = {}
) {
    /* -------------------- State -------------------- */
    var expanded by remember {
        // The menu starts closed. The box's expand handler flips this flag, and the field's arrow
        // reads it.
        mutableStateOf(false)
    }
    // The remember block takes no key, so the first entry is read only once, when this call first
    // enters composition. A list passed in later does not reset the shown text.
    var selectedText by remember {
        mutableStateOf(list[0])
    }

    // The full-width box centres the dropdown, and the field inside also fills that width.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        /* -------------------- UI -------------------- */
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
            modifier = Modifier

        ) {
            /* -------------------- Text Field -------------------- */
            OutlinedTextField(
                value = selectedText,
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(MenuAnchorType.PrimaryNotEditable),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = cardBorderColor,
                    unfocusedBorderColor = cardBorderColor,
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White
                ),
                readOnly = true,
                textStyle = TextStyle(textAlign = TextAlign.Start),
                trailingIcon = {
                    if (expanded) {
                        // An up arrow shows while the menu is open and a down arrow while it is
                        // closed. Both are sized in sdp units from the imported library.
                        Icon(
                            painter = painterResource(id = R.drawable.up_arrow),
                            contentDescription = "Up Arrow",
                            modifier = Modifier.size(10.sdp),
                            tint = mainGrayColor
                        )
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.down_arrow),
                            contentDescription = "Down Arrow",
                            modifier = Modifier.size(10.sdp),
                            tint = mainGrayColor
                        )
                    }
                }, label = {},
                shape = RoundedCornerShape(10.dp)
            )

            // Tapping outside only closes the menu and leaves the current selection unchanged.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.background(Color.White)
            ) {
                // Entries appear in list order, and duplicates become separate items with the same
                // text. A click updates the shown text and closes the menu before the callback
                // runs.
                list.forEach { item ->
                    DropdownMenuItem(
                        text = { CustomText(text = item, style = MaterialTheme.typography.bodyMedium) },
                        onClick = {
                            selectedText = item
                            expanded = false
                            function(item)
                        }
                    )
                }
            }
        }
    }
}
