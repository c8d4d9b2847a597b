/*
 * Three no-argument callbacks for resume, pause and destroy, all of which implementers must
 * supply.
 */
package ui;

public interface LifecycleCallbacks {
    void onResume();

    void onPause();

    void onDestroy();
}
