/*
 * Holds a lambda that parses the fixed version string on every call, logging an error and falling
 * back to 0.0.0 when parsing returns null.
 */
package app.version

import io.bidmachine.core.Logger
import io.bidmachine.util.version.Version

private object SdkVersionProvider {
    
    private val SDK_VERSION = {
        Version.parseVersion("3.5.1") ?: run {
            Logger.e("Unexpected version parsing error: 3.5.1")
            Version(0, 0, 0)
        }
    }
}
