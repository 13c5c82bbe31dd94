/*
 * Routes one three-argument Compose callback to one of five bodies picked by the kind fixed at
 * construction. Kinds 0 to 2 forward a column scope, composer and change flags to static content
 * functions. Kind 3 extends a Modifier with a remembered factory tied to the current content
 * color, and any other kind draws a colored box for an item scope. The arguments arrive as Object
 * and each branch casts them to its own types, so a caller must pass what that kind expects or
 * invoke throws ClassCastException.
 */
package cc.mineza.trajectorymobile;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.Unit;

import material.ColorValue;
import material.ContentColorLocals;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;

import effects.ColorHolder;

import modifiers.ModifierExt;

import draw.Backgrounds;

import items.ItemScope;
import items.Spacing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.ColumnScope;
import layout.Padding;
import layout.Sizing;

public final class ComposableLambdaWrapper implements Function3<Object, Object, Object, Object> {
    public final int kind;

    public ComposableLambdaWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) p1;
                Composer $composer = (Composer) p2;
                Integer $changed = (Integer) p3;
                return ComposableSingletons$TrajectoryAppKt.topBarContent(scope, $composer, $changed);
            }
            case 1: {
                ColumnScope scope = (ColumnScope) p1;
                Composer $composer = (Composer) p2;
                Integer $changed = (Integer) p3;
                return ComposableSingletons$TrajectoryAppKt.statusIconContent(scope, $composer, $changed);
            }
            case 2: {
                ColumnScope scope = (ColumnScope) p1;
                Composer $composer = (Composer) p2;
                Integer $changed = (Integer) p3;
                return ComposableSingletons$TrajectoryAppKt.placeholderContent(scope, $composer, $changed);
            }
            // Modifier branch: p1 is the modifier to extend and p3 is not read.
            case 3: {
                Modifier modifier = (Modifier) p1;
                Composer $composer = (Composer) p2;
                // Opens a replaceable group that endReplaceableGroup must close on this same path
                // before the return.
                $composer.startReplaceableGroup(-2126899193);
                long currentColor = ((ColorValue) $composer.consume(ContentColorLocals.LOCAL)).value;
                // The ColorHolder is rebuilt when the content color differs from the last pass or
                // nothing is cached yet, so the factory carries the color read on this pass.
                boolean invalid = $composer.changed(currentColor);
                Object remembered = $composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ColorHolder(0, currentColor);
                    $composer.updateRememberedValue(remembered);
                }
                Function1<Object, Object> factory = (Function1<Object, Object>) remembered;
                Modifier result = modifier.then(ModifierExt.composed(Modifier.Companion, factory));
                $composer.endReplaceableGroup();
                return result;
            }
            default: {
                ItemScope scope = (ItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                // Bits 1 and 2 describe the scope; when both are clear the composer is asked,
                // setting 4 if the scope changed and 2 if not.
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed(scope) ? 4 : 2;
                }
                // Skipping is possible only when the masked bits equal 18; for example an input of
                // 0 with an unchanged scope becomes 2, and 2 & 0x13 is 2, so the box is composed.
                boolean shouldCompose = ($changed & 0x13) != 18;
                int force = $changed & 1;
                if ($composer.shouldExecute(shouldCompose, force)) {
                    // The modifier chain applies, in order, padding, fill, size, then a rectangle
                    // background in the scope's color.
                    BoxKt.Box(
                            Backgrounds.background(
                                    Sizing.withSize(
                                            Padding.pad(Modifier.Companion, 0.0F, Spacing.padding, 1).then(Sizing.fill),
                                            Spacing.size),
                                    scope.color,
                                    RectangleShapeKt.getRectangleShape()),
                            $composer,
                            0);
                } else {
                    // Keeps the box's previous output when the composer declines to execute.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
