// Stand-in for Google Analytics v4 (play-services-analytics), not served here. Plain: hits go nowhere.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
