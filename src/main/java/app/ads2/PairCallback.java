/*
 * Callback interface that receives one key and value pair per call.
 */
package app.ads2;

public interface PairCallback {
  void accept(String key, String value);
}
