/*
 * Binds one string to a three-argument column callback that forwards the scope, composer and
 * change flags to a renderer picked by kind.
 */
package cc.mineza.trajectorymobile;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.ColumnScope;

/**
 * Both kinds render the captured label in a column. Kind 0 uses sectionTitleContent and any other
 * kind uses errorContent.
 */
public final class StringLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    /**
     * Forwarded as the first argument to both renderers; no check is made on its contents here.
     */
    public final String label;

    public StringLambda(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) p1;
                Composer $composer = (Composer) p2;
                // p3 must be a non-null Integer, since unboxing a null throws
                // NullPointerException.
                int $changed = (Integer) p3;
                return TrajectoryAppKt.sectionTitleContent(label, scope, $composer, $changed);
            }
            // Reached by every kind except 0.
            default: {
                ColumnScope scope = (ColumnScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return TrajectoryAppKt.errorContent(label, scope, $composer, $changed);
            }
        }
    }
}
