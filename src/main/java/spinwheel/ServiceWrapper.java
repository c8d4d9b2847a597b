/*
 * Holds an ApiHelper in a final field set at construction.
 */
package spinwheel;

import app.biometric3.ApiHelper;

public final class ServiceWrapper {
    public final ApiHelper service;

    public ServiceWrapper(ApiHelper service) {
        this.service = service;
    }
}
