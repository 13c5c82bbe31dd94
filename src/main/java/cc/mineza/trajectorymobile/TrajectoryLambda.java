/*
 * Serves four Compose callbacks from one class, selected by kind. Kinds 0 and 1 forward their
 * captured values plus a row or box scope to content functions. Kind 2 builds a pointer-input
 * modifier from a remembered session and handler, and any other kind renders a label item. Each
 * branch casts the Object slots to its own types, so a slot filled for one kind fails the cast in
 * another. Kind 2 is the only branch that opens replaceable groups, and it closes them on both of
 * its paths.
 */
package cc.mineza.trajectorymobile;

import app.dispatch.DispatchingSuspendLambda;

import android.content.Context;

import cc.mineza.trajectorymobile.model.MobileUiState;

import effects.EffectLambda;
import effects.ValueSource;

import androidx.compose.ui.Modifier;

import platform.CompositionLocals;
import platform.StateWrapper;

import kotlin.Unit;

import session.InputConnectionSession;

import modifiers.ModifierExt;

import graphics.ListState;

import items.ItemHolder;
import items.ItemScope;
import items.LabelComponents;

import text.Canvas;
import text.Offset;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import runtime.ThemeConfig;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;

import input.Bounds;
import input.Measured;

import kotlin.text.StringsKt;

/**
 * One Function3 shared by four captured-value shapes. The field names don't fit every kind, so
 * each constructor decides what each slot holds.
 */
public final class TrajectoryLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object viewModel;
    public final Object content;
    public final Object state;
    public final Object theme;

    /**
     * The only constructor that takes kind as an argument, so kinds 0 and 2 can come only from
     * here; callers must place each value in the slot its kind reads.
     */
    public TrajectoryLambda(Object state, Object viewModel, Object theme, Object content, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
        this.theme = theme;
        this.content = content;
    }

    /**
     * Fixes kind 1 and stores the Context in the state slot, which the pageContent branch casts
     * back to Context.
     */
    public TrajectoryLambda(TrajectoryViewModel viewModel, Function1<Object, Object> content, Context state, ThemeConfig theme) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.content = content;
        this.state = state;
        this.theme = theme;
    }

    /**
     * Fixes kind 3, handled by the default branch; messages goes in state, holder in viewModel,
     * label in theme and icon in content.
     */
    public TrajectoryLambda(Function2<Object, Object, Object> messages, ItemHolder holder, Function3<Object, Object, Object, Object> label, Function0<Object> icon) {
        this.kind = 3;
        this.state = messages;
        this.viewModel = holder;
        this.theme = label;
        this.content = icon;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                return TrajectoryAppKt.logActionsContent(
                        (MobileUiState) state,
                        (TrajectoryViewModel) viewModel,
                        (ThemeConfig) theme,
                        (Function1<Object, Object>) content,
                        (RowScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            }
            case 1: {
                return TrajectoryAppKt.pageContent(
                        (TrajectoryViewModel) viewModel,
                        (Function1<Object, Object>) content,
                        (Context) state,
                        (ThemeConfig) theme,
                        (BoxScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            }
            case 2: {
                ListState tint = (ListState) state;
                ValueSource source = (ValueSource) viewModel;
                Measured measured = (Measured) theme;
                long range = measured.size;
                Bounds bounds = (Bounds) content;
                Modifier modifier = (Modifier) p1;
                Composer $composer = (Composer) p2;
                // Outer group for kind 2, closed just before the return on both paths.
                $composer.startReplaceableGroup(-84507373);
                boolean enabled = (Boolean) $composer.consume(CompositionLocals.localEnabled);
                boolean invalid = $composer.changed(enabled);
                Object remembered = $composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // A new InputConnectionSession is made when the enabled value changed or nothing
                // is cached, so the session follows the current enabled value.
                if (invalid || remembered == empty) {
                    remembered = new InputConnectionSession(enabled);
                    $composer.updateRememberedValue(remembered);
                }
                InputConnectionSession session = (InputConnectionSession) remembered;
                boolean hasColor = tint.color != 16L;
                Modifier result;
                // The pointer path needs all four conditions: the window-info state value is true,
                // the source is ready, the measured size is a specified offset, and the tint color
                // is not 16.
                if ((Boolean) ((StateWrapper) $composer.consume(CompositionLocals.localWindowInfo)).state.getValue()
                        && source.isReady()
                        && Offset.isSpecified(range)
                        && hasColor) {
                    $composer.startReplaceableGroup(-707487962);
                    Canvas canvas = measured.canvas;
                    Offset offset = new Offset(range);
                    boolean sessionChanged = $composer.changedInstance(session);
                    Object effect = $composer.rememberedValue();
                    // The dispatching effect is rebuilt only when the session instance changes, so
                    // it follows each session replacement.
                    if (sessionChanged || effect == empty) {
                        effect = new DispatchingSuspendLambda(session, null, 3);
                        $composer.updateRememberedValue(effect);
                    }
                    // Keyed on the canvas and offset, so the effect restarts when either one
                    // changes.
                    EffectsKt.LaunchedEffect(canvas, offset, (Function2<Object, Object, Object>) effect, $composer, 0);
                    // The non-short-circuit | makes every changed call run on each pass, which the
                    // composer needs because it compares and stores these values in call order.
                    boolean changed = $composer.changedInstance(session)
                            | $composer.changedInstance(bounds)
                            | $composer.changed(measured)
                            | $composer.changedInstance(source)
                            | $composer.changed(tint);
                    Object pointerHandler = $composer.rememberedValue();
                    if (changed || pointerHandler == empty) {
                        pointerHandler = new EffectLambda(session, bounds, measured, source, tint, 0);
                        $composer.updateRememberedValue(pointerHandler);
                    }
                    // Attaches the remembered handler to the caller's modifier; only this path
                    // uses p1.
                    result = ModifierExt.pointerInput(modifier, (Function1<Object, Object>) pointerHandler);
                    $composer.endReplaceableGroup();
                } else {
                    // An empty group with its own key keeps this path's group structure distinct
                    // from the pointer path, so switching paths does not reuse that path's
                    // remembered values.
                    $composer.startReplaceableGroup(-705473241);
                    $composer.endReplaceableGroup();
                    result = Modifier.Companion;
                }
                $composer.endReplaceableGroup();
                return result;
            }
            default: {
                Function2<Object, Object, Object> messages = (Function2<Object, Object, Object>) state;
                Function3<Object, Object, Object, Object> label = (Function3<Object, Object, Object, Object>) theme;
                Function0<Object> icon = (Function0<Object>) content;
                ItemScope scope = (ItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                // When bits 1 and 2 are clear the composer decides: 4 if the scope changed, 2 if
                // not.
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed(scope) ? 4 : 2;
                }
                boolean shouldCompose = ($changed & 0x13) != 18;
                int force = $changed & 1;
                if ($composer.shouldExecute(shouldCompose, force)) {
                    // messages is invoked as a composable with change value 0 and must yield a
                    // String; a blank result only logs a warning and is still displayed.
                    String message = (String) messages.invoke($composer, 0);
                    if (StringsKt.isBlank(message)) {
                        Log.w("Trajectory", "Label must not be blank");
                    }
                    Boolean selected = Boolean.TRUE;
                    // Moves the scope's bits 1 to 3 up to bits 10 to 12 and drops the rest; for
                    // example 4 becomes 2048.
                    Integer flags = $changed << 9 & 0x1c00;
                    LabelComponents.INSTANCE.display(message, selected, scope, label, icon, $composer, flags);
                } else {
                    // Keeps the label's previous output when the composer declines to execute.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
