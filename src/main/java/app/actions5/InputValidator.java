/*
 * Checks checkout form fields or sends a request, depending on the kind each constructor sets.
 * Kinds 0 and 2 first hand the FocusManager to WindowHelpers.applyWindowFlags. If every field
 * passes its length and pattern checks, they pass a label to CheckoutViewModel.handleAction.
 * Otherwise they write a copied ValidationFormState with per-field flags into a MutableState on
 * the view model. Kind 1 passes a DelayThenHideLambda to i0_2.p and then runs a SearchLoader built
 * from a SubmitRequest. The Object fields hold different types in each kind, so each branch casts
 * them back to the types its constructor stored.
 */
package app.actions5;

import app.forms.ValidationPatterns;
import app.checkout.model.ValidationFormState;
import app.client.ClientProvider;
import app.common.ActionInvoker;
import app.payload.SubmitRequest;
import app.requests.RequestRunner;
import app.session4.ClientHolder;
import app.session4.SearchLoader;
import app.sync.CheckoutViewModel;
import app.ui.state.DelayThenHideLambda;
import app.shop.ShopScreenKt;
import app.window.WindowHelpers;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.State;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.focus.FocusManager;

import kotlinx.coroutines.CoroutineScope;
import eo.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SheetState;

public final class InputValidator implements Function0 {
    /**
     * Set only by the constructors, to 0, 1 or 2; kind 2 reaches the default branch of invoke.
     */
    public final int kind;
    public final Object profile;
    public final Object email;
    public final Object phone;
    public final Object session;
    public final String code;
    public final Object state;
    public final Object stateHolder;

    /**
     * Kind 0 layout: code holds str, email holds str2, phone holds str3 and session holds str4,
     * the value that is checked against emailPattern.
     */
    public InputValidator(FocusManager controller, String str, String str2, String str3, String str4, CheckoutViewModel checkoutViewModel, ValidationFormState validationFormState) {
        this.kind = 0;
        this.profile = controller;
        this.code = str;
        this.email = str2;
        this.phone = str3;
        this.session = str4;
        this.state = checkoutViewModel;
        this.stateHolder = validationFormState;
    }

    /**
     * Unlike the kind 0 constructor, session holds the TextFieldValue here and phone holds str3.
     */
    public InputValidator(FocusManager controller, String str, String str2, TextFieldValue textFieldValue, String str3, CheckoutViewModel checkoutViewModel, ValidationFormState validationFormState) {
        this.kind = 2;
        this.profile = controller;
        this.code = str;
        this.email = str2;
        this.session = textFieldValue;
        this.phone = str3;
        this.state = checkoutViewModel;
        this.stateHolder = validationFormState;
    }

