package cc.mineza.trajectorymobile;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders themedContent and any other kind renders appContent. Both use
 * the captured activity, passing the composer and flag through.
 */
public final class MainActivityLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final MainActivity activity;

    public MainActivityLambda(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                return MainActivity.themedContent(activity, $composer, $changed);
            }
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                return MainActivity.appContent(activity, $composer, $changed);
            }
        }
    }
}
