/*
 * Callback given the finished task itself, whatever its outcome, after completion.
 */
package app.async2;

public interface OnCompleteListener {

    void onComplete(Task task);

}
