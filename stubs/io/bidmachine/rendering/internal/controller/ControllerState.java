/* Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering; not served here). The states of a placement controller that the stand-in uses. */
package io.bidmachine.rendering.internal.controller;

public enum ControllerState {
    Idle,
    Failed
}
