/*
 * Packs twenty-two parameterless lambda bodies into one class, with kind, fixed at construction,
 * choosing the body. captured is the single object that body reads, cast to the type it expects.
 * invoke keeps no state of its own, so each call runs the chosen body on captured and returns what
 * it yields: a looked-up value, a new object, true, null or Unit. A captured object of the wrong
 * type for its kind fails at the cast, and any kind above 20 or below 0 runs the last branch.
 */
package app.dispatch

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewParent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.util.lerp
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.m0_2
import e0.v1_2
import t.i1_2
import t.z0_2
import v.e1_2
import v0.d1_2

// One class carrying several parameterless lambda bodies; `kind` selects the body that runs.
class DispatchingThunk(val kind: Int, val captured: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // The animation is read from currentState() on each call rather than from captured
            // directly.
            0 -> (captured as SessionState).currentState().itemAnimation
            1 -> m0_2.g(captured as ViewModelStoreOwner)
            2 -> captured as p1.c_2
            3 -> (captured as e0.y0_2).d()
            4 -> {
                val j3 = captured as e1_2
                // Each call builds a new v1_2 from j3 and 0.0f.
                v1_2(j3, 0.0f)
            }
            5 -> {
                val source = captured as e3.b_2
                // offset is read three times through getValue(), each cast to p1.e_2, and its
                // field a is what gets compared and mapped.
                val offset: d1_2 = source.k
                // Returns null when the stored offset is unspecified or p1.e_2.c accepts it.
                // Otherwise it is mapped through source.i.
                if ((offset.getValue() as p1.e_2).a == Offset.Unspecified.packedValue ||
                    p1.e_2.c((offset.getValue() as p1.e_2).a)
                ) {
                    null
                } else {
                    source.i.b((offset.getValue() as p1.e_2).a)
                }
            }
            6 -> captured as ViewParent
            7 -> {
                val holder = captured as g1.b_2
                val consumer = holder.i
                // Running this before the holder's value is set throws instead of passing null to c.
                val value = holder.l ?: throw IllegalArgumentException("Value should be initialized")
                consumer.c(holder, value)
            }
            8 -> {
                // A null k yields null without building a bundle.
                val provider = (captured as g1.i).k
                if (provider != null) {
                    // The bundle starts empty and provider.b fills it. A bundle left empty is returned
                    // as null.
                    val bundle: Bundle = bundleOf()
                    provider.b(bundle)
                    if (!bundle.isEmpty) {
                        bundle
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            9 -> {
                val owner = captured as g5.g_2
                // Each call builds a new g5.b_2 and passes it to a on the owner's lifecycle, so
                // two calls pass two separate objects.
                owner.getLifecycle().a(g5.b_2(owner, 0))
                Unit
            }
            10 -> {
                val observer = captured as h1.x_2
                // Under lock g, the c flag stops a nested run from processing again. The whole
                // pass repeats while observer.b() reports true.
                do {
                    synchronized(observer.g) {
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopeMaps = observer.f
                                // Only the first k entries of i are scanned.
                                val maps = scopeMaps.i
                                val count = scopeMaps.k
                                for (index in 0 until count) {
                                    val scopeMap = maps[index] as h1.w_2
                                    val invalidated = scopeMap.g
                                    // For each map, a is invoked once for every live element found
                                    // in its set g.
                                    val onChanged = scopeMap.a
                                    val elements = invalidated.b
                                    val metadata = invalidated.a
                                    // With fewer than two metadata words, lastWord is negative and
                                    // the scan of this map is skipped.
                                    val lastWord = metadata.size - 2
                                    if (lastWord >= 0) {
                                        var word = 0
                                        while (true) {
                                            var slots = metadata[word]
                                            // Each long covers eight slots, one byte each. A byte
                                            // below 128 marks an entry whose element sits at
                                            // elements[word * 8 + slot].
                                            if (((slots.inv() shl 7) and slots and -0x7F7F7F7F7F7F7F80L) != -9187201950435737472L) {
                                                // This gives 8 for every word before the last and 7
                                                // for the last. For example, with lastWord = 2,
                                                // words 0 and 1 give 8 and word 2 gives 7.
                                                val slotCount = 8 - ((word - lastWord).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((slots and 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(word shl 3) + slot])
                                                    }
                                                    slots = slots shr 8
                                                }
                                                // Only the last word yields 7 slots, so a short word
                                                // ends the scan.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            // Reached when the word had no live slots or was a
                                            // full word. The scan stops once lastWord has been
                                            // handled.
                                            if (word == lastWord) {
                                                break
                                            }
                                            word++
                                        }
                                    }
                                    // invalidated.b() runs after each map has been scanned,
                                    // even when nothing matched.
                                    invalidated.b()
                                }
                            } finally {
                                // c is cleared even when onChanged throws, so a later call can
                                // scan again.
                                observer.c = false
                            }
                        }
                    }
                } while (observer.b())
                Unit
            }
            11 -> (captured as l0.e_2).l0()
            // Closes captured and returns Unit. Any exception from close propagates to the caller.
            12 -> {
                (captured as AutoCloseable).close()
                Unit
            }
            13 -> {
                val actionIntent: PendingIntent = (captured as RemoteAction).actionIntent
                // Only API 34 and later pass ActivityOptions. A cancellation is logged on every
                // version.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        actionIntent.send(navigation.back.CompatUtils.allowBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle())
                    } else {
                        actionIntent.send()
                    }
                } catch (e: PendingIntent.CanceledException) {
                    // Only CanceledException is caught. It is logged under the TextClassification
                    // tag, and Unit is still returned.
                    Log.e(
                        "TextClassification",
                        "error sending pendingIntent: $actionIntent error: $e"
                    )
                }
                Unit
            }
            14 -> {
                val node = captured as k0.j_2
                // v_3 chooses between a value computed from the node and the fixed h0.c_2.b.
                if (node.v_3) k0.h_2.b(node) else h0.c_2.b
            }
            15 -> {
                // The service is fetched from b's context on each call. A null result, or one of
                // another type, makes the cast throw.
                val systemService = (captured as n0.l_2).b.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                systemService as InputMethodManager
            }
            16 -> {
                val node = captured as n0.s_2
                // false is BaseInputConnection's fullEditor flag, so the connection is not a full
                // editor.
                BaseInputConnection(node.a, false)
            }
            17 -> {
                val node = captured as o0.h_2
                // After G is cleared, the node's semantics, measurement and drawing are all
                // invalidated, and the body returns true.
                node.G = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                true
            }
            18 -> {
                (captured as r0.a_2).invalidateDraw()
                Unit
            }
            19 -> {
                val progress = captured as t0.p_2
                // progress.invoke() is the fraction used to interpolate between t0.q_2.d and
                // t0.q_2.e: 0 gives d, 1 gives e and 0.5 the midpoint. lerp does not clamp, so
                // fractions outside 0 to 1 extrapolate.
                val value = lerp(t0.q_2.d, t0.q_2.e, progress.invoke())
                g3.f_2(value)
            }
            20 -> {
                val node = captured as i1_2
                val local = node.currentValueOf(z0_2.a)
                node.H = local
                node.I = if (local != null) t.f_2(local.a, local.b, local.c, local.d) else null
                Unit
            }
            else -> {
                val result = (captured as k7.g_2).n()
                // A k7.i result becomes null. Any other result must be a v.z0_2 or null, or the
                // cast throws.
                if (result is k7.i) null else result as v.z0_2?
            }
        }
    }
}
