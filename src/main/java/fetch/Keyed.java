/*
 * Declares a test for a value and a way to create an object.
 */
package fetch;

public interface Keyed {
    boolean matches(Object value);

    Object create();
}
