/*
 * Single-method callback that receives one boolean flag when consent changes.
 */
package app.config4;

public interface ConsentListener {
    void onConsentChanged(boolean z);
}
