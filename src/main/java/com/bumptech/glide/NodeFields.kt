@file:JvmName("NodeFields")

package com.bumptech.glide

import modifier.ModifierNode
import focus.FocusTarget
import node.DelegatingModifierNode

// The modifier-node fields under the names the merged tree walks of this package (c_2.i, c_2.u)
// read them: X the node, Z its kind bits, e0_3 the kind bits of it and the nodes after it, f0_3 and
// g0_3 its parent and child, n0 whether it is attached, p0 a delegating node's first delegate;
// p0() the focus state of a focus target (Active while it holds focus, else Inactive).

internal val ModifierNode.X: ModifierNode
    get() = node

internal val ModifierNode.Z: Int
    get() = kindSet

internal val ModifierNode.e0_3: Int
    get() = aggregateChildKindSet

internal val ModifierNode.f0_3: ModifierNode?
    get() = parent

internal val ModifierNode.g0_3: ModifierNode?
    get() = child

internal val ModifierNode.n0: Boolean
    get() = isAttached

internal val DelegatingModifierNode.p0: ModifierNode?
    get() = delegate

internal fun FocusTarget.p0(): f0.n_2 = if (focused) f0.n_2.Active else f0.n_2.Inactive
