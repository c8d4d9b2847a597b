/*
 * Holds a single ApiHelper reference passed in at construction.
 */
package app.vas.subscribe;

import app.biometric3.ApiHelper;

public final class SourceWrapper {
    public final ApiHelper source;

    public SourceWrapper(ApiHelper apiHelper) {
        this.source = apiHelper;
    }
}
