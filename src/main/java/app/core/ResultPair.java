/*
 * Holds a ResultKind and an untyped payload in public final fields.
 */
package app.core;

public final class ResultPair {
    public final ResultKind kind;
    public final Object payload;

    public ResultPair(ResultKind kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
