/*
 * Captures eleven values and passes them, with the composer and change value, to
 * TransactionHistoryDetailReceiptContent.content whenever invoke is called, returning its result.
 * They include the dashboard payment view model, a Picture, two nullable Boolean flags, a list,
 * receipt info, a Context and two lazy values.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.transactionhistory;

import android.content.Context;
import android.graphics.Picture;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;

import shared.TransactionHistoryDetailReceiptContent;
import shared.TransactionReceiptInfo;

import work.space.superapp.presentation.viewModels.dashbaord.DashboardPaymentViewModel;

public final class TransactionHistoryDetailReceiptLambda implements Function2 {
    public final DashboardPaymentViewModel dashboardPaymentViewModel;
    public final Picture picture;
    /**
     * firstFlag and secondFlag are boxed Boolean and may hold null, unlike the primitive
     * thirdFlag. They are passed on as they are, without unboxing here.
     */
    public final Boolean firstFlag;
    public final Lazy lazy;
    /**
     * The list reference is stored, not copied. Items that other code adds or removes after
     * construction are therefore seen by later invocations.
     */
    public final ArrayList arrayList;
    public final Boolean secondFlag;
    public final TransactionReceiptInfo receiptInfo;
    public final boolean thirdFlag;
    public final String text;
    public final Context context;
    public final Lazy secondLazy;

    public TransactionHistoryDetailReceiptLambda(DashboardPaymentViewModel dashboardPaymentViewModel, Picture picture, Boolean firstFlag, Lazy lazy, ArrayList arrayList, Boolean secondFlag, TransactionReceiptInfo receiptInfo, boolean thirdFlag, String text, Context context, Lazy secondLazy) {
        this.dashboardPaymentViewModel = dashboardPaymentViewModel;
        this.picture = picture;
        this.firstFlag = firstFlag;
        this.lazy = lazy;
        this.arrayList = arrayList;
        this.secondFlag = secondFlag;
        this.receiptInfo = receiptInfo;
        this.thirdFlag = thirdFlag;
        this.text = text;
        this.context = context;
        this.secondLazy = secondLazy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // As a two-argument function, this invoke takes no scope. composer and changed are cast to
        // Composer and Integer and appended after the captured values, which keep their
        // constructor order.
        return TransactionHistoryDetailReceiptContent.content(this.dashboardPaymentViewModel, this.picture, this.firstFlag, this.lazy, this.arrayList, this.secondFlag, this.receiptInfo, this.thirdFlag, this.text, this.context, this.secondLazy, (Composer) composer, (Integer) changed);
    }
}
