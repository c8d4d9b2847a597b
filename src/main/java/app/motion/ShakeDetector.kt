/*
 * Turns sensor readings into a shake signal: the three axis values are divided by standard
 * gravity, and a magnitude above 2.3 triggers the callback's onShake. Both listener methods return
 * early while CrashTracker tracks this instance, and hand any thrown error to CrashTracker.report.
 */
package app.motion

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.reporting.CrashTracker
import kotlin.math.sqrt
import shake.ShakeCallback

class ShakeDetector : SensorEventListener {
    var callback: ShakeCallback? = null

    override fun onSensorChanged(event: SensorEvent) {
        if(CrashTracker.isTracked(this)) return
        try {
            val cb = callback ?: return
            val gravity = 9.80665f
            val x = (event.values[0] / gravity).toDouble()
            val y = (event.values[1] / gravity).toDouble()
            val z = (event.values[2] / gravity).toDouble()
            // Readings of (0, 0, 9.80665) give magnitude 1.0, so a shake needs a combined reading
            // above about 22.56.
            if (sqrt(x * x + y * y + z * z) > 2.3) {
                cb.onShake()
            }
        }catch (e:Throwable){
            CrashTracker.report(this,e)
        }

    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if(CrashTracker.isTracked(this)) return

        try {

        }catch (e:Throwable){
            CrashTracker.report(this,e)
        }
    }
}
