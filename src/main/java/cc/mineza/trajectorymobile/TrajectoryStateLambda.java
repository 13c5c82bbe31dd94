/*
 * Binds a state and an item index to a two-argument callback, so each part of a log row can be
 * composed later with just the composer and change flags.
 */
package cc.mineza.trajectorymobile;

import cc.mineza.trajectorymobile.model.MobileUiState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Captures a state and an item index. Kind 0 picks the log entry's time, 1 its message, and any
 * other kind the divider above it.
 */
public final class TrajectoryStateLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final MobileUiState state;
    /**
     * No range check happens here; the index is handed to the renderer as is.
     */
    public final int index;

    /**
     * Parameter order is state, index, kind, matching the field order.
     */
    public TrajectoryStateLambda(MobileUiState state, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                // p2 is unboxed, so a null change value throws NullPointerException in every
                // branch.
                int $changed = (Integer) p2;
                return TrajectoryAppKt.logTimeContent(state, index, $composer, $changed);
            }
            case 1: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                return TrajectoryAppKt.logMessageContent(state, index, $composer, $changed);
            }
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                return TrajectoryAppKt.logDividerContent(state, index, $composer, $changed);
            }
        }
    }
}
