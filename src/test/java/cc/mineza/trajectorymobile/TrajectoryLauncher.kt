/*
 * Starts one Screen and prints it, then applies each step from the steps property and prints the
 * screen again after it. Blank steps are skipped, and a step matching no prefix only triggers
 * another print.
 */
package cc.mineza.trajectorymobile

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: runs MainActivity under Robolectric, its host, prints the screen, then carries out the
 * steps of -Dsteps in order, separated by ';': `type:<label>=<text>`, `click:<text>`, `back`,
 * `clipboard`. The screen is printed again after each step.
 */
@RunWith(RobolectricTestRunner::class)
class TrajectoryLauncher {
    @Test
    fun launch() {
        val screen = Screen()
        screen.print()
        // Without the property, the screen is printed only once.
        for (step in System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }) {
            println("> $step")
            when {
                // The split stops at the first equals sign, so the text may itself contain one; a
                // type step without any equals sign leaves a single part, and it[1] throws.
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { screen.type(it[0], it[1]) }
                step.startsWith("click:") -> screen.click(step.removePrefix("click:"))
                // Prints whether the back press finished the activity.
                step == "back" -> println("finishing: ${screen.back().let { screen.activity.isFinishing }}")
                step == "clipboard" -> println(screen.clipboard())
            }
            screen.print()
        }
    }
}
