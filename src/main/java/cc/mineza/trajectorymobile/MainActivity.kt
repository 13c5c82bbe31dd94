/*
 * Hosts the tunnel screen. The activity owns a back dispatcher that finishes it, wires a platform
 * back callback into that dispatcher in onCreate, and switches the callback on in onStart and off
 * in onStop. Its content is built from MainActivityLambda objects. The two static composables are
 * the themed wrapper and the app itself, which gets the activity's view model so the tunnel state
 * outlives a recreated activity.
 */
package cc.mineza.trajectorymobile

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import backhost.BackHost
import backhost.BackRunner
import navigation.back.OnBackPressedDispatcher
import navigation.back.PlatformBackCallback

class MainActivity : ComponentActivity() {
    /**
     * Obtained through viewModels, so a recreated activity gets the same TrajectoryViewModel and
     * with it the same controller.
     */
    val viewModel: TrajectoryViewModel by viewModels()

    /** Back on this screen leaves the app, through navigation.back's dispatcher. */
    val backDispatcher = OnBackPressedDispatcher(BackHost(BackRunner { finish() }))
    /**
     * Set in onCreate, which runs before onStart and onStop touch it.
     */
    lateinit var backCallback: PlatformBackCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backCallback = PlatformBackCallback(onBackInvokedDispatcher, 0)
        backDispatcher.addCallback(backCallback)
        val content = MainActivityLambda(this, 0)
        setContent { content.invoke(currentComposer, 0) }
    }

    /** The platform callback is registered only while the screen is shown. */
    override fun onStart() {
        super.onStart()
        backCallback.setEnabled(true)
    }

    override fun onStop() {
        backCallback.setEnabled(false)
        super.onStop()
    }

    companion object {
        /** The theme around the app. */
        @Composable
        @JvmStatic
        fun themedContent(activity: MainActivity): Any {
            val app = MainActivityLambda(activity, 1)
            // The scheme follows the system dark setting each time this composes.
            MaterialTheme(if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
                app.invoke(currentComposer, 0)
            }
            return Unit
        }

        @Composable
        @JvmStatic
        fun appContent(activity: MainActivity): Any {
            TrajectoryApp(activity.viewModel)
            return Unit
        }
    }
}
