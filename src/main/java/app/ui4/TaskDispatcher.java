/*
 * Contract for running a runnable for a product type; BillingClientConnector runs it once billing
 * is connected.
 */
package app.ui4;

public interface TaskDispatcher {
    void execute(ProductType productType, Runnable runnable);
}
