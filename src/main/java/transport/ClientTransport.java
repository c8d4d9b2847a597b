/*
 * Holds the executor, sender, channel, receiver and session store it is given, exposing them as
 * final fields for its Scheduler role. Its logger is named after TransportRuntime, not after this
 * class.
 */
package transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import core.TransportRuntime;

import backends.Sender;

import scheduling.Channel;

import persistence.Receiver;

import synchronization.SessionStore;

public final class ClientTransport implements Scheduler {
    public static final Logger LOGGER;
    public final Executor executor;
    public final Sender sender;
    public final Channel channel;
    public final Receiver receiver;
    public final SessionStore sessionStore;

    public ClientTransport(Executor executor, Sender sender, Channel channel, Receiver receiver, SessionStore sessionStore) {
        this.executor = executor;
        this.sender = sender;
        this.channel = channel;
        this.receiver = receiver;
        this.sessionStore = sessionStore;
    }

    static {
        // Shares the logger registered under TransportRuntime's class name, so level and handler
        // settings for that name apply to this class too.
        LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    }
}
