/*
 * Two final lists, whose contents can still change, and an active flag that starts as true.
 */
package app.error;

import java.util.ArrayList;

public final class PendingRequests {
    public final ArrayList first = new ArrayList();
    public final ArrayList second = new ArrayList();
    public boolean active = true;
}
