// Stand-in for the TikTok Business SDK (com.tiktok:tiktok-business-android-sdk; no registry here serves it).
// Plain: the SDK is never initialized here, so events go nowhere.
package com.tiktok;

import android.content.Context;

public final class TikTokBusinessSdk {
    private static boolean initialized;

    private TikTokBusinessSdk() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initializeSdk(TTConfig config) {
    }

    public static void startTrack() {
    }

    public static void trackEvent(String event) {
    }

    public static void flush() {
    }

    public static final class TTConfig {
        public TTConfig(Context context) {
        }

        public TTConfig setAppId(String appId) {
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            return this;
        }
    }
}
