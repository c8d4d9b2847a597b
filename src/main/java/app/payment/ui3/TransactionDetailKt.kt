/*
 * Builds the transaction detail dialog: it reads the selected transaction and the notification
 * flag from the account view model, turns the transaction into an ordered list of label/value
 * rows, and renders them in a bottom dialog with a share button. Labels come from the injected
 * LocalizedLabels, and the Picture created here is shared between the invoice content, which fills
 * it, and the share action, which saves it as a screenshot. While no transaction is present, every
 * row falls back to an empty value.
 */
package app.payment.ui3

import android.graphics.Picture
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.telmetec.R
import app.screens2.ComposeScreens
import app.util4.AppHelpers2
import home.HomeViewModel
import app.language.LocalizedLabels
import app.offer.ui.OfferSubscribed
import app.remote2.AppSession
import payment.response.TransactionHistoryItemResponse
import app.home.IxrorixAccountViewModel

@Composable
fun transactionDetailScreen(viewModel : IxrorixAccountViewModel) {
    val ixrorixHomeViewModel : HomeViewModel by ComposeScreens.lazyInject(HomeViewModel::class.java)
    // The transaction is read from the view model's errorMessage state and cast to a nullable
    // TransactionHistoryItemResponse, so a null state yields no transaction and empty rows.
    val transactionDetail = viewModel.errorMessage.collectAsState().value as TransactionHistoryItemResponse?
    val isNotificationSubscribed = viewModel.isNotificationEnabled.collectAsState().value
    val lbl : LocalizedLabels by ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val paymentTypeValueTemp = transactionDetail?.cardNo ?: ""
    // isPending and isSuccess are nullable Booleans: null when there is no transaction or status,
    // otherwise a case-insensitive match such as "Completed" giving isSuccess true.
    val isPending = transactionDetail?.txnStatus?.equals("pending", ignoreCase = true) 
    val isSuccess = transactionDetail?.txnStatus?.equals("completed", ignoreCase = true)
    val transactionDMSISDN =  transactionDetail?.msisdn ?: ""
    // Rows appear in this fixed order, followed by any price rows appended below. The number row
    // shows a star icon only when notifications are enabled and the transaction number differs
    // from the current session number.
    val detailList = arrayListOf(
        OfferSubscribed(
            label = lbl.getLabel("COMMON_SCREEN_lbl_transaction_id"),
            value = transactionDetail?.refNo ?: ""
        ),
        OfferSubscribed(
            label = lbl.getLabel("TRANSACTION_DETAIL_SCREEN_lbl_category"),
            value = transactionDetail?.transactionType ?: ""
        ),
        OfferSubscribed(
            label = lbl.getLabel("ORDERS_SCREEN_lbl_status"),
            value = transactionDetail?.txnStatusLabel ?: ""
        ),
        OfferSubscribed(
            label = lbl.getLabel("COMMON_SCREEN_lbl_number"),
            value = transactionDMSISDN,
            icon = if (isNotificationSubscribed && transactionDMSISDN!=AppSession.currentMsisdn) R.drawable.subscribe_star else null,
        ),
        OfferSubscribed(
            label = lbl.getLabel("COMMON_SCREEN_lbl_payment_mode"),
            value = if ((transactionDetail?.transactionMode ?: "").lowercase().equals("balance".lowercase(),ignoreCase = true))lbl.getLabel("COMMON_SCREEN_using_balance") else paymentTypeValueTemp,
            icon = when{
                // On a null cardType the nullable equals returns false, so each branch fails and
                // the icon becomes 0. A payment mode matching "balance" shows the localized
                // balance label instead of the card number.
                transactionDetail?.cardType.equals("Visa",ignoreCase = true) -> R.drawable.visa_blue_yellow_logo
                transactionDetail?.cardType.equals("MASTERCARD",ignoreCase = true) -> R.drawable.master_card_logo
                transactionDetail?.cardType.equals("ixrorix",ignoreCase = true) -> R.drawable.ixrorix_for_wallet
                transactionDetail?.cardType.equals("jazzcash",ignoreCase = true) -> R.drawable.jazz_cash_for_digital_wallet
                transactionDetail?.cardType.equals("easypaisa",ignoreCase = true) -> R.drawable.easypaisa_logo
                else -> 0
            }
        ),
        OfferSubscribed(
            label = lbl.getLabel("COMMON_SCREEN_lbl_date"),
            value = transactionDetail?.date ?: ""
        ),
        OfferSubscribed(
            label = lbl.getLabel("COMMON_SCREEN_lbl_time"),
            value = transactionDetail?.time ?: ""
        ),
    )
    transactionDetail?.let {
        val dmoMainOfferPrice = it.dmoMainOfferPrice
        // Attributes are sorted by the position of their upper-cased category in the list Offer,
        // Bundle, Service, Opt, Boc. A "Bundle" gets 1 and a "Service" gets 2, while a null or
        // unlisted category gets -1 from indexOf and sorts ahead of "Offer".
        it.attributesList?.sortedWith(compareBy<TransactionHistoryItemResponse?> { it2->
            arrayListOf("Offer","Bundle","Service","Opt","Boc").map { it3 -> it3.uppercase() }.indexOf(
                it2?.category?.uppercase()
            )?:0
        })?.let { sortedAttributes ->
            // The main offer price row comes once, before the per-attribute price rows
            if (dmoMainOfferPrice?.isNotEmpty() == true){
                // The package row uses "Rs." plus the raw price string, so a price of "500" shows
                // "Rs.500".
                detailList.add(OfferSubscribed(
                    label = it.packageName ?: "",
                    value = "Rs."+ dmoMainOfferPrice)
                )
            }
            // Null attributes, attributes with a null category, and categories starting with "opt"
            // in any case add no row. A null amount still adds a row whose value is just "Rs.".
            sortedAttributes.forEach { attributesTemp ->
                if (attributesTemp != null) {
                    val category = attributesTemp.category
                    if(category!=null&&!category.startsWith("opt",true)){
                        detailList.add(OfferSubscribed(
                            label = attributesTemp.packageName ?: "",
                            value = "Rs."+ (attributesTemp.amount ?: ""))
                        )
                    }
                }
            }
        }
    }
    // The Picture is remembered so the same instance survives recomposition and still holds the
    // drawn invoice when share is pressed.
    val graphicsLayer = remember { Picture() }
    val context = LocalContext.current
    // The dialog is composed only while isLoading is true, and dismissing it calls back() on the
    // view model.
    if(viewModel.isLoading.value)
    AppHelpers2.RenderDialogHost(onDismiss = {viewModel.back()}) {
        Column(
            Modifier
                .background(Color.White)
                .fillMaxSize()
                .then(padding(Paddings.s)),
        ) {
            AccountMaxHeightWithContinueBottom(
                content = {
                    TransactionDetailInvoiceContent(
                        graphicsLayer,
                        isPending,
                        lbl,
                        detailList,
                        isSuccess,
                        transactionDetail,
                        isNotificationSubscribed,
                        transactionDMSISDN,
                        context,
                        ixrorixHomeViewModel,

                    )
                },
                heightRatio = .7f,
                continueButtonEnabled = true,
                continueButtonTitle = lbl.getLabel("COMMON_SCREEN_lbl_share"),
                onSubmit = {
                    MainActivity.handler.post {
                        // The screenshot runs inside a post to MainActivity.handler. A false
                        // result from takeScreenshot shows the localized failure toast, and a true
                        // result shows the saved-screenshot string resource.
                        if (!AppHelpers2.takeScreenshot(graphicsLayer, context.contentResolver, "ixrorix_screenshot")) {
                            AppHelpers2.shopToastError(lbl.getLabel("COMMON_SCREEN_save_download_failed"))
                        } else {
                            AppHelpers2.shopToast(context.getString(R.string.screenshot_saved))
                        }
                    }
                },
            )
        }
    }
}
