package app.dispatch

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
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
        // Selects which body runs: 0 to 20 each have a branch, and any other value falls through
        // to the last branch, which expects a k7.g_2.
        return when (kind) {
            0 -> (captured as SessionState).currentState().itemAnimation
            1 -> m0_2.g(captured as ViewModelStoreOwner)
            2 -> captured as p1.c_2
            3 -> (captured as e0.y0_2).d()
            4 -> {
                val j3 = captured as e1_2
                v1_2(j3, 0.0f)
            }
            5 -> {
                val j3 = captured as e3.b_2
                val k: d1_2 = j3.k
                // Returns null when the stored offset is unspecified or p1.e_2.c accepts it.
                // Otherwise it is mapped through j3.i.
                if ((k.getValue() as p1.e_2).a == Offset.Unspecified.packedValue ||
                    p1.e_2.c((k.getValue() as p1.e_2).a)
                ) {
                    null
                } else {
                    j3.i.b((k.getValue() as p1.e_2).a)
                }
            }
            6 -> captured as ViewParent
            7 -> {
                val j3 = captured as g1.b_2
                val i1 = j3.i
                // Running this before l is set throws instead of passing null to c.
                val l = j3.l ?: throw IllegalArgumentException("Value should be initialized")
                i1.c(j3, l)
            }
            8 -> {
                val k = (captured as g1.i).k
                if (k != null) {
                    // The bundle starts empty and k.b fills it. A bundle left empty is returned as
                    // null.
                    val bundle: Bundle = bundleOf()
                    k.b(bundle)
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
                val j3 = captured as g5.g_2
                j3.getLifecycle().a(g5.b_2(j3, 0))
                Unit
            }
            10 -> {
                val j3 = captured as h1.x_2
                // Under lock g, the c flag stops a nested run from processing again. The whole
                // pass repeats while j3.b() reports true.
                do {
                    synchronized(j3.g) {
                        if (!j3.c) {
                            j3.c = true
                            try {
                                val f1 = j3.f
                                val items = f1.i
                                val k = f1.k
                                for (i2 in 0 until k) {
                                    val w = items[i2] as h1.w_2
                                    val g2 = w.g
                                    val a1 = w.a
                                    val b1 = g2.b
                                    val a2 = g2.a
                                    val i3 = a2.size - 2
                                    if (i3 >= 0) {
                                        var i4 = 0
                                        while (true) {
                                            var l = a2[i4]
                                            // Each long covers eight slots, one byte each. A byte
                                            // below 128 marks an entry whose element sits at b1[i4
                                            // * 8 + slot].
                                            if (((l.inv() shl 7) and l and -0x7F7F7F7F7F7F7F80L) != -9187201950435737472L) {
                                                // This gives 8 for every word before the last and 7
                                                // for the last. For example, with i3 = 2, words 0
                                                // and 1 give 8 and word 2 gives 7.
                                                val i5 = 8 - ((i4 - i3).inv() ushr 31)
                                                for (i6 in 0 until i5) {
                                                    if ((l and 0xffL) < 128L) {
                                                        a1.invoke(b1[(i4 shl 3) + i6])
                                                    }
                                                    l = l shr 8
                                                }
                                                // A short count only happens on the last word, so
                                                // the scan ends there.
                                                if (i5 != 8) {
                                                    break
                                                }
                                            }
                                            if (i4 == i3) {
                                                break
                                            }
                                            i4++
                                        }
                                    }
                                    // g2.b() runs after each item has been scanned, even when
                                    // nothing matched.
                                    g2.b()
                                }
                            } finally {
                                // The flag is cleared even when a callback throws, so later passes
                                // still run.
                                j3.c = false
                            }
                        }
                    }
                } while (j3.b())
                Unit
            }
            11 -> (captured as l0.e_2).l0()
            12 -> {
                (captured as AutoCloseable).close()
                Unit
            }
            13 -> {
                val actionIntent: PendingIntent = (captured as RemoteAction).actionIntent
                // Only API 34 and later pass ActivityOptions. A cancellation is logged on every
                // version.
                try {
                    if (Build.VERSION.SDK_INT >= 34) {
                        actionIntent.send(navigation.back.CompatUtils.allowBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle())
                    } else {
                        actionIntent.send()
                    }
                } catch (e1: PendingIntent.CanceledException) {
                    Log.e(
                        "TextClassification",
                        "error sending pendingIntent: $actionIntent error: $e1"
                    )
                }
                Unit
            }
            14 -> {
                val j3 = captured as k0.j_2
                if (j3.v_3) k0.h_2.b(j3) else h0.c_2.b
            }
            15 -> {
                val systemService = (captured as n0.l_2).b.getContext().getSystemService("input_method")
                // A null or differently typed service fails this cast.
                systemService as InputMethodManager
            }
            16 -> {
                val j3 = captured as n0.s_2
                BaseInputConnection(j3.a, false)
            }
            17 -> {
                val j3 = captured as o0.h_2
                j3.G = null
                j3.invalidateSemantics()
                j3.invalidateMeasurement()
                j3.invalidateDraw()
                true
            }
            18 -> {
                (captured as r0.a_2).invalidateDraw()
                Unit
            }
            19 -> {
                val j3 = captured as t0.p_2
                val f1 = lerp(t0.q_2.d, t0.q_2.e, j3.invoke())
                g3.f_2(f1)
            }
            20 -> {
                val j3 = captured as i1_2
                val g_ = j3.currentValueOf(z0_2.a)
                j3.H = g_
                j3.I = if (g_ != null) t.f_2(g_.a, g_.b, g_.c, g_.d) else null
                Unit
            }
            else -> {
                val o1 = (captured as k7.g_2).n()
                // A k7.i result is reported as null.
                if (o1 is k7.i) null else o1 as v.z0_2?
            }
        }
    }
}
