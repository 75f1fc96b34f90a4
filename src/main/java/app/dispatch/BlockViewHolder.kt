/*
 * Fades one crossfade child in or out. It derives a start and an end alpha of 1 or 0 from whether
 * the transition's current and target states equal [targetState]. A remembered TransitionAnimation
 * is driven toward that end value with the spec that [transitionSpec] gives for the current
 * segment, and a disposable effect is registered against the animation. A HomeLayouts case-0 block
 * turns the animated value into layer alpha, and the resulting modifier is materialized onto a
 * node measured by the box policy aligned to the top start before [content] is composed with the
 * target state. Every startGroup here has a matching endGroup, so the composer's group stack stays
 * balanced.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dispatch

import animation.AnimatedTransition
import animation.BoundLambda
import animation.TransitionAnimation
import animation.VectorConverters
import animation.currentState
import animation.isSeeking
import animation.segment
import animation.targetStateHolder

import runtime.SkippableUpdate
import runtime.currentLocals
import runtime.endGroup
import runtime.isSkipping
import runtime.startGroup

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Composable content that fades between states of [stateHolder] and shows [content] for [targetState].
class BlockViewHolder(val stateHolder: AnimatedTransition, val transitionSpec: animation.AnimSpec, val targetState: Any?, content: composable.ComposableBlock) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Stored as ComposableContent and invoked once per composition with the target state, the
     * composer and zero flags.
     */
    val content: functions.ComposableContent = content

    /**
     * p1 is the composer and p2 the changed flags; the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as runtime.ComposeContext
        // When the masked flags equal 2 and the composer is skipping, nothing changed, so the
        // whole group is skipped and the remembered animation is kept as is.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as runtime.ComposeContextImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val spec = transitionSpec
            val specLambda = measuring.SpecLambda(spec, 2)
            val impl = composer as runtime.ComposeContextImpl
            impl.startGroup(-1338768149)
            val converter = VectorConverters.floatConverter
            impl.startGroup(-142660079)
            val transition = stateHolder
            val current = transition.currentState()
            impl.startGroup(-438678252)
            val target = targetState
            // A child whose state is already current starts at 1, any other at 0. With current
            // state A and target B, the child for B goes from 0 to 1 and the child for A goes from
            // 1 to 0.
            val initialValue = if (current == target) 1.0F else 0.0F
            impl.endGroup(false)
            val initial = initialValue
            val value = transition.targetStateHolder.value
            impl.startGroup(-438678252)
            val targetValue = if (value == target) 1.0F else 0.0F
            impl.endGroup(false)
            val targetFloat = targetValue
            // The spec is chosen per segment, so the fade spec can depend on which pair of states
            // is being crossed.
            val animationSpec = specLambda.invoke(transition.segment(), impl, 0) as animation.AnimSpec
            impl.startGroup(-304821198)
            impl.startGroup(1157296644)
            val transitionChanged = impl.changed(transition)
            var remembered = impl.rememberedValue()
            val empty = runtime.ComposeSlots.EMPTY
            // The animation is created only on first composition or when a different transition is
            // passed in; otherwise the same instance is reused, so its progress survives
            // recomposition.
            if (transitionChanged || remembered == empty) {
                // The converter turns the target float into the vector handed to the new
                // animation, and that vector is reset first.
                val vector = (converter.toVector as Function1<Any?, Any?>).invoke(targetFloat) as animation.AnimVector
                vector.reset()
                remembered = TransitionAnimation(transition, initial, vector, converter)
                impl.updateRememberedValue(remembered)
            }
            impl.endGroup(false)
            val animationState = remembered as TransitionAnimation
            // While the transition is seeking, both the start and the end value are rewritten.
            // Otherwise only the end value and the spec are updated, and the start value is left
            // as it is.
            if (transition.isSeeking()) {
                animationState.updateInitialAndTarget(initial, targetFloat, animationSpec)
            } else {
                animationState.updateTarget(targetFloat, animationSpec)
            }
            impl.startGroup(1951134899)
            // The effect lambda is rebuilt when either the transition or the animation state
            // changes, so it never refers to an outdated pair.
            val effectKeysChanged = impl.changed(transition) or impl.changed(animationState)
            var rememberedEffect = impl.rememberedValue()
            if (effectKeysChanged || rememberedEffect == empty) {
                rememberedEffect = BoundLambda(2, transition, animationState)
                impl.updateRememberedValue(rememberedEffect)
            }
            val effect = rememberedEffect as Function1<Any?, Any?>
            impl.endGroup(false)
            runtime.ComposeHelpers.disposableEffect(animationState, effect, impl)
            // These three calls close the groups opened before the spec lookup, the converter read
            // and the animation remember, in reverse order.
            impl.endGroup(false)
            impl.endGroup(false)
            impl.endGroup(false)
            impl.startGroup(-928915735)
            val animationChanged = impl.changed(animationState)
            var rememberedLayer = impl.rememberedValue()
            // The layer block is remembered per animation state. Its case 0 reads the animation's
            // current value as the alpha on every layer update.
            if (animationChanged || rememberedLayer == empty) {
                rememberedLayer = HomeLayouts(animationState, 0)
                impl.updateRememberedValue(rememberedLayer)
            }
            val layerBlock = rememberedLayer as Function1<Any?, Any?>
            impl.endGroup(false)
            val modifier = androidx.compose.ui.graphics.a_2.a(layerBlock)
            impl.startGroup(733328855)
            val measurePolicy = boxlayout.BoxPolicies.rememberPolicy(modifiers.Alignments.topStart, false, impl)
            impl.startGroup(-1323940314)
            val keyHash = impl.compoundKeyHash
            val locals = impl.currentLocals()
            val factory = node.NodeCallbacks.factory
            val materialized = com.facebook.appevents.n_2.v(modifier)
            // Only a NodeApplier can host this node. Any other applier is reported as invalid, and
            // the NullPointerException ends the composition.
            if (impl.applier !is runtime.NodeApplier) {
                runtime.ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            // On first insertion a node is built from the factory; on recomposition the existing
            // node is reused.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            runtime.ComposeHelpers.setNodeValue(impl, measurePolicy, node.NodeCallbacks.measurePolicySetter)
            runtime.ComposeHelpers.setNodeValue(impl, locals, node.NodeCallbacks.localsSetter)
            val keyHashSetter = node.NodeCallbacks.keyHashSetter
            // The key-hash setter runs only when the node is new or the remembered hash differs,
            // which avoids redundant node writes.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposerSteps.updateKeyHash(keyHash, impl, keyHash, keyHashSetter)
            }
            ComposerSteps.materializeContent(0, materialized, SkippableUpdate(impl), impl, 2058660585)
            content.invoke(target, impl, 0)
            ComposerSteps.endGroups(impl, false, true, false, false)
        }
        return Unit
    }
}
