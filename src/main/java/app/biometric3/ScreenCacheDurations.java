/*
 * Reads five long values from localized labels once, when the class is first initialised, and
 * exposes them as constants. Each label goes through IntParser.toLongOrNull, and a null result
 * falls back to a built-in default. Later label changes are not reflected in these final fields.
 */
package app.biometric3;

import app.language.LocalizedLabels;

import app.screens2.ComposeScreens;

import kotlin.Lazy;

import parsing.IntParser;

public abstract class ScreenCacheDurations {
    /**
     * Typed as Object but holds a kotlin Lazy of LocalizedLabels; every read casts it back and
     * calls getValue, which yields the one lazily created instance.
     */
    public static final Object settingsProvider = ComposeScreens.lazyInject(LocalizedLabels.class);

    public static final long screenTimestamp;

    public static final long pullRefreshTimestamp;

    public static final long rewardClaimTimestamp;

    public static final long loyaltyPointsTimestamp;

    public static final long vouchersTimestamp;

    static {
        Long screenValue = IntParser.toLongOrNull(((LocalizedLabels) ((Lazy) settingsProvider).getValue()).getLabel("COMMON_SCREEN_timestamp"));
        // Example: a label of "120000" gives 120000; when the parse returns null the default
        // 300000 is used, as for the next three values.
        screenTimestamp = screenValue != null ? screenValue.longValue() : 300000L;
        Long pullRefreshValue = IntParser.toLongOrNull(((LocalizedLabels) ((Lazy) settingsProvider).getValue()).getLabel("COMMON_SCREEN_pull_refresh_timestamp"));
        pullRefreshTimestamp = pullRefreshValue != null ? pullRefreshValue.longValue() : 300000L;
        Long rewardClaimValue = IntParser.toLongOrNull(((LocalizedLabels) ((Lazy) settingsProvider).getValue()).getLabel("COMMON_SCREEN_reward_claim_timestamp"));
        rewardClaimTimestamp = rewardClaimValue != null ? rewardClaimValue.longValue() : 300000L;
        Long loyaltyPointsValue = IntParser.toLongOrNull(((LocalizedLabels) ((Lazy) settingsProvider).getValue()).getLabel("COMMON_SCREEN_loyalty_points_timestamp"));
        loyaltyPointsTimestamp = loyaltyPointsValue != null ? loyaltyPointsValue.longValue() : 300000L;
        Long vouchersValue = IntParser.toLongOrNull(((LocalizedLabels) ((Lazy) settingsProvider).getValue()).getLabel("COMMON_SCREEN_vouchers_timestamp"));
        // The vouchers default, 3600000, is twelve times the others.
        vouchersTimestamp = vouchersValue != null ? vouchersValue.longValue() : 3600000L;
    }
}
