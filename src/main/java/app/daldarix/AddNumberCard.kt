/*
 * Draws the add-number card and shows the contact picker when needed. Calling the instance lays
 * out the card in a column anchored to the bottom of the available space: an icon, a heading and
 * hint, a phone field bound to the view model, a contact-picker button and an add button. A close
 * button sits over the top-end corner and resets the card through ClearFieldsLambda. The shared
 * pickerState flag is set by the picker button and cleared by the picker's callback. That callback
 * then hands the chosen contact and the labels to the view model.
 */
package app.daldarix

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import spacing.VerticalSpacer
import app.dimens.scaledDp
import app.dimens.scaledSp
import components.AppButton
import app.forms.AppText
import components.AppTextField
import app.forms.ValidationPatterns
import app.contacts.ContactPicker
import app.language.LocalizedLabels
import app.refresh.ContactViewModel
import app.refresh.onAddNumber
import work.space.superapp.theme.cardBorderColor
import work.space.superapp.theme.white
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The constructor values are kept for the card's lifetime. pickerState is a MutableState, so the
 * button and the picker callback share one flag, and reading it inside invoke makes this
 * composable recompose when it changes.
 */
class AddNumberCard(
    private val viewModel: ContactViewModel,
    private val stringsLazy: Lazy<LocalizedLabels>,
    private val scope: CoroutineScope,
    private val textColor: Color,
    private val pickerState: MutableState<Boolean>
) {
    /**
     * The invoke operator lets the card be called like a composable function. A single call emits
     * the card layout and, while the flag is true, the picker as well.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // This Box fills the parent so that the inner column can align itself to the bottom
        // center.
        Box(Modifier.fillMaxSize().fillMaxWidth()) {
            Column(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Bottom
            ) {
                // This Box stacks the content column and the close IconButton. The button is
                // declared after the column, so it is drawn on top at the top-end corner.
                Box {
                    Column {
                        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                            VerticalSpacer(height = 20)
                            // The content description is null, so accessibility services treat
                            // this icon as decorative.
                            Image(painterResource(R.drawable.ptcl_add_icon), null, Modifier.size(scaledDp(50)))
                        }
                        VerticalSpacer(height = 25)
                        Column(
                            Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Each stringsLazy.value read resolves LocalizedLabels on first
                            // access. Later reads reuse that same instance.
                            AppText(
                                stringsLazy.value.getLabel("FNF_SCREEN_lbl_add_fnf_number"),
                                style = MaterialTheme.typography.headlineLarge.copy(fontSize = scaledSp(18))
                            )
                            VerticalSpacer(height = 9)
                            AppText(
                                stringsLazy.value.getLabel("FNF_SCREEN_lbl_enter_the_number_you_add"),
                                style = MaterialTheme.typography.bodyMedium,
                                modifier = Modifier.padding(horizontal = scaledDp(34)),
                                lineHeight = scaledSp(18)
                            )
                            VerticalSpacer(height = 20)
                            Column(Modifier.fillMaxWidth().padding(horizontal = scaledDp(17))) {
                                AppText(
                                    stringsLazy.value.getLabel("COMMON_SCREEN_lbl_mobile_number"),
                                    style = MaterialTheme.typography.headlineSmall
                                )
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier.fillMaxWidth().padding(top = scaledDp(5))
                                ) {
                                    // phoneText is collected as Compose state, so each new value
                                    // recomposes this row and updates the field. Edits go back
                                    // through onPhoneChanged instead of local state.
                                    val phoneLabel by viewModel.phoneText.collectAsState()
                                    // This is the only weighted child of the Row. It takes all the
                                    // width left after the spacer and the 44-unit button, whatever
                                    // the 0.8 value.
                                    AppTextField(
                                        modifier = Modifier.fillMaxWidth().weight(0.8f),
                                        placeholder = "03XX-XXXXXXX",
                                        value = phoneLabel,
                                        keyboardType = KeyboardType.Phone,
                                        textColor = textColor,
                                        onValueChange = { viewModel.onPhoneChanged(it) },
                                        onFocusChanged = { viewModel.onFocusChanged(it) },
                                        onImeAction = {},
                                        pattern = ValidationPatterns.phonePattern
                                    )
                                    VerticalSpacer(width = 13)
                                    // One radius value is used for the clip, the border and the
                                    // background, so all three corner shapes match.
                                    val textPadding = 10.dp
                                    // Square button that opens the contact picker
                                    Box(
                                        Modifier
                                            .clip(RoundedCornerShape(textPadding))
                                            .border(
                                                BorderStroke(1.dp, cardBorderColor),
                                                RoundedCornerShape(textPadding)
                                            )
                                            .clickable { pickerState.value = true }
                                            .background(white, RoundedCornerShape(textPadding))
                                            .height(scaledDp(44))
                                            .width(scaledDp(44))
                                            .semantics { }
                                    ) {
                                        // Accessibility services read "CONTACT_SELECTION" as this
                                        // button's description.
                                        Image(
                                            painterResource(R.drawable.contact_item),
                                            "CONTACT_SELECTION",
                                            Modifier.size(scaledDp(21)).align(Alignment.Center)
                                        )
                                    }
                                }
                            }
                            VerticalSpacer(height = 20)
                            val addLabel = stringsLazy.value.getLabel("COMMON_SCREEN_btn_add_number")
                            // onAddNumber is imported from app.refresh as a function called on the
                            // view model, not a member of ContactViewModel.
                            AppButton(
                                modifier = Modifier.fillMaxWidth().height(scaledDp(38)).padding(horizontal = scaledDp(17)),
                                text = addLabel,
                                onClick = { viewModel.onAddNumber() },
                                content = { Text(stringsLazy.value.getLabel("COMMON_SCREEN_btn_add_number")) }
                            )
                            // This gap uses a fixed 40.dp instead of scaledDp, so unlike the other
                            // sizes it does not follow scaling.
                            Spacer(Modifier.height(40.dp))
                        }
                    }
                    // Close button: resets the add-number state
                    IconButton(
                        onClick = { scope.launch { ClearFieldsLambda(viewModel)(this) } },
                        modifier = Modifier.size(scaledDp(64)).align(Alignment.TopEnd)
                    ) {
                        // A null description leaves the icon unlabeled for accessibility.
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
        }
        // The picker is emitted only while the shared flag is true. When the flag goes false, the
        // next recomposition removes the picker.
        if (pickerState.value) {
            // The callback clears the flag before forwarding the contact, so the picker is
            // dismissed. It then passes the resolved labels along with the contact to
            // onContactPicked.
            ContactPicker { contact ->
                pickerState.value = false
                viewModel.onContactPicked(contact, stringsLazy.value)
            }
        }
    }
}
