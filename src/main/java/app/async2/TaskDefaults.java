/*
 * Holds two shared static instances; mainExecutor runs the success listeners ChainedTaskSource
 * attaches.
 */
package app.async2;

import executor.HandlerExecutor;
import root.SerialFactory;

public abstract class TaskDefaults {

    public static final HandlerExecutor mainExecutor = new HandlerExecutor();

    public static final SerialFactory defaultFactory = new SerialFactory(1);

}
