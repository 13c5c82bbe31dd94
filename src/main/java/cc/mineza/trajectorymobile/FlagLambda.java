/*
 * Adapts a two-argument Compose callback to one of four renderers chosen by kind, each using the
 * captured target, handler and flags. Every branch casts p1 to the composer. Only kind 0 also
 * reads p2 as its change value; the other kinds build theirs from the stored flags.
 */
package cc.mineza.trajectorymobile;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import runtime.CoroutineDispatchHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import render.Renderer;

import content.ContentItem;

public final class FlagLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;
    public final Object handler;
    public final int flags;

    /**
     * Takes flags first, ahead of kind, unlike the field order.
     */
    public FlagLambda(int flags, int kind, Object target, Object handler) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                TrajectoryViewModel viewModel = (TrajectoryViewModel) target;
                Function1<Object, Object> onLog = (Function1<Object, Object>) handler;
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                return TrajectoryAppKt.logContent(viewModel, onLog, flags, $composer, $changed);
            }
            case 1: {
                Renderer renderer = (Renderer) target;
                Composer $composer = (Composer) p1;
                // Here bit 0 is set after updateChangedFlags transforms the stored flags.
                renderer.render(handler, $composer, RecomposeScopeImplKt.updateChangedFlags(flags) | 1);
                return Unit.INSTANCE;
            }
            case 2: {
                ContentItem[] items = (ContentItem[]) target;
                Function2<Object, Object, Object> content = (Function2<Object, Object, Object>) handler;
                Composer $composer = (Composer) p1;
                // Bit 0 is set before updateChangedFlags runs, unlike kind 1; target must be a
                // ContentItem array.
                CoroutineDispatchHelper.renderItems(items, content, $composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // The default branch expects a single ContentItem, so any kind other than 0 to 2
                // needs that target type.
                ContentItem items = (ContentItem) target;
                Function2<Object, Object, Object> content = (Function2<Object, Object, Object>) handler;
                Composer $composer = (Composer) p1;
                CoroutineDispatchHelper.renderItem(items, content, $composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
