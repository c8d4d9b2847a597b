/*
 * Declares an abstract class with no members of its own.
 */
package app.ui.state;

public abstract class EmptyBase {}
