/*
 * Dispatches one of eleven behaviours chosen by kind, each casting its inputs to the types that
 * branch expects, so a wrong pairing fails with ClassCastException. Kind 0 is the completion
 * callback that AlgorithmTask calls with itself and its result. It fills the owning
 * BrokenCreativeDetectorTask's results and fires its callback once nothing is pending. Kinds 2 to
 * 4 turn a packed 64-bit size into an offset, kinds 6 to 8 react to a set of changed objects, and
 * kind 9 is a two-argument fold step.
 */
package app.detector

import P.q0_2
import P.x0_2
import Z.E_2
import Z.z_2
import androidx.compose.ui.platform.AbstractComposeView
import app.lambdas.SwitchAction
import app.tasks.SwitchRunnable
import b0.j_2
import b0.m
import io.bidmachine.rendering.model.BrokenCreativeAlgorithmResult

class ActionLambda(
    val owner: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val algorithmTask = first as AlgorithmTask
                val result = second as BrokenCreativeAlgorithmResult?
                val detectorTask = owner as BrokenCreativeDetectorTask
                if (result != null) {
                    // A null result, as AlgorithmTask sends when its algorithm finds nothing, is
                    // not stored, but the task still counts as finished below.
                    detectorTask.results.add(result)
                }
                val pendingTasks = detectorTask.pendingTasks
                pendingTasks.remove(algorithmTask)
                // Report once every algorithm has finished, unless the detection was cancelled.
                if (pendingTasks.isEmpty() && !detectorTask.isCanceled()) {
                    val results = detectorTask.results
                    // The callback receives the live results list itself, not a copy.
                    detectorTask.callback.invoke(results)
                }
            }

            1 -> {
                // The count from second and the List in owner are packed into SwitchRunnable kind
                // 2, which is handed to c0_2.L.
                val count = second as Int?
                com.facebook.internal.c0_2.L(SwitchRunnable(2, count, owner as List<*>))
            }

            2 -> {
                val size = (first as P0.k_2).a
                // Only the low 32 bits of the size are used, halved as a float and scaled by 1
                // plus owner's a; e.g. low half 200 with a = 0.5 gives 100.0 * 1.5 = 150.0, which
                // after Ob.c_2.b becomes the second coordinate, the first being 0.
                val offset = Kc.a_2.a(
                    0,
                    Ob.c_2.b((1 + (owner as b0.c_2).a) * ((size and 0xffffffffL).toInt() / 2.0f))
                )
                return P0.i_2(offset)
            }

            3 -> {
                val size = (first as P0.k_2).a
                val layoutDirection = second as P0.l_2
                val offset = (owner as b0.d_2).a(0L, size, layoutDirection)
                return P0.i_2(offset)
            }

            4 -> {
                val size = (first as P0.k_2).a
                val layoutDirection = second as P0.l_2
                // Here the high 32 bits go to owner's a with the layout direction, and the result
                // is the first coordinate with 0 as the second.
                val offset = Kc.a_2.a((owner as b0.b_2).a((size shr 32).toInt(), layoutDirection), 0)
                return P0.i_2(offset)
            }

            5 -> {
                val composer = first as P.n_2
                // The mask 0xb keeps bits 0, 1 and 3, so flag values such as 2 or 6 pass, while 3
                // or 10 do not.
                if (((second as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as P.s_2
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return Unit
                    }
                }
                throw NullPointerException()
            }

            6 -> {
                val changed = first as Set<*>
                val recomposer = owner as x0_2
                var continuation: Cb.e_2<Unit>? = null
                // Filtering and adding run under owner's b lock, and only when the state in r
                // compares at or above Idle; otherwise the set is dropped and continuation stays
                // null.
                synchronized(recomposer.b) {
                    if ((recomposer.r.value as q0_2).compareTo(q0_2.Idle) >= 0) {
                        if (changed is R.c_2) {
                            val values = changed.Y
                            val size = changed.X
                            for (i in 0 until size) {
                                val element = values[i]
                                // E_2 elements are kept only when h(1) is true; any other element
                                // is kept. The R.c_2 path walks its backing array up to X instead
                                // of iterating.
                                if (element !is E_2 || element.h(1)) {
                                    recomposer.g.add(element)
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is E_2 && !element.h(1)) {
                                    continue
                                }
                                recomposer.g.add(element)
                            }
                        }
                        // t() is read inside the lock, but the continuation is resumed below after
                        // leaving it, so resumed code never runs while b is held.
                        continuation = recomposer.t()
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
            }

            7 -> {
                val changed = first as Set<*>
                // owner's h gets the whole set only if some element is a non-E_2 or an E_2 with
                // h(4) true; an empty set never triggers it.
                if (changed.any { it !is E_2 || it.h(4) }) {
                    (owner as Yb.k_2).h(changed)
                }
            }

            8 -> {
                val changed = first as Set<*>
                val observer = owner as z_2
                while (true) {
                    val pending = observer.b
                    val old = pending.get()
                    // Notifications accumulate: null becomes the set itself, a single set becomes
                    // a two-item list, and a list gets the new set appended, so three quick sets
                    // give [s1, s2, s3].
                    val updated: Collection<*> = when (old) {
                        null -> changed
                        is Set<*> -> listOf(old, changed)
                        is List<*> -> (old as Collection<Any?>) + listOf<Any?>(changed)
                        else -> {
                            P.t_2.b("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    do {
                        // If another thread replaced old meanwhile, the inner loop exits and the
                        // outer loop rebuilds from the new value.
                        if (pending.compareAndSet(old, updated)) {
                            if (z_2.a(observer)) {
                                observer.a.invoke(SwitchAction(observer, 24))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }

            9 -> {
                val accumulated = first as m
                var element: m = second as b0.k_2
                // A b0.g_2 element is replaced by what its Z factory builds from j_2.X, the owner
                // composer and 0, passed through Kc.a_2.y; other elements are combined via d
                // unchanged.
                if (element is b0.g_2) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = element.Z as Function3<Any?, Any?, Any?, Any?>
                    val composer = owner as P.n_2
                    element = Kc.a_2.y(composer, factory.invoke(j_2.X, composer, 0) as m)
                }
                return accumulated.d(element)
            }

            else -> {
                val composer = first as P.n_2
                // Same mask test as kind 5, but when it or A() fails, the content is run through
                // ComposeContent.run with owner as the view instead of throwing.
                if (((second as Number).toInt() and 0xb) == 2 && (composer as P.s_2).A()) {
                    (composer as P.s_2).N()
                } else {
                    ComposeContent.run(owner as AbstractComposeView, composer, 8)
                }
            }
        }
        return Unit
    }
}
