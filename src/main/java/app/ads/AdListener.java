/*
 * Callback contract that receives one ad event object per call.
 */
package app.ads;

public interface AdListener {
    void onEvent(AdEvent event);
}
