// Stands in for BidMachine rendering's event kinds (io.bidmachine.rendering.model.EventType; the
// BidMachine SDK is not served): one per ad event the event dispatcher turns callbacks into.
package io.bidmachine.rendering.model

enum class EventType {
    OnExpand, OnPause, OnCollapse, OnMidpoint, OnScheduled, OnFirstQuartile, OnStart, OnImpression,
    OnClose, OnUseCustomClose, OnClick, OnMute, OnThirdQuartile, OnSkip, OnUnMute, OnResume, OnComplete,
    OnProgress, OnNavigate,
}
