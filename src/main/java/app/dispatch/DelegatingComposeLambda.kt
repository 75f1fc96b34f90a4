/*
 * Replays one composable call with arguments captured earlier. When invoked with a composer, case
 * 0 calls crossfade, case 1 calls hostView, and any other [caseIndex] calls the captured block in
 * [first] with the next four values. Each call receives flags derived from [changedFlags]. The
 * second constructor always selects case 1 and stores its arguments out of order, and case 1 reads
 * them back in their original order.
 */
package app.dispatch

import animation.AnimatedTransition
import composable.call

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Restarts a composable call with the captured arguments; [caseIndex] picks the call.
class DelegatingComposeLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. 0 and 1 pick a named call, and any other value falls through to the
     * generic block call.
     */
    val caseIndex: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val changedFlags: Int

    /**
     * Stores the five values in order, first to fifth. The parameter names do not restrict what
     * case 0 or the generic case later cast them to.
     */
    constructor(receiver: Any?, key: Any?, modifier: Any?, contentAlignment: Any?, propagateMinConstraints: Any?, changedFlags: Int, caseIndex: Int) : super(2) {
        this.caseIndex = caseIndex
        first = receiver
        second = key
        third = modifier
        fourth = contentAlignment
        fifth = propagateMinConstraints
        this.changedFlags = changedFlags
    }

    /**
     * state goes into fourth, in into second, enter into first, exit into third and label into
     * fifth. Case 1 passes fourth, second, first, third, fifth, which restores the order state,
     * in, enter, exit, label.
     */
    constructor(state: Function1<*, *>, `in`: modifiers.UiModifier, enter: Function1<*, *>, exit: Function1<*, *>, label: Function1<*, *>, changedFlags: Int) : super(2) {
        this.caseIndex = 1
        this.fourth = state
        this.second = `in`
        this.first = enter
        this.third = exit
        this.fifth = label
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as runtime.ComposeContext
                (p2 as Number).toInt()
                // Cases 0 and 1 set bit 1 before updateChangedFlags. The generic case sets it
                // after the update.
                val flags = runtime.ComposeHelpers.updateChangedFlags(changedFlags or 1)
                val spec = third as animation.AnimSpec
                val block = fifth as composable.ComposableBlock
                crossfading.CrossfadeComposables.crossfade(first as AnimatedTransition, second as modifiers.UiModifier, spec, fourth as Function1<*, *>, block, composer, flags)
                return Unit
            }
            1 -> {
                val composer = p1 as runtime.ComposeContext
                (p2 as Number).toInt()
                val flags = runtime.ComposeHelpers.updateChangedFlags(changedFlags or 1)
                val modifier = second as modifiers.UiModifier
                val enter = first as Function1<*, *>
                interop.ViewInterop.hostView(fourth as Function1<*, *>, modifier, enter, third as Function1<*, *>, fifth as Function1<*, *>, composer, flags)
                return Unit
            }
            else -> {
                val composer = p1 as runtime.ComposeContext
                (p2 as Number).toInt()
                // Here the low bit is forced on after the update, so it is set whatever
                // updateChangedFlags returns.
                val flags = runtime.ComposeHelpers.updateChangedFlags(changedFlags) or 1
                val fourthArg = fourth
                val fifthArg = fifth
                (first as composable.ComposableBlock).call(second, third, fourthArg, fifthArg, composer, flags)
                return Unit
            }
        }
    }
}
