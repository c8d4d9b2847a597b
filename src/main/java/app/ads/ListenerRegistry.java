package app.ads;

import android.view.View;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/*
 * Base class holding one object: a lock, a given object, a weak reference
 * to a view, or a map of listeners to the executors that run them,
 * depending on the constructor used. Subclasses supply the abstract
 * accessors.
 */
public abstract class ListenerRegistry {
    public final Object target;

    public ListenerRegistry(int kind) {
        switch (kind) {
            case 5:
                this.target = new SyncStore();
                return;
            default:
                this.target = new Object();
                return;
        }
    }

    /* Stores the given object, or a weak reference to the view. */
    public ListenerRegistry(Object source) {
        this.target = source;
    }

    public ListenerRegistry(View view) {
        this.target = new WeakReference<>(view);
    }

    /* Starts with a listener map filled from the given set of ListenerEntry. */
    public ListenerRegistry(Set initialListeners) {
        this.target = new HashMap<ListenerEntry, Executor>();
        synchronized (this) {
            for (ListenerEntry entry : (Set<ListenerEntry>) initialListeners) {
                addListener(entry);
            }
        }
    }

    public abstract BufferView getBuffer();

    public abstract void releaseBuffer();

    public abstract int arrayIndexScale();

    public static MessageDigest cachedDigest;

    public MessageDigest getDigest() {
        synchronized (target) {
            if (cachedDigest != null) {
                return cachedDigest;
            }
            int attempt = 0;
            while (attempt < 2) {
                try {
                    cachedDigest = MessageDigest.getInstance("");
                } catch (NoSuchAlgorithmException e) {
                }
                attempt = attempt + 1;
            }
            return cachedDigest;
        }
    }

    /* Registers a ListenerEntry; delegates to addListener(key, executor). */
    public synchronized void addListener(ListenerEntry entry) {
        addListener(entry.key, entry.executor);
    }

    public synchronized void addListener(Object key, Executor executor) {
        ((HashMap<Object, Executor>) target).put(key, executor);
    }

    /* Posts a NotifyTask for every registered listener to its executor. */
    public synchronized void notifyListeners(ListenerEvent event) {
        for (Map.Entry<Object, Executor> entry : ((HashMap<Object, Executor>) target).entrySet()) {
            Object listener = entry.getKey();
            entry.getValue().execute(new NotifyTask(23, event, listener));
        }
    }

    public abstract void putInt(int offset, long value);

    public abstract long arrayBaseOffset();

    public abstract long getDeadline();

    public abstract long getTimestamp();

    public abstract int getCapacity();

    public abstract int getLimit();

    public abstract int getOffset();

    public abstract ReaderHandle getReader();

    public abstract void flushPending();

    public abstract boolean isBigEndian();

    public abstract boolean isClosed();

    public abstract int getPageSize();

    public abstract int addressSize();

    public abstract byte getByte(long index);

    public abstract void putByte(Object receiver, long index, byte value);

    public abstract void copyMemory(long src, byte[] dst, long dstOffset, long length);

    public abstract void putBooleanField(Object receiver, long index, boolean value);

    public abstract boolean getBoolean(Object receiver, long index);

    public abstract float getFloat(Object receiver, long index);

    public abstract void putFloat(Object receiver, long index, float value);

    public abstract double getDouble(Object receiver, long index);

    public abstract void putDouble(Object receiver, long index, double value);
}
