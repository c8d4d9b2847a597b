/*
 * Turns a carousel item into a no-argument click handler whose behaviour is picked by the kind
 * fixed at construction. Most kinds copy eight fields of the item into a ClickToRouteModel and
 * hand it to ClickToRouteNavigator.routeClick, while kinds 6 and 7 instead start a coroutine
 * through CoroutineLauncher with a report lambda built around the item. Every branch returns
 * Unit.INSTANCE. The routing branches differ in how they treat a null item or null fields and in
 * which URL getter fills the fourth model slot.
 */
package actions;

import app.carousel2.GetCarousalItemListResponse;
import app.ui5.ReportSendLambda;
import app.ui5.ReportSendRetryLambda;

import app.analytics4.ClickToRouteModel;
import app.analytics4.ClickToRouteNavigator;

import app.tasks.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackingAction implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 7 have their own cases, and anything else, such as
     * 8 or -1, follows the default, which behaves like kinds 1, 2, 3 and 5.
     */
    public final int kind;
    /**
     * May be null only for kinds 0 and 4, which check it. Kinds 1 to 3, 5 and the default call
     * getters on it directly and throw NullPointerException, while kinds 6 and 7 pass it to their
     * lambdas as given.
     */
    public final GetCarousalItemListResponse data;

    public TrackingAction(GetCarousalItemListResponse carousalItem, int i) {
        this.kind = i;
        this.data = carousalItem;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        GetCarousalItemListResponse carousalItem = this.data;
        switch (i) {
            case 0:
                String str;
                String str2;
                String str3;
                String str4;
                String str5;
                String str6;
                String str7;
                String str8;
                // Kind 0 replaces a null item or any null field with an empty string, so a null
                // item yields a model of eight empty strings. Its fourth field comes from
                // getWebUrl, whereas every other routing branch uses getDeeplinkUrl.
                if (carousalItem == null || (str = carousalItem.getRedirectionType()) == null) {
                    str = "";
                }
                if (carousalItem == null || (str2 = carousalItem.isZeroRated()) == null) {
                    str2 = "";
                }
                if (carousalItem == null || (str3 = carousalItem.getPageTitle()) == null) {
                    str3 = "";
                }
                if (carousalItem == null || (str4 = carousalItem.getWebUrl()) == null) {
                    str4 = "";
                }
                if (carousalItem == null || (str5 = carousalItem.getTitle()) == null) {
                    str5 = "";
                }
                if (carousalItem == null || (str6 = carousalItem.getDeeplinkIdentifier()) == null) {
                    str6 = "";
                }
                if (carousalItem == null || (str7 = carousalItem.getDialerCode()) == null) {
                    str7 = "";
                }
                if (carousalItem == null || (str8 = carousalItem.getDeeplinkParams()) == null) {
                    str8 = "";
                }
                // Every routing branch passes the model arguments in this order: redirection type,
                // zero-rated value, page title, URL, title, deeplink identifier, dialer code,
                // deeplink params. All eight locals are Strings, so swapping two would still
                // compile.
                ClickToRouteNavigator.routeClick(new ClickToRouteModel(str, str2, str3, str4, str5, str6, str7, str8));
                return Unit.INSTANCE;
            case 1:
                // Kinds 1, 2, 3, 5 and the default are identical: each needs a non-null item and
                // passes its getter values through unchanged, nulls included.
                String str9 = carousalItem.getRedirectionType();
                String str10 = carousalItem.isZeroRated();
                String str11 = carousalItem.getPageTitle();
                String str12 = carousalItem.getDeeplinkUrl();
                String str13 = carousalItem.getTitle();
                String str14 = carousalItem.getDeeplinkIdentifier();
                String str15 = carousalItem.getDialerCode();
                String str16 = carousalItem.getDeeplinkParams();
                ClickToRouteNavigator.routeClick(new ClickToRouteModel(str9, str10, str11, str12, str13, str14, str15, str16));
                return Unit.INSTANCE;
            case 2:
                String str17 = carousalItem.getRedirectionType();
                String str18 = carousalItem.isZeroRated();
                String str19 = carousalItem.getPageTitle();
                String str20 = carousalItem.getDeeplinkUrl();
                String str21 = carousalItem.getTitle();
                String str22 = carousalItem.getDeeplinkIdentifier();
                String str23 = carousalItem.getDialerCode();
                String str24 = carousalItem.getDeeplinkParams();
                ClickToRouteNavigator.routeClick(new ClickToRouteModel(str17, str18, str19, str20, str21, str22, str23, str24));
                return Unit.INSTANCE;
            case 3:
                String str25 = carousalItem.getRedirectionType();
                String str26 = carousalItem.isZeroRated();
                String str27 = carousalItem.getPageTitle();
                String str28 = carousalItem.getDeeplinkUrl();
                String str29 = carousalItem.getTitle();
                String str30 = carousalItem.getDeeplinkIdentifier();
                String str31 = carousalItem.getDialerCode();
                String str32 = carousalItem.getDeeplinkParams();
                ClickToRouteNavigator.routeClick(new ClickToRouteModel(str25, str26, str27, str28, str29, str30, str31, str32));
                return Unit.INSTANCE;
            case 4:
                // Kind 4 tolerates a null item but, unlike kind 0, forwards nulls, so a null item
                // gives a model of eight nulls and a null field stays null.
                String str33 = carousalItem != null ? carousalItem.getRedirectionType() : null;
                String str34 = carousalItem != null ? carousalItem.isZeroRated() : null;
                String str35 = carousalItem != null ? carousalItem.getPageTitle() : null;
                String str36 = carousalItem != null ? carousalItem.getDeeplinkUrl() : null;
                String str37 = carousalItem != null ? carousalItem.getTitle() : null;
                String str38 = carousalItem != null ? carousalItem.getDeeplinkIdentifier() : null;
                String str39 = carousalItem != null ? carousalItem.getDialerCode() : null;
                String str40 = carousalItem != null ? carousalItem.getDeeplinkParams() : null;
                ClickToRouteNavigator.routeClick(new ClickToRouteModel(str33, str34, str35, str36, str37, str38, str39, str40));
                return Unit.INSTANCE;
            case 5:
                String str41 = carousalItem.getRedirectionType();
                String str42 = carousalItem.isZeroRated();
                String str43 = carousalItem.getPageTitle();
                String str44 = carousalItem.getDeeplinkUrl();
                String str45 = carousalItem.getTitle();
                String str46 = carousalItem.getDeeplinkIdentifier();
                String str47 = carousalItem.getDialerCode();
                String str48 = carousalItem.getDeeplinkParams();
                ClickToRouteNavigator.routeClick(new ClickToRouteModel(str41, str42, str43, str44, str45, str46, str47, str48));
                return Unit.INSTANCE;
            case 6:
                // Kind 6 wraps the item in ReportSendRetryLambda and kind 7 wraps it in
                // ReportSendLambda. Both call runSuspend with null as its first argument and
                // ignore anything it returns.
                CoroutineLauncher.INSTANCE.runSuspend(null, new ReportSendRetryLambda(carousalItem));
                return Unit.INSTANCE;
            case 7:
                CoroutineLauncher.INSTANCE.runSuspend(null, new ReportSendLambda(carousalItem));
                return Unit.INSTANCE;
            default:
                String str49 = carousalItem.getRedirectionType();
                String str50 = carousalItem.isZeroRated();
                String str51 = carousalItem.getPageTitle();
                String str52 = carousalItem.getDeeplinkUrl();
                String str53 = carousalItem.getTitle();
                String str54 = carousalItem.getDeeplinkIdentifier();
                String str55 = carousalItem.getDialerCode();
                String str56 = carousalItem.getDeeplinkParams();
                ClickToRouteNavigator.routeClick(new ClickToRouteModel(str49, str50, str51, str52, str53, str54, str55, str56));
                return Unit.INSTANCE;
        }
    }
}
