/*
 * Two-argument lambda whose body is chosen by caseId; each case casts the two captured objects to
 * the types it needs. Most cases treat the arguments as a Composer and an Integer change mask and
 * delegate to a composable helper. Case 2 forwards an Offset and a Float to callbacks, and case 4
 * writes two Floats into checkout state. Any caseId outside 0 to 11 falls to the default branch.
 */
package compose;

import access.AccessPolicy;
import z80.ManageAccountScreens;
import app.remote2.CallbackAction;
import app.auth2.ComposeHelpers;
import c1.m_2;
import androidx.compose.runtime.Composer;
import app.sync.CheckoutViewModel;
import app.core4.CoreBase;
import customer.CustomerDetails;
import favorites.FavoriteAction;
import home.WalletAccountViewModel;
import app.issues.ui.IssueScreensKt;
import app.language.LocalizedLabels;
import launcher.CoroutineLauncher;
import app.checkout.model.BuySimSelectedData;
import model.ConnectionCheckoutData;
import myob.response.SavedOffersItemResponse;
import navigation.dto.OtpDataForDetailsScreen;
import app.calvivo.screen.MyobListItem;
import app.calvivo.screen.OfferViewModel;
import payment.response.PaymentCardResponse;
import profile.ProfileItem;
import app.screens.ScreenHelpersKt;
import strings.StringUtils2;
import app.superuser.SuperUserItemModel;
import app.topbar.TopBarItem;
import app.troubleshoot2.InputDataTroubleShootResponse;
import app.offers.usage.OfferUsageComponents;
import app.util4.AppHelpers;
import app.forms.TextComposables;
import androidx.compose.material3.Typography;
import z0.qc_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    // selects which of the lambda bodies below runs
    public final int caseId;
    /**
     * Captured inputs whose runtime types depend on caseId; a mismatch surfaces as
     * ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;

    public ComposableLambda(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns Unit in every branch; nothing returned by the delegated calls is passed back.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch(this.caseId) {
            case 0: {
                OtpDataForDetailsScreen screenData = (OtpDataForDetailsScreen)this.first;
                CoreBase core = (CoreBase)this.second;
                Composer composer = (Composer)arg0;
                ((Integer)arg1).intValue();
                ComposeHelpers.SubscriptionScreen(screenData, core, composer, c1.c_2.u(1));
                return Unit.INSTANCE;
            }
            case 1: {
                CheckoutViewModel viewModel = (CheckoutViewModel)this.first;
                Integer extra = (Integer)this.second;
                Composer composer = (Composer)arg0;
                int changed = (Integer)arg1;
                // The first flag is false only when the low two bits equal 2: changed = 2 gives
                // false, while 3 gives true. When shouldExecute returns false, the else branch
                // skips the group.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String title = viewModel.getStringsRepository().getString("SHOP_CONNECTION_SCREEN_lbl_add_a_package");
                    Integer endIcon = com.telmetec.R.drawable.shop_topbar_end_icon;
                    boolean changedViewModel = composer.changedInstance(viewModel);
                    Object firstAction = composer.rememberedValue();
                    Object empty = m_2.a;
                    // Each remember block reads the next composer slot in turn, so the two blocks
                    // must keep this order. A new FavoriteAction is stored when the view model
                    // instance changed or the slot still holds the value named empty.
                    if (changedViewModel || firstAction == empty) {
                        firstAction = new FavoriteAction(viewModel, 19);
                        composer.updateRememberedValue(firstAction);
                    }

                    Function0 onFirstAction = (Function0)firstAction;
                    boolean changedAgain = composer.changedInstance(viewModel);
                    Object secondAction = composer.rememberedValue();
                    if (changedAgain || secondAction == empty) {
                        secondAction = new FavoriteAction(viewModel, 20);
                        composer.updateRememberedValue(secondAction);
                    }

                    // The two remembered callbacks, the title, the end icon and the extra Integer
                    // are passed through; the remaining arguments are fixed.
                    TextComposables.TopBar(null, title, null, null, endIcon, onFirstAction, (Function0)secondAction, false, 0L, 0L, 0L, 0L, extra, false, composer, 0, 0, 24349);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                Function1 onStart = (Function1)this.first;
                Function2 onUpdate = (Function2)this.second;
                androidx.compose.ui.geometry.Offset target = (androidx.compose.ui.geometry.Offset)arg0;
                Float amount = (Float)arg1;
                // Unboxing throws NullPointerException if amount is null, before either callback
                // runs.
                amount.floatValue();
                // onStart is optional; when present it always runs with null before onUpdate
                // receives the offset and amount.
                if (onStart != null) {
                    onStart.invoke(null);
                }

                onUpdate.invoke(target, amount);
                return Unit.INSTANCE;
            }
            case 3: {
                WalletAccountViewModel accountViewModel = (WalletAccountViewModel)this.first;
                PaymentCardResponse card = (PaymentCardResponse)this.second;
                Composer composer = (Composer)arg0;
                ((Integer)arg1).intValue();
                CoroutineLauncher.PaymentCardSection(accountViewModel, card, composer, c1.c_2.u(1));
                return Unit.INSTANCE;
            }
            case 4: {
                CheckoutViewModel viewModel = (CheckoutViewModel)this.first;
                // Copies the selection with the two Float arguments placed in the sixth and
                // seventh positions; every other object position passes null, alongside the fixed
                // int argument.
                BuySimSelectedData updated = BuySimSelectedData.copy$default((BuySimSelectedData)this.second, null, null, null, null, null, (Float)arg0, (Float)arg1, null, null, null, null, null, null, null, 65439);
                // Unlike the other cases, this branch renders nothing, and arg0 and arg1 must be
                // Floats rather than a Composer.
                viewModel.buySimSelectedData.setValue(updated);
                return Unit.INSTANCE;
            }
            case 5: {
                CheckoutViewModel viewModel = (CheckoutViewModel)this.first;
                ConnectionCheckoutData checkoutData = (ConnectionCheckoutData)this.second;
                Composer composer = (Composer)arg0;
                int changed = (Integer)arg1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The non-short-circuit | makes both changedInstance calls run on every pass,
                    // so the composer sees the same sequence of checks each time. The
                    // CallbackAction tagged 9 is rebuilt when either captured instance changed.
                    boolean inputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(checkoutData);
                    Object action = composer.rememberedValue();
                    if (inputsChanged || action == m_2.a) {
                        action = new CallbackAction(9, viewModel, checkoutData);
                        composer.updateRememberedValue(action);
                    }

                    AppHelpers.BuySimNextButton((Function0)action, checkoutData, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 6: {
                MyobListItem item = (MyobListItem)this.first;
                OfferViewModel offerViewModel = (OfferViewModel)this.second;
                Composer composer = (Composer)arg0;
                ((Integer)arg1).intValue();
                OfferUsageComponents.renderUsageItem(item, offerViewModel, composer, c1.c_2.u(1));
                return Unit.INSTANCE;
            }
            case 7: {
                String text = (String)this.first;
                TopBarItem topBarItem = (TopBarItem)this.second;
                Composer composer = (Composer)arg0;
                int changed = (Integer)arg1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String label;
                    // Non-null blank text gives an empty label. Null or non-blank text reads
                    // validDateLabel instead, and String.valueOf turns a missing superView or
                    // label into the text "null". Example: text "  " shows nothing, while text
                    // null with no superView shows "null".
                    if (text != null && StringUtils2.isBlank(text)) {
                        label = "";
                    } else {
                        // topBarItem must be non-null in this branch, or this line throws
                        // NullPointerException.
                        SuperUserItemModel superView = topBarItem.superView;
                        label = String.valueOf(superView != null ? superView.validDateLabel : null);
                    }

                    // The body-small style comes from the typography the composer provides.
                    TextComposables.INSTANCE.StyledText(label, ((Typography)composer.consume(qc_2.a)).getBodySmall(), null, w1.LibraryAliasesKt.getF(androidx.compose.ui.graphics.Color.Companion), null, 0, 0L, 0, 0, 0, composer, 3072, 1012);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 8: {
                OfferViewModel offerViewModel = (OfferViewModel)this.first;
                SavedOffersItemResponse savedOffer = (SavedOffersItemResponse)this.second;
                Composer composer = (Composer)arg0;
                ((Integer)arg1).intValue();
                ScreenHelpersKt.renderDeleteSubscribeButtons(offerViewModel, savedOffer, composer, c1.c_2.u(1));
                return Unit.INSTANCE;
            }
            case 9: {
                ProfileItem profileItem = (ProfileItem)this.first;
                LocalizedLabels labels = (LocalizedLabels)this.second;
                Composer composer = (Composer)arg0;
                ((Integer)arg1).intValue();
                ManageAccountScreens.drawBanner(profileItem, labels, composer, c1.c_2.u(1));
                return Unit.INSTANCE;
            }
            case 10: {
                InputDataTroubleShootResponse inputData = (InputDataTroubleShootResponse)this.first;
                Function1 onInput = (Function1)this.second;
                Composer composer = (Composer)arg0;
                ((Integer)arg1).intValue();
                IssueScreensKt.TextInputField(inputData, onInput, composer, c1.c_2.u(1));
                return Unit.INSTANCE;
            }
            case 11: {
                CustomerDetails customerDetails = (CustomerDetails)this.first;
                Function2 onToggle = (Function2)this.second;
                Composer composer = (Composer)arg0;
                ((Integer)arg1).intValue();
                IssueScreensKt.ToggleRow(customerDetails, onToggle, composer, c1.c_2.u(1));
                return Unit.INSTANCE;
            }
            // Reached for caseId 12 and above or any negative value; this branch passes 7 rather
            // than 1 to the helper.
            default: {
                AccessPolicy accessPolicy = (AccessPolicy)this.first;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda)this.second;
                Composer composer = (Composer)arg0;
                ((Integer)arg1).intValue();
                accessPolicy.Content(content, composer, c1.c_2.u(7));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The mask argument is ignored; this constructor differs from the first only in parameter
     * order.
     */
    public ComposableLambda(Object first, Object second, int mask, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }
}
