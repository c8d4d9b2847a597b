/*
 * A cache-keyed step that transforms a resource within a Context, given two ints.
 */
package glide.options;

import android.content.Context;

import app.biometric2.ErrorResponse;

public interface Transformation extends Key2 {
    ErrorResponse transform(Context context, ErrorResponse errorResponse, int i, int i2);
}
