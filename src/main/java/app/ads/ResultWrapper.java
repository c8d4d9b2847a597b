/*
 * Builder that only passes the given message instance on to ProtoBuilder.
 */
package app.ads;

public final class ResultWrapper extends ProtoBuilder {
    public ResultWrapper(ProtoMessage instance) {
        super(instance);
    }
}
