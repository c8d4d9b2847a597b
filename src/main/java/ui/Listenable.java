/*
 * Lets an object accept ListenerCallback instances through a single addListener method.
 */
package ui;

import callbacks.ListenerCallback;

public interface Listenable {
    void addListener(ListenerCallback listener);
}
