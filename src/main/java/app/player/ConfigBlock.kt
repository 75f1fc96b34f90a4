/*
 * Bundles many unrelated one-argument actions into one function object, where the mode given at
 * construction picks the branch each invoke call runs. Each branch casts its argument to the type
 * it expects, so a mode must only be paired with arguments of that type or the cast throws
 * ClassCastException; modes 8 and 9 use safe casts and return null instead. Most branches run for
 * their side effects and return Unit, and a few return a value. Modes 0 and 1 toggle a page's
 * loading indicator for the loading listener, and mode 24 reuses mode 5 as a do-nothing callback.
 */
package app.player

import Za.l0_2
import Za.o0_2
import Za.q0_2
import Za.t0_2
import Za.v0_2
import Za.w0_2
import app.multi.b_2
import app.multi.g_2
import com.moloco.sdk.internal.j_2
import com.moloco.sdk.internal.ortb.model.h0_2
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

/**
 * The mode never changes after construction; any value outside 0..28, negatives included, falls to
 * the else branch.
 */
internal class ConfigBlock(private val mode: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = when (mode) {
        0 -> {
            val holder = it as PlayerPageHolder
            // Shows the loading indicator; mode 1 hides it, and the two are used as a begin/end
            // pair.
            holder.setLoadingVisible(true)
            Unit
        }
        1 -> {
            val holder = it as PlayerPageHolder
            holder.setLoadingVisible(false)
            Unit
        }
        2 -> {
            // Only a type check; null passes because the cast is to a nullable type.
            val emitter = it as u0.v_2?
            Unit
        }
        3 -> {
                // Returns the argument itself after the check; null is accepted and returned.
                it as L3.h_2?
        }
        4 -> {
            val config = it as Ta.e_2
            Za.r_2.a
            // Emits into config.f0 first, then twice into config.g0 with the same phase: first
            // Za.q_2 wrapping the config, then Ta.c_2(3, 2, null), in that order.
            config.f0.f(cb.f_2.i, Ta.c_2(3, 1, null))
            val phase = db.e_2.g
            val input = Za.q_2(config, null)
            val pipeline = config.g0
            pipeline.f(phase, input)
            pipeline.f(phase, Ta.c_2(3, 2, null))
            Unit
        }
        5 -> {
            Unit
        }
        6 -> {
            // Only a type check; it throws if the argument is of another type, as modes 10 and 11
            // do for their connection types.
            it as Xa.g_2
            Unit
        }
        7 -> {
            // Returns a Boolean that is true only for a null argument.
            it == null
        }
        8 -> {
            // A safe cast returns the argument when it is a Wb.z_2 and null otherwise, without
            // throwing; mode 9 does the same for Wb.b0_2.
            it as? Wb.z_2
        }
        9 -> {
            it as? Wb.b0_2
        }
        10 -> {
            it as HttpsURLConnection
            Unit
        }
        11 -> {
            it as HttpURLConnection
            Unit
        }
        12 -> {
                it as String?
                Unit
        }
        13 -> {
                it as b_2
                it.a(Za.a_2.Z, Za.c_2(3, null))
                it.a(Za.a_2.Y, Za.d_2(2, null))
                Unit
            }
        14 -> {
            it as b_2
            it.a.i0.f(db.a_2.f, Ta.b_2(3, null))
            Unit
        }
        15 -> {
            it as b_2
            it.b as q0_2
            Za.t_2.a().l()
            Unit
        }
        16 -> {
            it as b_2
            val headers = it.b as Za.u_2
            // toMutableList makes new lists, so later changes to them do not touch headers.a or
            // headers.b.
            val originalHeaders = headers.a.toMutableList()

            val headerIndex = headers.b
            val headerIndexRopes = headerIndex.toMutableList()

            val methodList = headers.c
            it.a(g_2.e0, Za.x_2(methodList, null))
            it.a(g_2.Z, Ta.b_2(originalHeaders,
                                    null,
                3
            ))
            // The same headerIndexRopes list goes to both Za.y_2 values (last argument 0 and then
            // 1), so a change made through one is seen by the other.
            it.a(Za.a_2.g0, Za.y_2(headerIndexRopes,
                null,
                0
            ))
            it.a(Za.a_2.e0, Za.y_2(headerIndexRopes,
                null,
                1
            ))
            Unit
        }
        17 -> {
            it as b_2
            val charsetsMap = it.b as Za.F_2
            // Entries of charsetsMap.b become (charset, quality) pairs ordered by Za.J_2(1);
            // charsets in charsetsMap.a with no entry in b are ordered separately by Za.J_2(0).
            val qualityList = charsetsMap.b.toList().sortedWith(Za.J_2(1))
            val targetCharset = charsetsMap.c
            val supportedCharsets = charsetsMap.a
            val unmappedCharsetList = supportedCharsets.filter { !charsetsMap.b.containsKey(it) }
            val unmappedCharsets = unmappedCharsetList.sortedWith(Za.J_2(0))

            // Builds a comma-separated list: every unmapped charset first with no q value, then
            // each weighted one as name;q=value, with commas only between items. For unmapped A
            // and weighted B, it yields the A entry, a comma, then the B entry with its q suffix.
            val valueStr = buildString {
                unmappedCharsets.forEach { charset ->
                    if (isNotEmpty()) append(",")
                    append(e7.a_2.o(charset))
                }

                qualityList.forEach { (charset, quality) ->
                    if (isNotEmpty()) append(",")
                    val q = quality.toFloat()
                    // Throws IllegalStateException for a quality below 0, above 1 or NaN (NaN
                    // fails both comparisons), which aborts the whole branch.
                    check(0.0 <= q && q <= 1.0)

                    // The quality is scaled by 100, passed through Ob.c_2.b and divided by 100.0,
                    // so the written value is a Double.
                    val formattedQuality = Ob.c_2.b(100 * q) / 100.0
                    append(e7.a_2.o(charset) + ";q=" + formattedQuality)
                }

                // Only when both lists are empty is the target charset written alone, so an empty
                // configuration still yields one entry.
                if (isEmpty()) {
                    append(e7.a_2.o(targetCharset))
                }
            }

            // Picks the first unmapped charset, else the first weighted one in sorted order, else
            // UTF-8 when both lists are empty.
            val contentCharset = unmappedCharsets.firstOrNull()
                ?: qualityList.firstOrNull()?.first
                ?: Charsets.UTF_8

            it.a(Za.a_2.f0, Za.H_2(
                valueStr,
                contentCharset,
                null
            ))
            it.a(g_2.f0, Za.I_2(targetCharset, null))
            Unit
        }
        18 -> {
            it as b_2
            it.b as Za.L_2
            it.b as Za.L_2
            it.a(g_2.Z, Za.N(it, null))
            Unit
        }
        19 -> {
            it as b_2
            it.a(Za.a_2.h0, Ta.b_2(it, null, 4))
            Unit
        }
        20 -> {
            it as b_2
            val config = it.b as Za.X_2
            // a, b and c are required, and each missing one throws
            // UninitializedPropertyAccessException before anything is registered; d, e and f are
            // passed on unchecked.
            val request = config.a
                ?: throw UninitializedPropertyAccessException("lateinit property shouldRetry has not been initialized")
            val response = config.b
                ?: throw UninitializedPropertyAccessException("lateinit property shouldRetryOnException has not been initialized")
            val delayMillis = config.c
                ?: throw UninitializedPropertyAccessException("lateinit property delayMillis has not been initialized")
            val subresource = config.d
            val protocol = config.f
            val version = config.e

            // The argument order differs from the field order: f comes before c, and e comes after
            // it.
            it.a(g_2.Z, Za.Z_2(request, response, protocol, delayMillis, version, it, subresource, null))
            Unit
        }
        21 -> {
            it as b_2
            val config = it.b as l0_2
            val first = config.a
            val second = config.b
            val third = config.c
            it.a(g_2.Z, Za.q_2(first, second, third, null))
            Unit
        }
        22 -> {
            it as b_2
            it.a(g_2.Y, v0_2((it.b as t0_2).a, null))
            Unit
        }
        23 -> {
            // Identity: returns the argument unchanged.
            it
        }
        24 -> {
            val loader = it as Ta.f_2
            // Registers the do-nothing mode 5 under two keys, so both slots hold an action that
            // only returns Unit.
            loader.a(w0_2.b, ConfigBlock(5))
            loader.a(o0_2.b, ConfigBlock(5))
            Unit
        }
        25 -> {
            val typeDescriptor = it as t0_2
            // Each .value reads a lazy; the outer value is cast to the b_2 type and its own lazy a
            // to String, and either cast throws if the value has another type.
            typeDescriptor.a = (com.moloco.sdk.xenoss.sdkdevkit.android.core.a_2.a.value
                    as com.moloco.sdk.xenoss.sdkdevkit.android.core.b_2).a.value as String
            Unit
        }
        26 -> {
            val model = it as h0_2?
            if (model != null) j_2.d(model) else j_2.d(j_2.a.value as h0_2)
        }
        // Same as mode 26: a null model is replaced with j_2.a.value before calling j_2.d.
        27 -> {
            val model = it as h0_2?
            if (model != null) j_2.d(model) else j_2.d(j_2.a.value as h0_2)
        }
        28 -> {
            val semantics = it as B0.g_2
            // Applies the same playback_control_button string through two separate setters on the
            // semantics receiver.
            B0.r_2.c(semantics, "playback_control_button")
            B0.r_2.e(semantics, "playback_control_button")
            Unit
        }
        else -> {
        // Any unlisted mode lands here and sets both d and c to true.
        it as nc.f_2
        it.d = true
        it.c = true
        Unit
    }
    }
}
