/*
 * Two static pass-throughs to platform builders. One sets an ActivityOptions so that
 * pending-intent starts may launch activities from the background, and returns the setter's
 * result. The other adds one visible line rectangle to a CursorAnchorInfo builder.
 */
package navigation.back;

import android.app.ActivityOptions;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class CompatUtils {
    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
