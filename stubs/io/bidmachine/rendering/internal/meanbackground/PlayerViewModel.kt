// Stands in for the object BidMachine rendering's CacheFactory hands out (io.bidmachine.rendering.internal
// .meanbackground.PlayerViewModel under its own-tree name; the BidMachine SDK is not served). Nothing reads
// members of it, so it is a bare object.
package io.bidmachine.rendering.internal.meanbackground

internal class PlayerViewModel
