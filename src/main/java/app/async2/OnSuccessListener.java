/*
 * Callback given only the result value of a task that succeeded.
 */
package app.async2;

public interface OnSuccessListener {

    void onSuccess(Object result);

}
