package walletui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telmetec.R

/**
 * The wallet sheets' fixed composable parts, declared nowhere, written from SheetScreenContent: [closeIcon] is the
 * content of the sheet's close button, the cross the other recharge sheets draw (RechargeSheetContent).
 */
object WalletSheetContents {
    val closeIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.close_cross_icon_complaint), "cross") }
}
