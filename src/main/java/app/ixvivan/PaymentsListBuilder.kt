package app.ixvivan

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.language.LocalizedLabels
import app.payment.ui3.IndexedListAction
import app.payment.ui3.OverviewTitle
import app.payment.ui3.PaymentsHistoryHeader
import payment.response.TransactionHistoryItemResponse
import payments.PaymentsViewModel
import runtime.compose
import androidx.compose.foundation.lazy.LazyListScope
import k0.n
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

/**
 * ShopListBuilder's variant 2, the Payments tab's list (PaymentsScreens.paymentsScreen), moved whole with its slots:
 * the other two variants do not build. Its kinds in other unbuilt classes are moved beside them (OverviewTitle,
 * PaymentGraphCard, PaymentsHistoryHeader); the row (AccountSectionContent 12, five arguments) and the list's end
 * (HelpSupportContent 4) are declared in no file: written below from these calls, under names of their own (the
 * first commit's AccountSectionContent is another, unbuilt class).
 */
class PaymentsListBuilder(
    stateList: SnapshotStateList<*>,
    lazy: Lazy<LocalizedLabels>,
    firstRef: Ref.ObjectRef<*>,
    secondRef: Ref.ObjectRef<*>,
    thirdRef: Ref.ObjectRef<*>,
    sections: List<*>,
    accountModel: PaymentsViewModel,
    s: String?,
) : Function1<LazyListScope, Unit> {
    private val items: Any? = stateList
    private val state: Any? = firstRef
    private val extraItems: Any? = secondRef
    private val query: String? = s
    private val lazyState: Any? = lazy
    private val actions: Any? = thirdRef
    private val handler: Any? = sections
    private val headerItems: Any? = accountModel

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val list = items as List<Unit>
        val firstRef = state as Ref.ObjectRef<Int>
        val secondRef = extraItems as Ref.ObjectRef<Int>
        val thirdRef = actions as Ref.ObjectRef<Int>
        val sections = handler as List<Unit>
        val accountModel = headerItems as PaymentsViewModel
        val s = query
        val lazy = lazyState as Lazy<LocalizedLabels>
        val userSection = OverviewTitle(lazy)
        h7.a_2.j(scope, null, k1.b_2(userSection, true, -2002070448), 3)

        val payment = PaymentGraphCard(
            accountModel, firstRef, secondRef, thirdRef, sections, s, lazy
        )
        h7.a_2.j(scope, null, k1.b_2(payment, true, -443176199), 3)

        val paymentItems = PaymentsHistoryHeader(accountModel, lazy)
        h7.a_2.j(scope, null, k1.b_2(paymentItems, true, 508655640), 3)

        scope.n(
            list.size,
            null,
            IndexedListAction(0, list),
            k1.b_2(
                PaymentsHistoryRow(
                    list,
                    accountModel,
                    list,
                    lazy,
                    12,
                ),
                true,
                -1091073711,
            ),
        )

        val help = PaymentsHistoryEnd(list, lazy, 4)
        h7.a_2.j(scope, null, k1.b_2(help, true, 1460487479), 3)
        Unit
    }
}

/**
 * A history row (the call's AccountSectionContent(list, viewModel, list, labels, 12)): the transaction at the row's
 * index, its type, amount and date.
 */
class PaymentsHistoryRow(val items: List<*>, val viewModel: PaymentsViewModel, val rows: List<*>, val labels: Lazy<LocalizedLabels>,
                         val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = rows[index as Int] as? TransactionHistoryItemResponse
        compose(composer as androidx.compose.runtime.Composer) {
            Row(Modifier.fillMaxWidth().padding(vertical = 6.dp).testTag("paymentHistoryRow_$index")) {
                Text(item?.transactionType.orEmpty(), Modifier.weight(1f))
                Text(item?.amount.orEmpty(), Modifier.weight(1f))
                Text(item?.date.orEmpty())
            }
        }
        return Unit
    }
}

/** The list's end (the call's HelpSupportContent(list, labels, 4)): with no rows, the no-data text. */
class PaymentsHistoryEnd(val items: List<*>, val labels: Lazy<LocalizedLabels>, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        if (items.isEmpty()) compose(composer as androidx.compose.runtime.Composer) {
            Text(labels.value.getLabel("COMMON_SCREEN_lbl_no_data_found"), Modifier.padding(vertical = 8.dp).testTag("paymentHistoryEmpty"))
        }
        return Unit
    }
}
