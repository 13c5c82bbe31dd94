// Stand-in for the runtime helpers that restart lambdas and effects call, handing on to Compose:
// the changed-flags update, keyed item groups and LaunchedEffect.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import content.ContentItem;

import kotlin.jvm.functions.Function2;

import text.Canvas;
import text.Offset;

public final class CoroutineDispatchHelper {
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void renderItems(ContentItem[] items, Function2<Object, Object, Object> content, Composer composer, int changed) {
        for (ContentItem item : items) {
            renderItem(item, content, composer, changed);
        }
    }

    /** Each item gets a group keyed on it, so moved items keep their state. */
    public static void renderItem(ContentItem item, Function2<Object, Object, Object> content, Composer composer, int changed) {
        composer.startMovableGroup(-1370108563, item.key);
        content.invoke(composer, changed);
        composer.endMovableGroup();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void renderCanvas(Canvas canvas, Offset offset, Function2<Object, Object, Object> effect, Composer composer) {
        EffectsKt.LaunchedEffect(canvas, offset, (kotlin.jvm.functions.Function2) effect, composer, 0);
    }
}
