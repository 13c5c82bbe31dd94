// Stand-in for the runtime helper that restart lambdas call to compose keyed item groups.
package runtime;

import androidx.compose.runtime.Composer;

import content.ContentItem;

import kotlin.jvm.functions.Function2;

public final class CoroutineDispatchHelper {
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
