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

import runtime.ComposerApi;
import runtime.ComposerCore;
import runtime.ComposerEmpty;
import runtime.CoroutineDispatchHelper;
import runtime.ThemeConfig;

import logging.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import layout.BoxArea;
import layout.RowArea;

import input.Bounds;
import input.Measured;

import strings.StringUtils;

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
     * The caller picks kind and must put values in the slots that kind casts. A mismatch fails
     * only when invoke runs.
     */
    public TrajectoryLambda(Object state, Object viewModel, Object theme, Object content, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
        this.theme = theme;
        this.content = content;
    }

    /**
     * Builds kind 1: the Context goes in the state slot and the theme in the theme slot.
     */
    public TrajectoryLambda(TrajectoryViewModel viewModel, Function1<Object, Object> content, Context state, ThemeConfig theme) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.content = content;
        this.state = state;
        this.theme = theme;
    }

    /**
     * Builds kind 3, the default branch: messages in state, holder in viewModel, label in theme,
     * icon in content.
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
                return TrajectoryAppKt.uiStateRowContent(
                        (MobileUiState) state,
                        (TrajectoryViewModel) viewModel,
                        (ThemeConfig) theme,
                        (Function1<Object, Object>) content,
                        (RowArea) p1,
                        (ComposerApi) p2,
                        (Integer) p3);
            }
            case 1: {
                return TrajectoryAppKt.viewModelBoxContent(
                        (TrajectoryViewModel) viewModel,
                        (Function1<Object, Object>) content,
                        (Context) state,
                        (ThemeConfig) theme,
                        (BoxArea) p1,
                        (ComposerApi) p2,
                        (Integer) p3);
            }
            case 2: {
                ListState tint = (ListState) state;
                ValueSource source = (ValueSource) viewModel;
                Measured measured = (Measured) theme;
                long range = measured.size;
                Bounds bounds = (Bounds) content;
                Modifier modifier = (Modifier) p1;
                ComposerApi $composer = (ComposerApi) p2;
                ComposerCore composerImpl = (ComposerCore) $composer;
                // The outer group for kind 2 is closed by the final endGroup, whichever branch
                // runs.
                composerImpl.startReplaceableGroup(-84507373);
                boolean enabled = (Boolean) composerImpl.consume(CompositionLocals.localEnabled);
                boolean invalid = composerImpl.changed(enabled);
                Object remembered = composerImpl.rememberedValue();
                Object empty = ComposerEmpty.EMPTY;
                // A new session is created whenever the enabled flag changes. The effect and
                // pointer handler below key on the session, so they are rebuilt too.
                if (invalid || remembered == empty) {
                    remembered = new InputConnectionSession(enabled);
                    composerImpl.updateRememberedValue(remembered);
                }
                InputConnectionSession session = (InputConnectionSession) remembered;
                // 16L counts as no color here. Without a color, no pointer handling is installed.
                boolean hasColor = tint.color != 16L;
                Modifier result;
                // Pointer input is attached only when the window state is true, the source is
                // ready, the range is specified and a color is set.
                if ((Boolean) ((StateWrapper) composerImpl.consume(CompositionLocals.localWindowInfo)).state.getValue()
                        && source.isReady()
                        && Offset.isSpecified(range)
                        && hasColor) {
                    // Each branch opens its own keyed group so the slot layout stays aligned when
                    // the condition flips.
                    composerImpl.startReplaceableGroup(-707487962);
                    Canvas canvas = measured.canvas;
                    Offset offset = new Offset(range);
                    boolean sessionChanged = composerImpl.changedValue(session);
                    Object effect = composerImpl.rememberedValue();
                    if (sessionChanged || effect == empty) {
                        effect = new DispatchingSuspendLambda(session, null, 3);
                        composerImpl.updateRememberedValue(effect);
                    }
                    CoroutineDispatchHelper.renderCanvas(canvas, offset, (Function2<Object, Object, Object>) effect, composerImpl);
                    // Non-short-circuit | runs every changed call, so each input's slot is updated
                    // even after an earlier one already differs.
                    boolean changed = composerImpl.changedValue(session)
                            | composerImpl.changedValue(bounds)
                            | composerImpl.changed(measured)
                            | composerImpl.changedValue(source)
                            | composerImpl.changed(tint);
                    Object pointerHandler = composerImpl.rememberedValue();
                    if (changed || pointerHandler == empty) {
                        pointerHandler = new EffectLambda(session, bounds, measured, source, tint, 0);
                        composerImpl.updateRememberedValue(pointerHandler);
                    }
                    result = ModifierExt.pointerInput(modifier, (Function1<Object, Object>) pointerHandler);
                    composerImpl.endGroup(false);
                } else {
                    // An empty group keeps slot positions consistent with the other branch.
                    composerImpl.startReplaceableGroup(-705473241);
                    composerImpl.endGroup(false);
                    // When the conditions fail, the modifier passed in is dropped and an empty one
                    // is returned.
                    result = Modifier.Companion;
                }
                composerImpl.endGroup(false);
                return result;
            }
            default: {
                Function2<Object, Object, Object> messages = (Function2<Object, Object, Object>) state;
                Function3<Object, Object, Object, Object> label = (Function3<Object, Object, Object, Object>) theme;
                Function0<Object> icon = (Function0<Object>) content;
                ItemScope scope = (ItemScope) p1;
                ComposerApi $composer = (ComposerApi) p2;
                int $changed = (Integer) p3;
                // As in the item box: if the scope bits are unknown, compare now and record 4 for
                // changed or 2 for unchanged.
                if (($changed & 6) == 0) {
                    $changed |= ((ComposerCore) $composer).changed(scope) ? 4 : 2;
                }
                // Skipping is possible only when the masked value is exactly 18.
                boolean shouldCompose = ($changed & 0x13) != 18;
                int force = $changed & 1;
                ComposerCore composerImpl = (ComposerCore) $composer;
                if (composerImpl.shouldExecute(force, shouldCompose)) {
                    String message = (String) messages.invoke(composerImpl, 0);
                    // A blank label only logs a warning and is still displayed.
                    if (StringUtils.isBlank(message)) {
                        Logger.warn("Label must not be blank");
                    }
                    Boolean selected = Boolean.TRUE;
                    // Moves the scope bits 1 to 3 up to bits 10 to 12. For example, $changed 4
                    // becomes 2048.
                    Integer flags = $changed << 9 & 0x1c00;
                    LabelComponents.INSTANCE.display(message, selected, scope, label, icon, composerImpl, flags);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
