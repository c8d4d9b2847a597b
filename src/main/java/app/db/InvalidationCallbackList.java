/*
 * Remote callback list that, when a registered callback's process dies, removes that callback's
 * cookie from the service's A.
 */
package app.db;

import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList<HtmlCallback> {
  public final MultiInstanceInvalidationService service;
  
  public InvalidationCallbackList(MultiInstanceInvalidationService service) { 
    super();
    this.service = service;
  }
  
  @Override
  public final void onCallbackDied(HtmlCallback callback, Object cookie) {
    // The cookie given at registration must be an Integer, or this cast throws.
    this.service.A.remove((Integer)cookie);
  }
}
