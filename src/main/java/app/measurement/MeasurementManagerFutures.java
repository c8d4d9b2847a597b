/*
 * Passes an Android MeasurementManager straight to the MeasurementClient constructor, adding no
 * behaviour of its own.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerFutures extends MeasurementClient {
    public MeasurementManagerFutures(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
