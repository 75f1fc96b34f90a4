// Stands in for BidMachine's version milestone serializer (io.bidmachine.internal.version
// .VersionMilestoneSerializer; the BidMachine SDK is not served). The preferences holder only creates one;
// nothing is called on it.
package io.bidmachine.internal.version

class VersionMilestoneSerializer
