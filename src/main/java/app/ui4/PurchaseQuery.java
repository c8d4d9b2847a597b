/*
 * Runs a reflective call chain against the billing library and returns its final result, or null.
 * queryPurchases calls the static getClientMethod, then passes the product type's string to
 * getResultMethod on that client. It then passes the caller's list to callbackMethod on that
 * result and returns what responseMethod gives on the object that comes back.
 */
package app.ui4;

import java.lang.reflect.Method;
import java.util.ArrayList;

import app.reporting.CrashTracker;

public final class PurchaseQuery {
    public static PurchaseQuery instance;
    public static final BillingCompanion companion = new BillingCompanion();
    public final Method callbackMethod;
    public final Class clientClass;
    public final Method getClientMethod;
    public final Method getResultMethod;
    public final Class resultClass;
    public final Method responseMethod;

    public PurchaseQuery(Class clientClass, Class resultClass, Method getClientMethod, Method getResultMethod, Method callbackMethod, Method responseMethod) {
        this.clientClass = clientClass;
        this.resultClass = resultClass;
        this.getClientMethod = getClientMethod;
        this.getResultMethod = getResultMethod;
        this.callbackMethod = callbackMethod;
        this.responseMethod = responseMethod;
    }

    /**
     * Returns null at the first step that yields null, when CrashTracker reports this object as
     * tracked, or when any step throws, in which case the Throwable is logged first.
     */
    public final Object queryPurchases(ProductType productType, ArrayList list) {
        Class resultType = this.resultClass;
        if (!CrashTracker.isTracked(this)) {
            try {
                Method clientMethod = this.getClientMethod;
                // A null receiver makes this a static invocation.
                Object client = UiUtils.invokeMethodSafe(this.clientClass, clientMethod, (Object)null);
                if (client != null) {
                    Method resultMethod = this.getResultMethod;
                    // Passes "inapp" or "subs" from ProductType.value.
                    Object result = UiUtils.invokeMethodSafe(resultType, resultMethod, client, productType.value);
                    if (result != null) {
                        Method listMethod = this.callbackMethod;
                        Object listResult = UiUtils.invokeMethodSafe(resultType, listMethod, result, list);
                        if (listResult != null) {
                            return UiUtils.invokeMethodSafe(resultType, this.responseMethod, listResult);
                        }
                    }
                }
            } catch (Throwable e) {
                CrashTracker.saveLog(this, e);
            }
        }

        return null;
    }
}
