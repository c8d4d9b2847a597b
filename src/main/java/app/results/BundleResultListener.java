package app.results;

import android.os.Bundle;

/**
 * Callback that receives a result Bundle together with its string key.
 */
public interface BundleResultListener {
    void onResult(String key, Bundle result);
}
