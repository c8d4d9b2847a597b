/*
 * A two-valued choice between outside and inside.
 */
package app.layout;

public enum Containment {
    Outside,
    Inside
}