    /**
     * Kind 1 layout: profile is the scope, email the ClientProvider, phone a MutableState holding
     * a TextFieldValue, session the SheetState, and state and stateHolder two further
     * MutableStates.
     */
    public InputValidator(CoroutineScope coroutineScope, ClientProvider clientProvider, MutableState mutableState, String str, SheetState repository, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 1;
        this.profile = coroutineScope;
        this.email = clientProvider;
        this.phone = mutableState;
        this.code = str;
        this.session = repository;
        this.state = mutableState2;
        this.stateHolder = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FocusManager controller = (FocusManager) this.profile;
                String str = (String) this.email;
                String str2 = (String) this.phone;
                String str3 = (String) this.session;
                CheckoutViewModel checkoutViewModel = (CheckoutViewModel) this.state;
                ValidationFormState validationFormState = (ValidationFormState) this.stateHolder;
                // The FocusManager goes to applyWindowFlags before any check, so this happens
                // whether or not validation passes.
                WindowHelpers.applyWindowFlags(controller);
                String str4 = this.code;
                // Success needs ao.k_2.V0 to be false for code, str and str2, str to be at least
                // 11 characters, str2 at least 15, and str3 to either match emailPattern or give
                // true from V0; only then is helpLabel passed to handleAction.
                if (!ao.k_2.V0(str4) && !ao.k_2.V0(str) && !ao.k_2.V0(str2) && (ValidationPatterns.emailPattern.matches(str3) || ao.k_2.V0(str3)) && str.length() >= 11 && str2.length() >= 15) {
                    checkoutViewModel.handleAction(ShopScreenKt.helpLabel);
                } else {
                    boolean codeBlank = ao.k_2.V0(str4);
                    boolean z = true;
                    boolean z2 = ao.k_2.V0(str2) || str2.length() < 15;
                    if (!ao.k_2.V0(str) && str.length() >= 11) {
                        z = false;
                    }
                    // The copy receives these flags in order: codeBlank, the email flag (true only
                    // when V0(str3) is false and str3 fails the pattern), z, false, z2, false,
                    // false. For example, a 10-character str keeps z true, so the third flag is
                    // set even when every other field passes.
                    checkoutViewModel.validationState.setValue(ValidationFormState.copy(validationFormState, codeBlank, (ao.k_2.V0(str3) || ValidationPatterns.emailPattern.matches(str3)) ? false : true, z, false, z2, false, false, 488));
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.profile;
                ClientProvider clientProvider = (ClientProvider) this.email;
                State state = (MutableState) this.phone;
                SheetState repository = (SheetState) this.session;
                MutableState mutableState = (MutableState) this.state;
                State state2 = (MutableState) this.stateHolder;
                // The DelayThenHideLambda gets the MutableState from the state field and the
                // SheetState, and it goes to i0_2.p before the request is built.
                i0_2.p(coroutineScope, null, new DelayThenHideLambda(mutableState, null, repository), 3);
                // The request takes the stateHolder state's value, the text held in the phone
                // state's TextFieldValue, and code.
                SubmitRequest submitRequest = new SubmitRequest((String) state2.getValue(), ((TextFieldValue) state.getValue()).getText(), this.code);
                ClientHolder clientHolder = clientProvider.client;
                // getClass() throws NullPointerException if client is null, before any loader is
                // created.
                clientHolder.getClass();
                SearchLoader searchLoader = new SearchLoader(clientHolder, submitRequest, true, null);
                // The SearchLoader, built with true and null, is run by RequestRunner.run together
                // with an ActionInvoker of kind 19 on the same ClientHolder.
                RequestRunner.run(new ActionInvoker(clientHolder, 19), searchLoader);
                return Unit.INSTANCE;
            default:
                FocusManager controller2 = (FocusManager) this.profile;
                String str5 = (String) this.email;
                TextFieldValue textFieldValue = (TextFieldValue) this.session;
                String str6 = (String) this.phone;
                // Kind 2 writes to the view model's textFieldValidationState, while kind 0 writes
                // to validationState.
                MutableState mutableState2 = (MutableState) ((CheckoutViewModel) this.state).textFieldValidationState;
                ValidationFormState validationFormState2 = (ValidationFormState) this.stateHolder;
                WindowHelpers.applyWindowFlags(controller2);
                String str7 = this.code;
                // Kind 2 needs all of these: code non-empty with V0 false, str5 at least 11
                // characters, the TextFieldValue text at least 15, and str6 non-empty and matching
                // emailPattern. Unlike kind 0, an empty str6 fails here.
                if (str7.length() > 0 && !ao.k_2.V0(str7) && str5.length() > 0 && textFieldValue.getText().length() > 0 && str5.length() >= 11 && textFieldValue.getText().length() >= 15 && str6.length() > 0 && ValidationPatterns.emailPattern.matches(str6)) {
                    ((CheckoutViewModel) this.state).handleAction(ShopScreenKt.planLabel);
                } else if (str6.length() > 0) {
                    // If non-empty str6 matches emailPattern, the branch below repeats the full
                    // check with noSpacePattern added and calls handleAction(planLabel) when it
                    // passes; otherwise it falls to the last else.
                    if (!ValidationPatterns.emailPattern.matches(str6)) {
                        // When str6 fails emailPattern, the second flag is taken from
                        // noSpacePattern.matches(str6), not from the email check.
                        boolean b = ValidationPatterns.noSpacePattern.matches(str6);
                        boolean z3 = str7.length() == 0 || ao.k_2.V0(str7);
                        boolean z4 = textFieldValue.getText().length() == 0 || textFieldValue.getText().length() < 15;
                        boolean z5 = str5.length() != 0 && str5.length() >= 11;
                        mutableState2.setValue(ValidationFormState.copy(validationFormState2, z3, b, !z5, false, z4, false, false, 488));
                    } else if (str6.length() > 0 && ValidationPatterns.noSpacePattern.matches(str6) && str7.length() > 0 && !ao.k_2.V0(str7) && str5.length() > 0 && textFieldValue.getText().length() > 0 && str5.length() >= 11 && textFieldValue.getText().length() >= 15) {
                        ((CheckoutViewModel) this.state).handleAction(ShopScreenKt.planLabel);
                    } else {
                        // Here str6 is non-empty, so the second flag written below is false and
                        // only the code, str5 and text flags can be set.
                        boolean z6 = str7.length() == 0 || ao.k_2.V0(str7);
                        boolean z7 = textFieldValue.getText().length() == 0 || textFieldValue.getText().length() < 15;
                        boolean z8 = str5.length() != 0 && str5.length() >= 11;
                        mutableState2.setValue(ValidationFormState.copy(validationFormState2, z6, str6.length() == 0, !z8, false, z7, false, false, 488));
                    }
                } else {
                    // str6 is empty here, so the second flag is always true. For example, code
                    // "A", an 11-character str5 and 15-character text still produce a state with
                    // that flag set.
                    boolean z9 = str7.length() == 0 || ao.k_2.V0(str7);
                    boolean z10 = textFieldValue.getText().length() == 0 || textFieldValue.getText().length() < 15;
                    boolean z11 = str5.length() != 0 && str5.length() >= 11;
                    mutableState2.setValue(ValidationFormState.copy(validationFormState2, z9, str6.length() == 0, !z11, false, z10, false, false, 488));
                }
                return Unit.INSTANCE;
        }
    }
}
