package app.billing;

/**
 * Callback that receives a product type together with a follow-up action.
 */
public interface BillingCallback {
    /**
     * Both arguments come from the caller; this interface does not run the Runnable itself.
     */
    void onQueryComplete(ProductType productType, Runnable callback);
}
