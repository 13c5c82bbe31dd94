// Stand-in for the runtime helpers that restart lambdas call, handing on to Compose: the
// changed-flags update and keyed item groups.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import content.ContentItem;

import kotlin.jvm.functions.Function2;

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
}
