/*
 * Declares a single-method function from one object to another, with no type parameters.
 */
package app.ads;

public interface ObjectFunction {
    Object apply(Object obj);
}
