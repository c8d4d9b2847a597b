/*
 * Composable that takes a list of PaymentModel entries and a callback receiving an Int.
 */
package work.space.superapp.presentation.activities.user.paybill.paybillamount

import androidx.compose.runtime.Composable
import app.payment4.PaymentModel as PaymentWay

@Composable
fun PayBillCardUi(list: List<PaymentWay>, onItemClick: (Int) -> Unit) {

}
