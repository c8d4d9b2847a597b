/*
 * Abstract hook that attaches a TaskBody and returns the chained source holding it.
 */
package app.async2;

public abstract class TaskSource {

    public abstract ChainedTaskSource attach(TaskBody body);

}
