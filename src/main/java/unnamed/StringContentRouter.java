/*
 * Routes one string to one of many Compose screens or text elements, chosen by an integer route
 * fixed at construction. invoke switches on the route. Most cases hand the text, the Composer and
 * flags from ComposerUtils.changedFlags(1) to a named composable, while cases 6, 10, 11, 12, 15,
 * 22, 24, 25 and 26 draw styled text inline. The inline cases read the Integer argument's low
 * bits, ask the Composer whether to run, and skip the group otherwise. Any route outside 0 to 27
 * falls through to ComposeScreens.LoadingBanner.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.c_2;

import app.auth2.ComposeHelpers;
import app.availability.AvailabilityScreens;
import app.coroutines.LocationOffersScreensKt;
import app.cylebex.OfferScreensKt;
import app.forms.TextComposables;
import app.functions.EditProfileScreenKt;
import app.payment.ui.PaymentScreens;
import app.payment2.SchedulePaymentScreens;
import app.rewards.model.ModifierCompanion;
import androidx.compose.ui.Modifier;
import app.schedule.ScheduleScreens;
import app.screens.AbstractTaggedDecoder;
import app.screens2.ComposeScreens;
import app.theme.ColorTokens;
import app.ui.shared.ComposeUiHelpers;
import app.util3.CoreUtils;
import app.util4.AppHelpers;
import app.util4.AppHelpers2;
import app.validity.LocationOffersKt;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import icons.PercentLabel;

import payment.webview.PaymentWebViewScreens;

import launcher.CoroutineLauncher;

import androidx.compose.material3.Typography;
import material.LocalTypography;

import androidx.compose.ui.text.TextStyle;

/**
 * The first argument must be a Composer and the second a non-null Integer; a wrong type throws
 * ClassCastException, and a null Integer throws NullPointerException in every branch.
 */
public final class StringContentRouter implements Function2 {
    /**
     * Selects the branch in invoke; it is final, so every call on one instance takes the same
     * branch.
     */
    public final int route;
    /**
     * Every branch renders this string or passes it on; routes 11, 12 and 22 show it after a
     * currency prefix.
     */
    public final String text;

    /**
     * Takes the text first and the route second, while the three-argument constructor below takes
     * the route last.
     */
    public StringContentRouter(String text, int route) {
        this.route = route;
        this.text = text;
    }
    
