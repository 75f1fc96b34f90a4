/*
 * Captures the view held by the viewport source through its app component, or returns null once
 * the reference is empty.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.view.View

import kotlin.coroutines.CoroutineContext

internal class ViewCaptureCoroutine(
    private val component: ViewportSource,
    private val context: CoroutineContext
) {

    suspend operator fun invoke(): AppComponent.CaptureResult? {
        val view: View = component.viewReference()
            .get() ?: return null

        return component.appComponent().capture(context, view)
    }
}
