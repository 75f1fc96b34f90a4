// Stands in for BidMachine rendering's logger (io.bidmachine.rendering.utils.RenderingLoggerInstance; the
// BidMachine SDK is not served): the tagged logger under the rendering prefix.
package io.bidmachine.rendering.utils

import io.bidmachine.util.log.LoggerInstance

class RenderingLoggerInstance : LoggerInstance("BidMachineRendering")
