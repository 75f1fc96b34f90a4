/* Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering; not served here). The placement controller: an error met in some state fails the placement and is kept. */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.Error;

public class PlacementController {
    public ControllerState state = ControllerState.Idle;
    public Error lastError;
    /** The state the controller was in when the error came. */
    public ControllerState errorState;

    public static void handleError(PlacementController controller, ControllerState state, Error error) {
        controller.errorState = state;
        controller.lastError = error;
        controller.state = ControllerState.Failed;
    }
}
