/*
 * Lists the three request methods GET, POST and DELETE as constants.
 */
package app.core;

public enum HttpMethod {
    GET,
    POST,
    DELETE;

    HttpMethod() {
    }
}
