/*
 * A single function object that switches on index to act on its argument. It sets semantics
 * descriptions, adds an entry to a map, registers five navigation destinations, draws a diagonal
 * line over content, or logs and dispatches a frequent transaction click. Indices 1 and 2 return
 * the changed map and every other index returns Unit. Each branch casts the argument to the type
 * it expects, so a mismatched argument throws ClassCastException.
 */
package app.dailyreward2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavGraphBuilder
import app.analytics4.AnalyticsTracker
import app.base2.BaseSchema
import app.base2.PaymentData
import app.dto.transition.FrequentTransitionItemResponse as FrequentTransactionItemResponse
import app.navhost.NavHostScreens
import app.screens3.Help
import app.screens3.Home
import app.screens3.MenuScreen
import app.screens3.PaymentsScreen
import app.screens3.ShopScreen
import androidx.navigation.compose.composable
import app.services.ServiceActionHandler

/**
 * One-argument callbacks selected by [index]: semantics labels, map extras,
 * navigation graph setup, line drawing and frequent transaction clicks.
 */
class RewardLambdaDispatcher(
    val index: Int
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        var intent: MutableMap<String, Any?>
        when (index) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = "add"
            }
            1 -> {
                // Mutates the caller's map in place and returns that same map, so the caller sees
                // the added entry either way.
                intent = p1 as MutableMap<String, Any?>
                intent.put("is_launch_new", "1")
                return intent
            }
            2 -> {
                intent = p1 as MutableMap<String, Any?>
                intent.put("title", "")
                return intent
            }
            // Indices 3, 4, 6 to 14, 20, 21, 23, 27 and 28 return without acting, and 16 likewise
            // does nothing before the final return.
            3 -> return Unit

            4 -> return Unit

            5 -> {
                // Registers the Home, Payments, Shop, Help and Menu destinations, each keyed by
                // its screen singleton's route and rendered with the matching NavHostScreens
                // content.
                val builder = p1 as NavGraphBuilder
                builder.composable(
                    Home.instance.route.toRoute(),
                    content = NavHostScreens.homeContent
                )
                builder.composable(
                    PaymentsScreen.instance.route.toRoute(),
                    content = NavHostScreens.paymentsContent
                )
                builder.composable(
                    ShopScreen.instance.route.toRoute(),
                    content = NavHostScreens.shopContent
                )
                builder.composable(
                    Help.instance.route.toRoute(),
                    content = NavHostScreens.helpContent
                )
                builder.composable(
                    MenuScreen.instance.route.toRoute(),
                    content = NavHostScreens.menuContent
                )
                return Unit
            }
            6 -> return Unit

            7 -> return Unit

            8 -> return Unit

            9 -> return Unit

            10 -> return Unit

            11 -> return Unit

            12 -> return Unit

            13 -> return Unit

            14 -> return Unit

            15 -> {
                (p1 as String).equals("ixvivan")
                return Unit
            }
            16 -> {
            }
            17 -> (p1 as SemanticsPropertyReceiver).contentDescription = ""
            18 -> {
                val scope = p1 as ContentDrawScope
                // drawContent runs first so the line is painted over the content; for a 100 by 50
                // area the line runs from (0, 40) to (100, 0).
                scope.drawContent()
                // Line from 80% of the height on the left edge to the top-right corner
                scope.drawLine(
                    Color.Gray,
                    Offset(0f, scope.size.height * 0.8f),
                    Offset(scope.size.width, 0f),
                    strokeWidth = 2f
                )
            }
            // Same drawing as index 18.
            19 -> {
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                // Line from 80% of the height on the left edge to the top-right corner
                scope.drawLine(
                    Color.Gray,
                    Offset(0f, scope.size.height * 0.8f),
                    Offset(scope.size.width, 0f),
                    strokeWidth = 2f
                )
            }
            20 -> return Unit

            21 -> return Unit

            22 -> {
                val item = p1 as BaseSchema
                // The item must be a FrequentTransactionItemResponse, imported under that alias,
                // or the cast throws.
                val transaction = item as FrequentTransactionItemResponse
                // The underscore in the label becomes txnType, so txnType "BILL" gives "Frequent
                // Transaction BILL clicked", and a null txnType gives "Frequent Transaction -
                // clicked".
                AnalyticsTracker.instance.trackAction(
                    "Frequent_Transaction_clicked",
                    "Frequent Transaction _ clicked".replace(
                        "_",
                        transaction.txnType ?: "-"
                    )
                )
                // Null string fields are passed as empty strings, txnType is passed unchanged in
                // two positions, and category is also given as the second argument.
                ServiceActionHandler.handleServiceAction(
                    PaymentData(
                        transaction.msisdn ?: "",
                        transaction.transactionMode ?: "",
                        transaction.amount ?: "",
                        transaction.orderId ?: "",
                        transaction.txnType,
                        transaction.txnType,
                        transaction.category ?: "",
                        transaction.offerId ?: "",
                        vasOffers = transaction.attributesList
                    ),
                    transaction.category ?: ""
                )
            }
            23 -> return Unit

            // Indices 24, 25 and 26 set the same description.
            24 -> (p1 as SemanticsPropertyReceiver).contentDescription = "crossIcon"
            25 -> (p1 as SemanticsPropertyReceiver).contentDescription = "crossIcon"
            26 -> (p1 as SemanticsPropertyReceiver).contentDescription = "crossIcon"
            27 -> return Unit

            28 -> return Unit

            else -> (p1 as SemanticsPropertyReceiver).contentDescription = ""
        }
        // Reached by every branch without its own return, including the else branch, which clears
        // the description for unlisted indices such as negatives or values above 28.
        return Unit
    }
}
