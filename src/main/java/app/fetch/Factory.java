/*
 * Declares how a result provider is created for one data object and request.
 */
package app.fetch;

import i7.v_2;

import y7.o_2;

public interface Factory {
    ResultProvider create(Object data, o_2 requestContext, v_2 requestParams);
}
