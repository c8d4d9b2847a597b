@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)

package app.ixvivan

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.telmetec.R
import androidx.activity.compose.BackHandler
import common.ProfileAvatar
import components.AppText
import components.AppTextField
import components.selectedSimState
import data.AppRepository
import dimens.responsiveDp
import dimens.responsiveSp
import kotlinx.coroutines.launch
import language.LanguageState
import app.language.LocalizedLabels
import app.topbar.TopBarItem
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import theme.BorderActive
import theme.BorderInactive
import theme.DividerColor
import theme.EmphasisText
import theme.LabelText
import theme.LinkColor
import theme.SelectedBackground
import theme.SurfaceColor
import spacing.Gap
import util.TextFormatter
import app.sync.OtpData
import app.sync.OtpViewModel
import app.sync.ValidationData
import java.util.Calendar

// The duplicate SIM franchises screen (duplicate_sim_franchises_screen, NavScreensA 26) with its address row, moved whole
// out of IxviVanScreens.kt (not built).

@Composable
fun DeliveryOptionsScreen() {
    val translations: LocalizedLabels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    val label = translations.translate("DUPLICATE_SIM_SCREEN_lbl_mother_name")
    val showDatePicker = remember { mutableStateOf(false) }
    // Yesterday, in epoch milliseconds
    val maxDate = remember {
        // This is computed once while the screen stays composed and keeps the current clock time.
        // Opened at 10:00 on 1 March, it yields 10:00 on the last day of February, because
        // Calendar rolls back across month and year ends.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        mutableLongStateOf(calendar.timeInMillis)
    }
    val viewModel = koinViewModel<OtpViewModel>()
    LaunchedEffect(Unit) { viewModel.onDeliveryScreenStart() }
    val validationData = viewModel.uiState.collectAsState().value
    val formState = viewModel.formState.collectAsState().value
    val scope = rememberCoroutineScope()
    val isImeVisible = WindowInsets.isImeVisible
    val hasDob = validationData.hasDob
    val showAddressMenu = remember { mutableStateOf(false) }
    // Order matters: index 0 is home delivery and index 1 is self pickup. The list is rebuilt on
    // every recomposition.
    val deliveryOptions = arrayListOf(
        translations.translate("DUPLICATE_SIM_SCREEN_lbl_home_delivery"),
        translations.translate("CHECKOUT_SCREEN_lbl_self_pickup"),
    )
    // A Box lets the address menu draw over the Scaffold instead of taking layout space.
    Box {
        Scaffold(
            modifier = Modifier.imePadding(),
            topBar = { DeliveryTopBar(viewModel, showAddressMenu, scope, translations) },
            bottomBar = { DeliveryBottomBar(viewModel, translations) },
            containerColor = Color.White,
        ) { innerPadding ->
            DeliveryFormContent(
                innerPadding,
                viewModel,
                translations,
                isImeVisible,
                formState,
                validationData,
                label,
                deliveryOptions,
                showDatePicker,
                maxDate,
            )
        }
        if (showAddressMenu.value) {
            // A null list is treated as empty, so the card renders with no rows.
            val addresses = viewModel.addressList.collectAsState().value ?: emptyList()
            Column(
                modifier = Modifier
                    .padding(top = responsiveDp(50), end = responsiveDp(17))
                    .align(Alignment.TopEnd)
            ) {
                // The negative offset lifts the card 10 units above its padded position.
                Card(
                    modifier = Modifier
                        .offset(y = responsiveDp(-10))
                        .width(responsiveDp(230)),
                    colors = CardDefaults.cardColors(containerColor = SurfaceColor),
                    border = BorderStroke(responsiveDp(1), DividerColor),
                ) {
                    // Every row is passed false for isSelected, so none is highlighted.
                    addresses.forEach { item ->
                        SelectableAddressItem(item, false) { selected ->
                            viewModel.onAddressSelected(selected)
                            // Choosing an address also closes the menu.
                            showAddressMenu.value = false
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun SelectableAddressItem(address: TopBarItem, isSelected: Boolean, onSelect: (TopBarItem) -> Unit) {
    val bg = if (isSelected) SelectedBackground else Color.Transparent
    Column(
        modifier = Modifier
            .background(bg, RectangleShape)
            .clickable { onSelect(address) }
    ) {
        HorizontalDivider(thickness = responsiveDp(1), color = DividerColor)
        Row(
            modifier = Modifier.padding(horizontal = responsiveDp(20), vertical = responsiveDp(8)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProfileAvatar(
                size = responsiveDp(32),
                textSize = responsiveDp(12),
                number = address.msisdn,
                image = address.avatarImage,
                placeholder = address.avatarPlaceholder,
            )
            Gap(5)
            Column {
                val profile = address.profile
                val name = if (profile != null) profile.name else "name"
                AppText(name, MaterialTheme.typography.bodySmall)
                Gap(2)
                AppText(
                    TextFormatter.formatNumberByCarrier(address.msisdn, address.network),
                    MaterialTheme.typography.headlineSmall
                )
            }
        }
        HorizontalDivider(thickness = responsiveDp(1), color = DividerColor)
    }
}
