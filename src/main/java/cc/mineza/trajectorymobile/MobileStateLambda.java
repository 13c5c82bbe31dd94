/*
 * Binds one MobileUiState to a three-argument callback that forwards the scope, composer and
 * change flags to a status renderer chosen by kind.
 */
package cc.mineza.trajectorymobile;

import cc.mineza.trajectorymobile.model.MobileUiState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

/**
 * Kind 0 expects a ColumnScope and any other kind a RowScope. The wrong scope type fails the
 * cast when invoke runs.
 */
public final class MobileStateLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    /**
     * Handed unchanged to whichever renderer runs, on every invocation.
     */
    public final MobileUiState state;

    public MobileStateLambda(MobileUiState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) p1;
                Composer $composer = (Composer) p2;
                // Unboxing p3 throws NullPointerException when it is null; the same holds in the
                // other branch.
                int $changed = (Integer) p3;
                return TrajectoryAppKt.statusContent(state, scope, $composer, $changed);
            }
            // Every kind other than 0 lands here, not only 1.
            default: {
                RowScope scope = (RowScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return TrajectoryAppKt.statusHeaderContent(state, scope, $composer, $changed);
            }
        }
    }
}
