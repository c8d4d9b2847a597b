/*
 * Base for remote stubs that passes a null descriptor to RemoteStub.
 */
package app.util4;

public abstract class AbstractRemoteStub extends RemoteStub implements RemoteInterface {
    protected AbstractRemoteStub() {
        super(null);
    }
}
