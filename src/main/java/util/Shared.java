/*
 * Holds one Gson instance, created at class load for shared use.
 */
package util;

import com.google.gson.Gson;

public abstract class Shared {

    public static final Gson json = new Gson();
}
