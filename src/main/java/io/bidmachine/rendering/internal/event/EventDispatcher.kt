/*
 * Turns each listener callback into an EventType plus its arguments and hands it to dispatch,
 * which launches a coroutine in the given scope on the context from coroutineDispatchers. That
 * coroutine drops null arguments and passes the rest to the state-group interceptor, then the
 * animation interceptor. It then looks up the event's action and forwards everything to
 * callbackProcessor. dispatch returns as soon as the coroutine is launched, so callers never wait
 * for interception or processing.
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.internal.CoroutineDispatchers
import io.bidmachine.rendering.model.EventType
import java.util.EnumMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EventDispatcher(
    override val sourceName: String,
    private val stateGroupEventInterceptor: EventInterceptor,
    private val animationEventInterceptor: EventInterceptor,
    private val callbackProcessor: CallbackProcessor,
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatchers: CoroutineDispatchers,
    eventMap: Map<EventType, Any>?,
) : EventListener {

    /**
     * A null map becomes an empty EnumMap, so every lookup misses and no event reaches
     * callbackProcessor.
     */
    private val eventMap: Map<EventType, Any> = eventMap ?: EnumMap(EventType::class.java)

    override fun onExpand() {
        dispatch(EventType.OnExpand)
    }

    override fun onPause() {
        dispatch(EventType.OnPause)
    }

    override fun onCollapse() {
        dispatch(EventType.OnCollapse)
    }

    override fun onMidpoint() {
        dispatch(EventType.OnMidpoint)
    }

    override fun onScheduled() {
        dispatch(EventType.OnScheduled)
    }

    override fun onFirstQuartile() {
        dispatch(EventType.OnFirstQuartile)
    }

    override fun onStart() {
        dispatch(EventType.OnStart)
    }

    override fun onImpression() {
        dispatch(EventType.OnImpression)
    }

    override fun onClose() {
        dispatch(EventType.OnClose)
    }

    override fun onUseCustomClose(useCustomClose: Boolean) {
        dispatch(EventType.OnUseCustomClose, useCustomClose)
    }

    override fun onClick(placement: Int) {
        dispatch(EventType.OnClick, placement)
    }

    override fun onMute(volume: Int?) {
        dispatch(EventType.OnMute, volume)
    }

    override fun onThirdQuartile() {
        dispatch(EventType.OnThirdQuartile)
    }

    override fun onSkip() {
        dispatch(EventType.OnSkip)
    }

    override fun onUnMute(volume: Int?) {
        dispatch(EventType.OnUnMute, volume)
    }

    override fun onResume() {
        dispatch(EventType.OnResume)
    }

    override fun onComplete() {
        dispatch(EventType.OnComplete)
    }

    override fun onProgress(position: Long, duration: Long) {
        dispatch(EventType.OnProgress, position, duration)
    }

    override fun onNavigate(url: String) {
        dispatch(EventType.OnNavigate, url)
    }

    /**
     * Public so callers can send any EventType directly. The vararg array is captured by the
     * launched block and read later, not at call time.
     */
    fun dispatch(eventType: EventType, vararg params: Any?) {
        val task: suspend CoroutineScope.() -> Unit = { eventDispatchBlock(eventType, params) }
        coroutineScope.launch(coroutineDispatchers.context(), block = task)
    }

    // An event goes on only when neither interceptor stops it and the event map holds an action for it.
    private fun eventDispatchBlock(eventType: EventType, params: Array<out Any?>) {
        // Nulls are removed only for the interceptors; onMute(null) gives them an empty list.
        val args = params.filterNotNull()
        // Short-circuit: when the state-group interceptor returns true, the animation interceptor
        // is never consulted for that event.
        if (stateGroupEventInterceptor.intercept(args) || animationEventInterceptor.intercept(args)) return
        val action = eventMap[eventType] ?: return
        // The processor gets the original parameters with nulls kept, so onMute(null) passes a
        // one-element list holding null.
        callbackProcessor.process(sourceName, eventType, action, params.toList())
    }
}
