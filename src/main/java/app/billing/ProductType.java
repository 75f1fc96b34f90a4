package app.billing;

/**
 * Enum representing product types in billing.
 */
public enum ProductType {
    INAPP("inapp"),
    SUBS("subs");

    /**
     * The lowercase string carried by each constant, e.g. SUBS gives "subs".
     */
    public final String value;

    ProductType(String value) {
        this.value = value;
    }
}
