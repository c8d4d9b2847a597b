/*
 * Builds the personal-details step of checkout as a column holding a top spacer, a step indicator
 * marked "1" and a list whose content is a PersonalDetailsItems instance. kind picks the flow and
 * also decides how three shared fields are read. flowData, flowState and flowSource hold different
 * types depending on the constructor used, and invoke casts them back according to kind. Each call
 * takes its horizontal padding from sdpToDp(17) and its vertical padding from the PaddingValues
 * given as scope. It rebuilds the list content only when one of its sixteen inputs reports a
 * change.
 */
package app.actions5

import i0.a
import i0.d
import androidx.compose.runtime.CompositionLocalMap
import e3.z_2
import app.checkout.StepIndicators as CheckoutStepIndicator
import androidx.compose.foundation.layout.PaddingValues
import spacing.Spacers as Spacing
import kotlin.Lazy
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import app.sync.CheckoutViewModel
import app.language.LocalizedLabels
import app.util4.AppHelpers
import app.checkout.model.CheckoutDetailsData
import app.checkout.model.BridavexConnectionCheckoutData
import app.checkout.model.ValidationFormState
import c1.*
import androidx.compose.runtime.Composer

/**
 * Padded column with the step header and the personal details list.
 * [kind] 0 is the Bridavex connection checkout, any other value the device checkout.
 */
