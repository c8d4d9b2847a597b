/*
 * Converts an object to a JSONObject, throwing JSONException when it cannot.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConverter {
    JSONObject toJson(Object obj) throws JSONException;
}