        /**
         * Returns Unit for every route. The delegating branches check only the Integer's type and
         * discard its value, so their composables always receive flags derived from 1 rather than
         * from the caller.
         */
        @Override
        public final Object invoke(Object composer, Object frame) {
            switch (this.route) {
                // Route 0 sets the pattern most routes repeat: cast the Composer, type-check the
                // Integer, build flags, then hand the text to one composable, here
                // DateRangeScreens.WebViewContent.
                case 0: {
                    Composer composer2 = (Composer) composer;
                    ((Integer)frame).getClass();
                    // The 1 is a fixed input, so the callee's flags are the same whatever Integer
                    // the caller passes.
                    int flags = ComposerUtils.changedFlags(1);
                    DateRangeScreens.WebViewContent(this.text, (Composer)composer2, (int)flags);
                    return Unit.INSTANCE;
                }
                // Routes 1 through 5 follow route 0's delegating pattern exactly, each naming a
                // different target.
                case 1: {
                    Composer composer3 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags2 = ComposerUtils.changedFlags(1);
                    ComposeScreens.ConnectionErrorScreen(this.text, (Composer)composer3, (int)flags2);
                    return Unit.INSTANCE;
                }
                case 2: {
                    Composer composer4 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags3 = ComposerUtils.changedFlags(1);
                    OfferScreensKt.MessageScreen(this.text, (Composer)composer4, (int)flags3);
                    return Unit.INSTANCE;
                }
                case 3: {
                    Composer composer5 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags4 = ComposerUtils.changedFlags(1);
                    AbstractTaggedDecoder.ViewModelScreen(this.text, (Composer)composer5, (int)flags4);
                    return Unit.INSTANCE;
                }
                case 4: {
                    Composer composer6 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags5 = ComposerUtils.changedFlags(1);
                    AvailabilityScreens.ResultScreen(this.text, (Composer)composer6, (int)flags5);
                    return Unit.INSTANCE;
                }
                // Route 5 hands the text and Composer to CoroutineLauncher.launch with the same
                // flags the screen composables get.
                case 5: {
                    Composer composer7 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags6 = ComposerUtils.changedFlags(1);
                    CoroutineLauncher.launch(this.text, (Composer)composer7, (int)flags6);
                    return Unit.INSTANCE;
                }
                // Route 6 draws the text itself instead of delegating, using the headlineMedium
                // style of the current Typography.
                case 6: {
                    Composer composer8 = (Composer) composer;
                    // Bit 0 and a test of whether the low two bits equal 2 are the two inputs to
                    // shouldExecute. For bits 2 the test is false and bit 0 is 0; for bits 3 the
                    // test is true and bit 0 is 1.
                    int bits = ((Integer)frame).intValue();
                    int d = bits & 1;
                    boolean c = (bits & 3) != 2;
                    // When shouldExecute returns false, the else branch calls skipCurrentGroup, so
                    // the Composer keeps this group's earlier content instead of recomposing it.
                    boolean overwrite = composer8.shouldExecute(c, d);
                    if (overwrite) {
                        // consume reads LocalTypography from the composition, so the style follows
                        // whichever Typography is provided above this call.
                        TextStyle s = ((Typography)composer8.consume(LocalTypography.INSTANCE)).getHeadlineMedium();
                        // The result of AppHelpers.sdpToDp(6) is the only non-zero float passed to
                        // b_2.o; it goes in the second float slot, and 13 is passed unchanged.
                        float b = AppHelpers.INSTANCE.sdpToDp(6, composer8);
                        float f = b;
                        float g = 0.0F;
                        Modifier u = b_2.o(ModifierCompanion.b, g, f, g, g, 13);
                        // Apart from the text, style and modifier, every argument to styledText
                        // here is a fixed literal.
                        TextComposables.INSTANCE.styledText(this.text, s, u, 0L, null, 0, 0L, 0, 0, 0, composer8, 0, 1016);
                    } else {
                        composer8.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
                // Routes 7, 8 and 9 return to the delegating pattern, so a null Integer throws
                // here before any call.
                case 7: {
                    Composer composer9 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags7 = ComposerUtils.changedFlags(1);
                    AppHelpers.FullScreenTitleBar(this.text, (Composer)composer9, (int)flags7);
                    return Unit.INSTANCE;
                }
                case 8: {
                    Composer composer10 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags8 = ComposerUtils.changedFlags(1);
                    LocationOffersKt.ScreenScaffold(this.text, (Composer)composer10, (int)flags8);
                    return Unit.INSTANCE;
                }
                case 9: {
                    Composer composer11 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags9 = ComposerUtils.changedFlags(1);
                    LocationOffersKt.LocationOffersScreen(this.text, (Composer)composer11, (int)flags9);
                    return Unit.INSTANCE;
                }
                // Route 10 draws bodySmall text with a modifier built from AppHelpers.sdpToDp(17)
                // through b_2.m and then c_2.d; route 24 repeats these steps exactly.
                case 10: {
                    Composer composer12 = (Composer) composer;
                    int mask = ((Integer)frame).intValue();
                    int m = mask & 1;
                    // Same bit test as route 6: mask 0 gives true and 0, and mask 2 gives false
                    // and 0.
                    boolean m2 = (mask & 3) != 2;
                    boolean m3 = composer12.shouldExecute(m2, m);
                    if (m3) {
                        float q = AppHelpers.INSTANCE.sdpToDp(17, composer12);
                        Modifier r = b_2.m(ModifierCompanion.b, q, 0.0F, 2);
                        Modifier s2 = c_2.d(r, 1.0F);
                        TextStyle t = ((Typography)composer12.consume(LocalTypography.INSTANCE)).getBodySmall();
                        // Unlike route 6, this call passes 3 in the sixth slot and 984 in the
                        // last.
                        TextComposables.INSTANCE.styledText(this.text, t, s2, 0L, null, 3, 0L, 0, 0, 0, composer12, 0, 984);
                    } else {
                        composer12.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
                // Route 11 shows the text after a currency prefix and passes ColorTokens.textColor
                // in the slot where the uncoloured inline routes pass 0L.
                case 11: {
                    Composer composer13 = (Composer) composer;
                    int prefix = ((Integer)frame).intValue();
                    int t2 = prefix & 1;
                    boolean v = (prefix & 3) != 2;
                    boolean w = composer13.shouldExecute(v, t2);
                    if (w) {
                        TextStyle sk = ((Typography)composer13.consume(LocalTypography.INSTANCE)).getBodySmall();
                        // This prefix has a trailing space, while routes 12 and 22 pass "Rs."
                        // without one.
                        String d2 = CoreUtils.INSTANCE.concat2("Rs. ", this.text);
                        // 3072 in the second-to-last slot goes with the colour argument; the
                        // uncoloured inline routes pass 0 there.
                        TextComposables.INSTANCE.styledText(d2, sk, null, ColorTokens.textColor, null, 0, 0L, 0, 0, 0, composer13, 3072, 1012);
                    } else {
                        composer13.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
                // Route 12 matches route 22 step for step: a "Rs." prefix with no space and
                // ColorTokens.accentColor instead of textColor.
                case 12: {
                    Composer composer14 = (Composer) composer;
                    int a1 = ((Integer)frame).intValue();
                    int b2 = a1 & 1;
                    boolean b1 = (a1 & 3) != 2;
                    boolean prefix2 = composer14.shouldExecute(b1, b2);
                    if (prefix2) {
                        // Reads bodySmall from the current Typography, as route 11 does, so both
                        // price routes share one style and differ only in prefix and colour.
                        TextStyle textStyle = ((Typography)composer14.consume(LocalTypography.INSTANCE)).getBodySmall();
                        String combined = CoreUtils.INSTANCE.concat2("Rs.", this.text);
                        TextComposables.INSTANCE.styledText(combined, textStyle, null, ColorTokens.accentColor, null, 0, 0L, 0, 0, 0, composer14, 3072, 1012);
                    } else {
                        composer14.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
                // Routes 13 and 14 delegate with unchanged text; the target composable alone
                // decides how the string is used.
                case 13: {
                    Composer composer15 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags13 = ComposerUtils.changedFlags(1);
                    LocationOffersScreensKt.SectionTitle(this.text, (Composer)composer15, (int)flags13);
                    return Unit.INSTANCE;
                }
                case 14: {
                    Composer composer16 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags14 = ComposerUtils.changedFlags(1);
                    EditProfileScreenKt.profileScreen(this.text, (Composer)composer16, (int)flags14);
                    return Unit.INSTANCE;
                }
                // Route 15 is the plainest inline case: bodySmall text with no modifier and no
                // colour. Routes 25 and 26 repeat it exactly.
                case 15: {
                    Composer composer17 = (Composer) composer;
                    int check = ((Integer)frame).intValue();
                    int f = check & 1;
                    boolean g = (check & 3) != 2;
                    boolean h = composer17.shouldExecute(g, f);
                    if (h) {
                        TextStyle j = ((Typography)composer17.consume(LocalTypography.INSTANCE)).getBodySmall();
                        // Passing null for the modifier and 0L for the colour leaves both to
                        // styledText; 1020 in the last slot differs from the coloured routes'
                        // 1012.
                        TextComposables.INSTANCE.styledText(this.text, j, null, 0L, null, 0, 0L, 0, 0, 0, composer17, 0, 1020);
                    } else {
                        composer17.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
                // Routes 16 through 21 all use the delegating pattern, each with its own
                // changedFlags(1) result.
                case 16: {
                    Composer composer18 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags16 = ComposerUtils.changedFlags(1);
                    PaymentScreens.showText(this.text, (Composer)composer18, (int)flags16);
                    return Unit.INSTANCE;
                }
                case 17: {
                    Composer composer19 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags17 = ComposerUtils.changedFlags(1);
                    ComposeUiHelpers.renderTextLine(this.text, (Composer)composer19, (int)flags17);
                    return Unit.INSTANCE;
                }
                case 18: {
                    Composer composer20 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags18 = ComposerUtils.changedFlags(1);
                    ScheduleScreens.PaymentTypeTopBar(this.text, (Composer)composer20, (int)flags18);
                    return Unit.INSTANCE;
                }
                case 19: {
                    Composer composer21 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags19 = ComposerUtils.changedFlags(1);
                    AppHelpers2.RenderSplashScreen(this.text, (Composer)composer21, (int)flags19);
                    return Unit.INSTANCE;
                }
                case 20: {
                    Composer composer22 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags21 = ComposerUtils.changedFlags(1);
                    SchedulePaymentScreens.editScheduleScreen(this.text, (Composer)composer22, (int)flags21);
                    return Unit.INSTANCE;
                }
                case 21: {
                    Composer composer23 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags22 = ComposerUtils.changedFlags(1);
                    ComposeHelpers.SubscribeOfferScreen(this.text, (Composer)composer23, (int)flags22);
                    return Unit.INSTANCE;
                }
                // Route 22 repeats route 12: "Rs." with no space, accentColor, and the same 3072
                // and 1012 literals.
                case 22: {
                    Composer composer24 = (Composer) composer;
                    int dec = ((Integer)frame).intValue();
                    int a2 = dec & 1;
                    boolean flag = (dec & 3) != 2;
                    boolean execute = composer24.shouldExecute(flag, a2);
                    if (execute) {
                        TextStyle style = ((Typography)composer24.consume(LocalTypography.INSTANCE)).getBodySmall();
                        String dollar = CoreUtils.INSTANCE.concat2("Rs.", this.text);
                        TextComposables.INSTANCE.styledText(dollar, style, null, ColorTokens.accentColor, null, 0, 0L, 0, 0, 0, composer24, 3072, 1012);
                    } else {
                        composer24.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
                // Route 23 hands the text to PaymentWebViewScreens.ResultScreen, which shares its
                // simple name with the route 4 target but lives in another class.
                case 23: {
                    Composer composer25 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags24 = ComposerUtils.changedFlags(1);
                    PaymentWebViewScreens.ResultScreen(this.text, (Composer)composer25, (int)flags24);
                    return Unit.INSTANCE;
                }
                // Route 24 repeats route 10: the same sdpToDp(17) size, the same modifier chain
                // and the bodySmall style.
                case 24: {
                    Composer composer26 = (Composer) composer;
                    int key = ((Integer)frame).intValue();
                    int z = key & 1;
                    // The bit test is the same as route 6, so a caller's Integer value decides
                    // whether this text is drawn or skipped.
                    boolean x = (key & 3) != 2;
                    boolean y = composer26.shouldExecute(x, z);
                    if (y) {
                        float sh = AppHelpers.INSTANCE.sdpToDp(17, composer26);
                        Modifier fr = b_2.m(ModifierCompanion.b, sh, 0.0F, 2);
                        Modifier fr2 = c_2.d(fr, 1.0F);
                        TextStyle amount = ((Typography)composer26.consume(LocalTypography.INSTANCE)).getBodySmall();
                        TextComposables.INSTANCE.styledText(this.text, amount, fr2, 0L, null, 3, 0L, 0, 0, 0, composer26, 0, 984);
                    } else {
                        composer26.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
                // Routes 25 and 26 repeat route 15 line for line, with only local names changed.
                case 25: {
                    Composer composer27 = (Composer) composer;
                    int flagsv = ((Integer)frame).intValue();
                    int m2 = flagsv & 1;
                    boolean y = (flagsv & 3) != 2;
                    boolean t2 = composer27.shouldExecute(y, m2);
                    if (t2) {
                        TextStyle s = ((Typography)composer27.consume(LocalTypography.INSTANCE)).getBodySmall();
                        TextComposables.INSTANCE.styledText(this.text, s, null, 0L, null, 0, 0L, 0, 0, 0, composer27, 0, 1020);
                    } else {
                        composer27.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    Composer composer28 = (Composer) composer;
                    int p1 = ((Integer)frame).intValue();
                    int p2 = p1 & 1;
                    boolean p3 = (p1 & 3) != 2;
                    boolean p4 = composer28.shouldExecute(p3, p2);
                    if (p4) {
                        TextStyle p5 = ((Typography)composer28.consume(LocalTypography.INSTANCE)).getBodySmall();
                        TextComposables.INSTANCE.styledText(this.text, p5, null, 0L, null, 0, 0L, 0, 0, 0, composer28, 0, 1020);
                    } else {
                        composer28.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
                // Route 27 is the last numbered case; its text goes to PercentLabel.showPercent.
                case 27: {
                    Composer composer29 = (Composer) composer;
                    ((Integer)frame).getClass();
                    int flags28 = ComposerUtils.changedFlags(1);
                    PercentLabel.showPercent(this.text, (Composer)composer29, (int)flags28);
                    return Unit.INSTANCE;
                }
            }
            // Every route outside 0 to 27, such as 28 or -1, reaches this default and hands the
            // text to ComposeScreens.LoadingBanner.
            Composer composer30 = (Composer) composer;
            ((Integer)frame).getClass();
            int flags30 = ComposerUtils.changedFlags(1);
            ComposeScreens.LoadingBanner(this.text, composer30, flags30);
            return Unit.INSTANCE;
        }

    // The middle argument is not used; the route comes from the last one
    public StringContentRouter(String text, int unused, int route) {
        // Stores the same two fields as the two-argument constructor, so new
        // StringContentRouter(s, 9, 3) and new StringContentRouter(s, 3) behave alike.
        this.route = route;
        this.text = text;
    }
};
