/*
 * Callback that receives a url and owner string through onPair.
 */
package app.ads;

public interface PairCallback {
    void onPair(String url, String owner);
}
