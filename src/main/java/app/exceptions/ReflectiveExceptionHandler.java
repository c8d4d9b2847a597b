/*
 * Coroutine exception handler, registered under ApiResult.KEY, that passes an exception to the
 * thread pre-handler returned by a static Thread method found by name through reflection. The
 * lookup result is cached in _preHandler, which starts as this to mean "not looked up yet"; after
 * the lookup, null means no usable method.
 */
package app.exceptions;

import android.os.Build;

import app.dispatch.ApiResult;
import app.dispatch.HttpMethodConstants;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class ReflectiveExceptionHandler extends AbstractCoroutineContextElement implements HttpMethodConstants {
    private volatile Object _preHandler = this;

    public ReflectiveExceptionHandler() {
        super(ApiResult.KEY);
    }

    @Override
    public final void handleException(Throwable th) throws IllegalAccessException, InvocationTargetException {
        Method method;
        Object invoke;
        // Only SDK 26 and 27 go on to the lookup; SDK 25 and SDK 28, for example, return here and
        // do nothing.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Object obj = this._preHandler;
        Thread.UncaughtExceptionHandler handler = null;
        if (obj != this) {
            method = (Method) obj;
        } else {
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                // The method is invoked with a null receiver, so only a public static method is
                // kept; anything else, or a failed lookup, caches null.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = null;
                }
            } catch (Throwable unused) {
                method = null;
            }
            this._preHandler = method;
        }
        if (method != null) {
            invoke = method.invoke(null, new Object[0]);
        } else {
            invoke = null;
        }
        // A result that is not an UncaughtExceptionHandler, null included, is ignored.
        if (invoke instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) invoke;
        }
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), th);
        }
    }
}
