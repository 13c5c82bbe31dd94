// Stand-in for the renderer that a restart lambda composes again.
package render

import androidx.compose.runtime.Composable

interface Renderer {
    @Composable
    fun render(value: Any?)
}
