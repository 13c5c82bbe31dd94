// Stand-in for the Compose runtime bridge that the compiled lambda classes are handed: the composer
// type they cast to, the empty-slot marker and the theme holder. All of it hands on to Compose.
// Composer is sealed to Kotlin outside Compose, yet the bridge has to be one: the check is suppressed.
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package runtime

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

interface ComposerApi : Composer

/** Wraps the Composer that Compose hands a lambda, adding the few calls the Java lambdas make. */
@OptIn(InternalComposeApi::class)
class ComposerCore(val composer: Composer) : ComposerApi, Composer by composer {
    fun endGroup(keep: Boolean) = composer.endReplaceableGroup()

    fun shouldExecute(force: Int, parametersChanged: Boolean) = composer.shouldExecute(parametersChanged, force)

    fun changedValue(value: Any?) = composer.changedInstance(value)
}

object ComposerEmpty {
    @JvmField
    val EMPTY: Any = Composer.Empty
}

class ThemeConfig(@JvmField val colorScheme: ColorScheme)
