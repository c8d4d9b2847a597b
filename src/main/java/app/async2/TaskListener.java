/*
 * Callback run with a task once it finishes; TaskForwarder and TaskRelay implement it.
 */
package app.async2;

public interface TaskListener {

    void onTaskComplete(Task task);

}
