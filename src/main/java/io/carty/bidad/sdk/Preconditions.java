package io.carty.bidad.sdk;

import java.util.IllegalFormatException;

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments
 * and state.
 */
public abstract class Preconditions {

    /**
     * Throws NullPointerException only when reference is null. If the template does not match the
     * arguments, the raw template is used as the message.
     */
    public static void checkNotNull(final Object reference,
                                    final String errorMessageTemplate,
                                    final Object... errorMessageArgs) {
        if (reference == null) {
            String message = errorMessageTemplate;
            try {
                message = String.format(errorMessageTemplate, errorMessageArgs);
            } catch (IllegalFormatException e) {
                CartyLog.logDebug("Contoso preconditions had a format exception: " + e.getMessage());
            }

            throw new NullPointerException(message);
        }
    }
}
