/*
 * Runs DispatchingThunk kinds 7, 8, 10 and 13 under Robolectric against the objects each kind
 * expects, and checks only what a caller can observe: a returned value, an exception, the contents
 * of a set, or log lines.
 */
package app.dispatch

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DispatchingThunkTest {

    @Test
    fun consumerRunsOnlyOnceItsValueIsSet() {
        val holder = g1.b_2 { _, value -> "consumed $value" }
        val thunk = DispatchingThunk(7, holder)
        // Kind 7 fails with this message as long as the holder's field is unassigned.
        assertEquals("Value should be initialized", assertThrows(IllegalArgumentException::class.java) { thunk() }.message)
        holder.l = 5
        // Once the field holds 5, the thunk returns what the lambda gives for 5.
        assertEquals("consumed 5", thunk())
    }

    @Test
    fun savedBundleIsNullUnlessFilled() {
        assertNull(DispatchingThunk(8, g1.i(null))())
        // A lambda that puts nothing yields null, just as a null lambda does.
        assertNull(DispatchingThunk(8, g1.i {})())
        val bundle = DispatchingThunk(8, g1.i { it.putInt("index", 3) })() as android.os.Bundle
        assertEquals(3, bundle.getInt("index"))
    }

    @Test
    fun notificationPassCallsEachLiveEntryOnce() {
        val invalidated = h1.InvalidatedSet()
        (1..20).forEach { invalidated.set.add(it) }
        // Removing 7 shows that only entries still in the set are called.
        invalidated.set.remove(7)
        val calls = mutableListOf<Int>()
        var passes = 0
        val observer = object : h1.x_2(h1.w_2({ calls += it as Int }, invalidated)) {
            // Returns true on its first call only, so passes ends at 2.
            override fun b() = ++passes < 2
        }
        DispatchingThunk(10, observer)()
        // Sorted because the order of the calls is not part of the check.
        assertEquals((1..20).filter { it != 7 }, calls.sorted())
        assertTrue(invalidated.set.isEmpty())
        assertEquals(2, passes)
        assertFalse(observer.c)
    }

    @Test
    fun cancelledActionIsLoggedOnEveryVersion() {
        val context = RuntimeEnvironment.getApplication()
        val intent = PendingIntent.getBroadcast(context, 0, Intent("copy"), PendingIntent.FLAG_IMMUTABLE)
        intent.cancel()
        val thunk = DispatchingThunk(13, RemoteAction(Icon.createWithData(ByteArray(0), 0, 0), "Copy", "Copy", intent))
        // The first call runs at the runner's default SDK level.
        thunk()
        // SDK_INT is a static field, so the change would outlast this test; the finally block puts
        // 35 back.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        try {
            thunk()
            val logs = ShadowLog.getLogsForTag("TextClassification")
            // One log line per call shows that both SDK paths log the failed send.
            assertEquals(2, logs.size)
            assertTrue(logs.all { it.msg.startsWith("error sending pendingIntent") })
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
