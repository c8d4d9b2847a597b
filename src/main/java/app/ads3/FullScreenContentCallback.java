/*
 * Rewarded-ad full-screen listener shared by two placements selected by variant: 0 logs under
 * ComposeScreens.pendingText with tag "spin_the_wheel", and any other value logs under
 * DailyRewardAdHolderKt.getLogPrefix() with tag "daily_rewards". Each callback sends one
 * AnalyticsTracker event named after itself. Dismissal also clears that placement's cached ad,
 * runs onDismissed and then starts loading a replacement, using a RewardedLoadCallback whose
 * variant matches the branch.
 */
package app.ads3;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.config.ComposeScreens;

import app.config.DailyRewardAdHolderKt;

import app.analytics4.AnalyticsTracker;

import kotlin.jvm.functions.Function0;

import rewards.ScreenCallback;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdError;

public final class FullScreenContentCallback extends com.google.android.gms.ads.FullScreenContentCallback {
  public final int variant;
  public final Function0 onDismissed;
  /**
   * Activity used as the context for RewardedAd.load when the next ad is requested after
   * dismissal.
   */
  public final Activity activity;

  public FullScreenContentCallback(Function0 onDismissed, Activity activity, int variant) {
    this.variant = variant;
    this.onDismissed = onDismissed;
    this.activity = activity;
  }

  @Override
  public final void onAdClicked() {
    switch (this.variant) {
      case 0:
        AnalyticsTracker.instance.trackAdEvent("Rewarded", ComposeScreens.pendingText, "onAdClicked", "spin_the_wheel");
        return;
      default:
        AnalyticsTracker.instance.trackAdEvent("Rewarded", DailyRewardAdHolderKt.getLogPrefix(), "onAdClicked", "daily_rewards");
        return;
    }
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    int i = this.variant;
    Activity activity = this.activity;
    Function0 function0 = this.onDismissed;
    switch (i) {
      case 0:
        AnalyticsTracker.instance.trackAdEvent("Rewarded", ComposeScreens.pendingText, "onAdDismissedFullScreenContent", "spin_the_wheel");
        // The cached ad is cleared before onDismissed runs, so the callback sees no ready ad.
        ComposeScreens.cachedModel = null;
        function0.invoke();
        // The same pendingText value serves as the analytics label and as the ad unit string
        // handed to RewardedAd.load.
        String logPrefix = ComposeScreens.pendingText;
        // Preload the next ad if none is cached
        if (ComposeScreens.cachedModel == null) {
          AdRequest.Builder loadCallback = new AdRequest.Builder();
          // The load callback gets variant 0, matching this branch.
          RewardedAd.load(activity, logPrefix, loadCallback.build(), new RewardedLoadCallback(0));
        }
        return;
      default:
        AnalyticsTracker.instance.trackAdEvent("Rewarded", DailyRewardAdHolderKt.getLogPrefix(), "onAdDismissedFullScreenContent", "daily_rewards");
        DailyRewardAdHolderKt.setCachedInstance(null);
        ((ScreenCallback) function0).invoke();
        String dailyLogPrefix = DailyRewardAdHolderKt.getLogPrefix();
        // A load starts only if no instance is cached once the callback has returned.
        if (DailyRewardAdHolderKt.getCachedInstance() == null) {
          AdRequest.Builder dailyLoadCallback = new AdRequest.Builder();
          RewardedAd.load(activity, dailyLogPrefix, dailyLoadCallback.build(), new RewardedLoadCallback(1));
        }
        return;
    }
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError listenerCallback) {
    switch (this.variant) {
      case 0:
        // The AdError message is appended to the event name, giving
        // "onAdFailedToShowFullScreenContent-" followed by the message text.
        AnalyticsTracker.instance.trackAdEvent("Rewarded", ComposeScreens.pendingText, "onAdFailedToShowFullScreenContent-" + listenerCallback.getMessage(), "spin_the_wheel");
        return;
      default:
        AnalyticsTracker.instance.trackAdEvent("Rewarded", DailyRewardAdHolderKt.getLogPrefix(), "onAdFailedToShowFullScreenContent-" + listenerCallback.getMessage(), "daily_rewards");
        return;
    }
  }

  @Override
  public final void onAdImpression() {
    switch (this.variant) {
      case 0:
        AnalyticsTracker.instance.trackAdEvent("Rewarded", ComposeScreens.pendingText, "onAdImpression", "spin_the_wheel");
        return;
      default:
        AnalyticsTracker.instance.trackAdEvent("Rewarded", DailyRewardAdHolderKt.getLogPrefix(), "onAdImpression", "daily_rewards");
        return;
    }
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    switch (this.variant) {
      case 0:
        AnalyticsTracker.instance.trackAdEvent("Rewarded", ComposeScreens.pendingText, "onAdShowedFullScreenContent", "spin_the_wheel");
        return;
      default:
        AnalyticsTracker.instance.trackAdEvent("Rewarded", DailyRewardAdHolderKt.getLogPrefix(), "onAdShowedFullScreenContent", "daily_rewards");
        return;
    }
  }
}