class PersonalDetailsContent : Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    val labels: Any
    val nameEnabled: Boolean
    val namePlaceholder: String
    val viewModel: CheckoutViewModel
    /**
     * Holds a CheckoutDetailsData when kind is 1 and a String when kind is 0. The cast in invoke
     * relies on this pairing and throws ClassCastException if it is broken.
     */
    val flowData: Any
    val formState: ValidationFormState
    val nameTag: String
    val phoneEnabled: Boolean
    val phonePlaceholder: String
    val phoneTag: String
    /**
     * Holds a ValidationFormState when kind is 1 and a String when kind is 0.
     */
    val flowState: Any
    val cnic: String
    val cnicPlaceholder: String
    val cnicEnabled: Boolean
    /**
     * Holds a z_2 when kind is 1 and the BridavexConnectionCheckoutData when kind is 0. In the
     * kind-0 case this field, not flowData, is the checkout data passed to the list.
     */
    val flowSource: Any
    val cnicTag: String

    /**
     * Device-checkout constructor (kind 1). formState and flowState are both ValidationFormState
     * here. flowSource is the z_2 value later handed to PersonalDetailsItems as its first
     * argument.
     */
    constructor(
        flowSource: z_2,
        namePlaceholder: String,
        nameTag: String,
        phonePlaceholder: String,
        phoneTag: String,
        cnic: String,
        cnicPlaceholder: String,
        cnicTag: String,
        labels: Lazy<LocalizedLabels>,
        viewModel: CheckoutViewModel,
        flowData: CheckoutDetailsData,
        formState: ValidationFormState,
        flowState: ValidationFormState,
        nameEnabled: Boolean,
        phoneEnabled: Boolean,
        cnicEnabled: Boolean
    ) {
        this.kind = 1
        this.labels = labels
        this.nameEnabled = nameEnabled
        this.namePlaceholder = namePlaceholder
        this.viewModel = viewModel
        this.flowData = flowData
        this.formState = formState
        this.nameTag = nameTag
        this.phoneEnabled = phoneEnabled
        this.phonePlaceholder = phonePlaceholder
        this.phoneTag = phoneTag
        this.flowState = flowState
        this.cnic = cnic
        this.cnicPlaceholder = cnicPlaceholder
        this.cnicEnabled = cnicEnabled
        this.flowSource = flowSource
        this.cnicTag = cnicTag
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val checkoutData = flowSource as BridavexConnectionCheckoutData
                val flowDataText = flowData as String
                val flowStateText = flowState as String
                val paddingValues = scope as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // changed is topped up only when both bits under mask 6 are clear. It gains 4 or
                // 2, depending on the check against paddingValues, and any bits the caller set are
                // kept by the or.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(paddingValues)) 4 else 2)
                }
                // The column is drawn only if composer.Q accepts these bits; otherwise
                // composer.T() is the only call.
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    // Start and end both come from sdpToDp(17). Top and bottom are read from the
                    // incoming paddingValues through d() and a().
                    val start = AppHelpers.sdpToDp(17, composer)
                    val end = AppHelpers.sdpToDp(17, composer)
                    val top = paddingValues.d()
                    val bottom = paddingValues.a()
                    val modifier = p1.o_2.b
                    val paddedModifier = androidx.compose.foundation.layout.b_2.n(modifier, start, top, end, bottom)
                    val columnMeasurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap: CompositionLocalMap = composer.n()
                    val materializedModifier = p1.a_2.c(composer, paddedModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    // Depending on composer.O, either nodeFactory goes to composer.m or n0() runs.
                    // After that, the measure policy, local map and materialized modifier go to
                    // c1.c_2.q with o2.k_2.f, e and d. The key hash goes through unnamed.d_2.x
                    // only when O is true or the stored value differs from keyHash.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnMeasurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val keyHashSetter = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, keyHashSetter)
                    }
                    c1.c_2.q(composer, materializedModifier, o2.k_2.d)
                    // The children are called after the setup above and before composer.q(true),
                    // in this order: a 20 spacer, the step indicator, then the list.
                    Spacing.vertical(0, 20, composer, 6, 0)
                    val labelsHolder = labels
                    // The Bridavex connection flow shows three steps, with this screen as step "1".
                    CheckoutStepIndicator.renderThreeSteps(
                        "1",
                        ((labelsHolder as Lazy<*>).value as LocalizedLabels).getLabel("CHECKOUT_SCREEN_lbl_personal_details"),
                        composer,
                        6
                    )
                    // Sixteen checks joined with non-short-circuiting or, so all of them run on
                    // every pass. They cover every field except kind, and flowData and flowState
                    // are checked as strings.
                    val changedKeys = composer.j(labelsHolder) or composer.i(nameEnabled) or
                        composer.h(namePlaceholder) or composer.j(viewModel) or composer.j(checkoutData) or
                        composer.h(formState) or composer.h(nameTag) or composer.i(phoneEnabled) or
                        composer.h(phonePlaceholder) or composer.h(phoneTag) or composer.h(cnic) or
                        composer.h(cnicPlaceholder) or composer.h(cnicTag) or composer.i(cnicEnabled) or
                        composer.h(flowDataText) or composer.h(flowStateText)
                    var content = composer.N()
                    // A new PersonalDetailsItems is built when any key changed or when the stored
                    // value is identical to c1.m_2.a, and is then passed to k0. Otherwise the
                    // stored instance is reused.
                    if (changedKeys || content === c1.m_2.a) {
                        // This call starts with the placeholders and places the two strings before
                        // labels. The kind-1 call starts with the z_2 value instead.
                        content = PersonalDetailsItems(
                            namePlaceholder, nameTag, phonePlaceholder, phoneTag, cnic, cnicPlaceholder, cnicTag,
                            flowDataText, flowStateText, labelsHolder as Lazy<LocalizedLabels>, viewModel,
                            checkoutData, formState, nameEnabled, phoneEnabled, cnicEnabled
                        )
                        composer.k0(content)
                    }
                    // The list receives the base modifier rather than paddedModifier, with content
                    // as its Function1 argument.
                    fa.i_2.e(modifier, null, null, null, null, null, false, null, content as Function1<*, *>, composer, 6, 510)
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            else -> {
                // From here the layout matches kind 0. Only the casts, the four-step indicator,
                // the key set and the PersonalDetailsItems arguments differ.
                val detailsData = flowData as CheckoutDetailsData
                val secondaryState = flowState as ValidationFormState
                val cnicFieldValue = flowSource as z_2
                val paddingValues = scope as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(paddingValues)) 4 else 2)
                }
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    val start = AppHelpers.sdpToDp(17, composer)
                    val end = AppHelpers.sdpToDp(17, composer)
                    val top = paddingValues.d()
                    val bottom = paddingValues.a()
                    val modifier = p1.o_2.b
                    val paddedModifier = androidx.compose.foundation.layout.b_2.n(modifier, start, top, end, bottom)
                    val columnMeasurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap: CompositionLocalMap = composer.n()
                    val materializedModifier = p1.a_2.c(composer, paddedModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnMeasurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val keyHashSetter = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, keyHashSetter)
                    }
                    c1.c_2.q(composer, materializedModifier, o2.k_2.d)
                    Spacing.vertical(0, 20, composer, 6, 0)
                    val labelsHolder = labels
                    // The device flow has four steps, and this screen is still step "1".
                    CheckoutStepIndicator.renderFourSteps(
                        "1",
                        ((labelsHolder as Lazy<*>).value as LocalizedLabels).getLabel("CHECKOUT_SCREEN_lbl_personal_details"),
                        composer,
                        6
                    )
                    // This key set checks detailsData, secondaryState and cnicFieldValue in place
                    // of the connection data and the two strings. All 16 checks still run on each
                    // pass.
                    val changedKeys = composer.j(labelsHolder) or composer.i(nameEnabled) or
                        composer.h(namePlaceholder) or composer.j(viewModel) or composer.j(detailsData) or
                        composer.h(formState) or composer.h(nameTag) or composer.i(phoneEnabled) or
                        composer.h(phonePlaceholder) or composer.h(phoneTag) or composer.h(secondaryState) or
                        composer.h(cnic) or composer.h(cnicPlaceholder) or composer.i(cnicEnabled) or
                        composer.h(cnicFieldValue) or composer.h(cnicTag)
                    var content = composer.N()
                    if (changedKeys || content === c1.m_2.a) {
                        // The first argument is the z_2 from flowSource. detailsData and
                        // secondaryState fill the slots that the strings and connection data take
                        // in the kind-0 call.
                        content = PersonalDetailsItems(
                            cnicFieldValue, namePlaceholder, nameTag, phonePlaceholder, phoneTag, cnic,
                            cnicPlaceholder, cnicTag, labelsHolder as Lazy<LocalizedLabels>, viewModel, detailsData,
                            formState, secondaryState, nameEnabled, phoneEnabled, cnicEnabled
                        )
                        composer.k0(content)
                    }
                    fa.i_2.e(modifier, null, null, null, null, null, false, null, content as Function1<*, *>, composer, 6, 510)
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }

    /**
     * Bridavex connection checkout: flowData and flowState are plain strings and flowSource is the
     * connection data.
     */
    constructor(
        namePlaceholder: String,
        nameTag: String,
        phonePlaceholder: String,
        phoneTag: String,
        cnic: String,
        cnicPlaceholder: String,
        cnicTag: String,
        flowData: String,
        flowState: String,
        labels: Lazy<LocalizedLabels>,
        viewModel: CheckoutViewModel,
        flowSource: BridavexConnectionCheckoutData,
        formState: ValidationFormState,
        nameEnabled: Boolean,
        phoneEnabled: Boolean,
        cnicEnabled: Boolean
    ) {
        // This constructor is the only place kind becomes 0, and the other constructor sets 1.
        // That keeps invoke's casts of flowData, flowState and flowSource in step with the types
        // stored here.
        this.kind = 0
        this.labels = labels
        this.nameEnabled = nameEnabled
        this.namePlaceholder = namePlaceholder
        this.viewModel = viewModel
        this.flowSource = flowSource
        this.formState = formState
        this.nameTag = nameTag
        this.phoneEnabled = phoneEnabled
        this.phonePlaceholder = phonePlaceholder
        this.phoneTag = phoneTag
        this.cnic = cnic
        this.cnicPlaceholder = cnicPlaceholder
        this.cnicTag = cnicTag
        this.cnicEnabled = cnicEnabled
        this.flowData = flowData
        this.flowState = flowState
    }
}
