/*
 * Reads and sets a remote enabled flag through a service handle, wrapping anything the remote call
 * throws, errors included, in a ServiceException.
 */
package app.ads;

public final class ToggleController {
    public final ServiceHandle service;

    public ToggleController(ServiceHandle svc) {
        this.service = svc;
    }

    public final boolean isEnabled() throws ServiceException {
        try {
            return service.isEnabledRemote();
        } catch (Throwable cause) {
            throw new ServiceException(cause);
        }
    }

    public final void setEnabled(boolean enabled) throws ServiceException {
        try {
            service.setEnabledRemote(enabled);
        } catch (Throwable cause) {
            throw new ServiceException(cause);
        }
    }
}
