/*
 * Shares five fields among three uses, each fixed by the constructor: a screen-state broadcast
 * receiver (no-arg), a one-shot service client (Context, Looper, yr0) and a per-slot change
 * tracker (int). Each method casts the fields to the types its own constructor stored, so calling
 * it on an object built another way throws ClassCastException. In the client use, k sends one
 * request and then calls disconnectService, both under the monitor held in context.
 */
package app.db;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import cj.q_2;

import ads.s_2;

import java.util.Arrays;
import java.util.WeakHashMap;

import app.ads.bs0;
import app.ads.cs0;
import app.ads.fs0;
import app.ads.te_2;
import app.ads.ui_2;
import app.ads.ve_2;
import app.ads.yi_2;
import app.ads.yr0;

public final class ConnectionMonitor implements cd.b_2, cd.c_2
{
    /**
     * Receiver setup: lock is the WeakHashMap that unregister removes from, and context stays null
     * until register fills it in.
     */
    public ConnectionMonitor() {
        this.registered = false;
        this.lock = new WeakHashMap<>();
        this.receiver = new wa.c_2(this, 3);
    }

    /**
     * Client setup: context becomes a plain monitor object that k and disconnectService
     * synchronize on, so a send and a disconnect never interleave; screenOn here means the request
     * was already sent.
     */
    public ConnectionMonitor(Context context, Looper looper, yr0 source) {
        this.context = new Object();
        this.registered = false;
        this.screenOn = false;
        this.lock = source;
        this.receiver = new cs0(context, looper, this, this, 12800000);
    }

    public void disconnectService() {
        synchronized (this.context) {
            final cd.f_2 client = (cs0)this.receiver;
            // Disconnecting only when connected or connecting makes a repeated call harmless.
            if (client.isConnected() || client.isConnecting()) {
                client.disconnect();
            }
            Binder.flushPendingCommands();
        }
    }

    @Override
    public void E(final zc.b_2 result) {
    }

    @Override
    public void K(final int n) {
    }

    @Override
    public void k(final Bundle bundle) {
        synchronized (this.context) {
            // Only the first connection callback sends; later ones find screenOn set and do
            // nothing.
            final boolean screenOn = this.screenOn;
            if (!screenOn) {
                this.screenOn = true;
                try {
                    final te_2 service = (fs0)((cs0)this.receiver).getService();
                    final bs0 request = new bs0(1, ((yr0)this.lock).b());
                    final Parcel parcel = service.W0();
                    ve_2.c(parcel, request);
                    // The request is written into the parcel before P1 is called with code 2;
                    // anything thrown is dropped, and finally still disconnects, so the client is
                    // disconnected after this one attempt.
                    service.P1(2, parcel);
                }
                catch (Exception ex) {}
                finally {
                    this.disconnectService();
                }
                return;
            }
        }
    }

    /**
     * Returns early once registered, so repeated calls register the receiver only once.
     */
    public synchronized void register(final Context context) {
        if (this.registered) {
            return;
        }
        ((ConnectionMonitor)this).context = context.getApplicationContext();
        if (((ConnectionMonitor)this).context == null) {
            ((ConnectionMonitor)this).context = context;
        }
        yi_2.a((Context)((ConnectionMonitor)this).context);
        final ui_2 stateFlag = yi_2.i4;
        final s_2 instance = s_2.e;
        ((ConnectionMonitor)this).screenOn = (Boolean)instance.c.a(stateFlag);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        final ui_2 receiverFlag = yi_2.Nb;
        final boolean useReceiverFlag = (boolean)instance.c.a(receiverFlag);
        final int sdkInt = Build.VERSION.SDK_INT;
        // Both the flag and API level 33 or higher are needed for the q_2.n path; otherwise the
        // plain registerReceiver overload is used.
        if (useReceiverFlag && sdkInt >= 33) {
            q_2.n((Context)((ConnectionMonitor)this).context, (wa.c_2)((ConnectionMonitor)this).receiver, intentFilter);
        }
        else {
            ((Context)((ConnectionMonitor)this).context).registerReceiver((wa.c_2)((ConnectionMonitor)this).receiver, intentFilter);
        }
        ((ConnectionMonitor)this).registered = true;
    }

    public synchronized void unregister(final Context context, final wa.c_2 broadcastReceiver) {
        // Here screenOn picks the branch: false unregisters from the context, true only drops the
        // receiver from the weak map.
        if (!this.screenOn) {
            context.unregisterReceiver(broadcastReceiver);
        }
        else {
            ((WeakHashMap)((ConnectionMonitor)this).lock).remove(broadcastReceiver);
        }
    }
    public final Object lock;
    public final Object receiver;
    public Object context;
    public boolean registered;
    public boolean screenOn;

    /**
     * Counts (receiver) start at zero, last-seen states (lock) at false, and context is the output
     * array reused by every takeChangeFlags call.
     */
    public ConnectionMonitor(int n) {
        this.receiver = new long[n];
        this.lock = new boolean[n];
        this.context = new int[n];
        Arrays.fill((long[])this.receiver, 0L);
        Arrays.fill((boolean[])this.lock, false);
    }

    public int[] takeChangeFlags() {
        synchronized (this) {
            // Returns null unless registered is true and screenOn false; after a report both are
            // flipped, so later calls return null until both flags are reset.
            if (!this.registered || this.screenOn) {
                return null;
            }
            for (int i = 0; i < ((long[])this.receiver).length; ++i) {
            	// Example: counts [3, 0, 0] with last states [false, true, false] give [1, 2, 0]:
            	// 1 for a slot that became positive, 2 for one that dropped to zero, 0 for no
            	// change.
            	boolean b = ((long[])this.receiver)[i] > 0L;
                if (b != ((boolean[])this.lock)[i]) {
                ((int[])this.context)[i] = (b ? 1 : 2);
                }
                else {
                    ((int[])this.context)[i] = 0;
                }
                ((boolean[])this.lock)[i] = b;
            }
            this.screenOn = true;
            this.registered = false;
            // The same array comes back each time, so a caller must read it before the next report
            // overwrites it.
            return (int[])this.context;
        }
    }
}
