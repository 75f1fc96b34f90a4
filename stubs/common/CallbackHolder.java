/* Stand-in for a two-value holder of the bundled ad SDKs (BidMachine, Moloco; not served here): first and second as the caller sets them. */
package common;

public class CallbackHolder {
    public Object first;
    public Object second;
}
