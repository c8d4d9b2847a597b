package app.contact

import app.design.scaledDp
import app.design.scaledSp
import app.language.LocalizedLabels
import app.rewards.model.o_2
import app.schedulepayment2.SchedulePaymentsListItemResponse
import androidx.compose.runtime.Composer
import components.AppText
import i0.h_2
import i0.k1_2
import i0.q_2
import androidx.compose.foundation.layout.ColumnScope
import o2.k_2
import paymentmethods.PaymentIcons
import scheduledetails.DetailRow
import spacing.SizedSpacer
import theme.priceText
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import w1.*
import z2.*

/**
 * A scheduled payment's card body (the method icon, the title and "Rs." amount, then six label and value rows): the
 * first commit's ScreenContentLambda variant 11 (app/contact/ScreenContentLambda.kt) with its two captures (the list
 * item, the labels' Lazy), moved here whole as that file stays out of the build (ScreenContentLambda forwards its
 * variant 11 here); the list's card (SchedulePaymentScreenKt.PaymentStatusBanner) draws it inside its Card.
 */
class ScheduleCardContent(
    val firstCapture: Any?,
    val secondCapture: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(value1: Any?, value2: Any?, value3: Any?): Any? {
        val alignTop: p1.i_2 = p1.c_2.j
        var text = ""
        val base = o_2.b
        val second = secondCapture
        val first = firstCapture
                val payment = first as SchedulePaymentsListItemResponse?
                val scope = value1 as ColumnScope
                val composer = value2 as Composer
                val changed = value3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val startPadding = scaledDp(13, composer)
                    val endPadding = scaledDp(15, composer)
                    val columnModifier = androidx.compose.foundation.layout.b_2.n(base, startPadding,
                        scaledDp(15, composer), endPadding, scaledDp(3, composer))
                    val columnPolicy = q_2.a(h_2.c, p1.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val columnNodeModifier = p1.a_2.c(composer, columnModifier)
                    val factory = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = k_2.f
                    c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = k_2.e
                    c1.c_2.q(composer, locals, setLocals)
                    val setKeyHash = k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = k_2.d
                    c1.c_2.q(composer, columnNodeModifier, setModifier)
                    val rowPolicy = k1_2.a(h_2.a, alignTop, composer, 0)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowNodeModifier = p1.a_2.c(composer, base)
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, rowLocals, setLocals)
                    if (composer.O || composer.N() != rowKeyHash) {
                        unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, rowNodeModifier, setModifier)
                    val paymentMethod = payment?.scheduleType ?: ""
                    // The icon comes from PaymentIcons.iconFor, which receives "" when payment or
                    // paymentMethod is null.
                    yp.c_2.f(yp.c_2.G(PaymentIcons.iconFor(paymentMethod), composer, 0), "payment_recharge",
                        androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.c_2.r(base, scaledDp(16, composer)),
                            scaledDp(17, composer)), null, null, 0.0F, null, composer, 48, 120)
                    SizedSpacer(9, 0, composer, 6, 2)
                    if (!(1.0F > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = qi.a_2.o(1.0F, androidx.compose.ui.Modifier, true)
                    val title = payment?.scheduleName ?: ""
                    val typography: f3_2 = qc_2.a
                    AppText(title,
                        m0_2.a((composer.l(typography) as pc).e, 0L, scaledSp(14, composer), null, null, 0L, 0, 0L, null,
                            16777213),
                        weight, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 984)
                    SizedSpacer(15, 0, composer, 6, 2)
                    val amount = payment?.amount ?: ""
                    // No space follows "Rs." here; for example, amount "1500" shows "Rs.1500" and
                    // a null amount shows "Rs.".
                    AppText("Rs." + amount,
                        m0_2.a((composer.l(typography) as pc).e, 0L, scaledSp(14, composer), null, null, 0L, 0, 0L, null,
                            16777213),
                        null, priceText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    // Closes the top row. The composer.q(true) at the end closes the column.
                    composer.q(true)
                    SizedSpacer(0, 11, composer, 48, 1)
                    // Each detail label is read from the Lazy in secondCapture, whose value must
                    // be LocalizedLabels.
                    val labels = second as Lazy<*>
                    val scheduledForLabel = (labels.value as LocalizedLabels)
                        .getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_scheduled_for")
                    val scheduledFor = payment?.scheduledFor ?: ""
                    DetailRow(scheduledForLabel, scheduledFor, composer, 0)
                    val transactionTypeLabel = (labels.value as LocalizedLabels)
                        .getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_transaction_type")
                    val transactionType = payment?.txnType ?: ""
                    DetailRow(transactionTypeLabel, transactionType, composer, 0)
                    val nextPaymentLabel = (labels.value as LocalizedLabels)
                        .getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_next_payment_on")
                    val nextPaymentOn = payment?.nextPaymentOn ?: ""
                    DetailRow(nextPaymentLabel, nextPaymentOn, composer, 0)
                    val frequencyLabel = (labels.value as LocalizedLabels)
                        .getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_frequency")
                    val frequency = payment?.frequency ?: ""
                    DetailRow(frequencyLabel, frequency, composer, 0)
                    val scheduledOnLabel = (labels.value as LocalizedLabels)
                        .getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_scheduled_on")
                    val scheduledOn = payment?.scheduledOn ?: ""
                    DetailRow(scheduledOnLabel, scheduledOn, composer, 0)
                    val scheduledTillLabel = (labels.value as LocalizedLabels)
                        .getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_scheduled_till")
                    // scheduledTill falls back to text, which is "" at this point.
                    if (payment != null) {
                        val scheduledTill = payment.schedularExpiryDate
                        if (scheduledTill != null) {
                            text = scheduledTill
                        }
                    }
                    DetailRow(scheduledTillLabel, text, composer, 0)
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
    }
}
