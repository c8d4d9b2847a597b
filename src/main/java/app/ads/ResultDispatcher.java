/*
 * Delivers the stored ErrorDetail to a listener, choosing the callback by kind.
 */
package app.ads;

import ads.ErrorDetail;

public final class ResultDispatcher implements ListenerCallback {
  public final ErrorDetail result;

  // kind 0: listener.onAdFailed(result)
  // otherwise: listener.onLoadFailed(result)
  public final int kind;

  public ResultDispatcher(int kind, ErrorDetail event) {
    this.kind = kind;
    this.result = event;
  }

  @Override
  public void dispatch(Object listener) {
    // The listener must implement the interface that matches kind, or the cast fails; any nonzero
    // kind takes the load-failure path.
    switch (kind) {
      case 0:
        ((AdFailureListener) listener).onAdFailed(result);
        break;
      default:
        ((LoadFailureListener) listener).onLoadFailed(result);
        break;
    }
  }
}
