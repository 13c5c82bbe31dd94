// Stand-in for the theme holder that the compiled lambda classes are handed.
package runtime

import androidx.compose.material3.ColorScheme

class ThemeConfig(@JvmField val colorScheme: ColorScheme)
