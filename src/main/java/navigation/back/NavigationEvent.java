/*
 * Immutable value describing one back-gesture frame, compared field by field;
 * OnBackPressedDispatcher.startBackGesture wraps it in a BackProgressEvent.
 */
package navigation.back;

public final class NavigationEvent {
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final long frameTimeMillis;

    /**
     * Takes progress second, before the touch coordinates, which differs from the field order and
     * from toString.
     */
    public NavigationEvent(
            int swipeEdge,
            float progress,
            float touchX,
            float touchY,
            long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        NavigationEvent that = (NavigationEvent) other;
        // Compares all five fields; the class check rejects null and subclasses.
        return touchX == that.touchX
                && touchY == that.touchY
                && progress == that.progress
                && swipeEdge == that.swipeEdge
                && frameTimeMillis == that.frameTimeMillis;
    }

    @Override
    public int hashCode() {
        // Folds touchX, touchY, progress and swipeEdge with a multiply by 31 after each, then adds
        // the frame time's hash unmultiplied; all-zero fields give 0.
        int result = Float.hashCode(touchX) * 31;
        result = (result + Float.hashCode(touchY)) * 31;
        result = (result + Float.hashCode(progress)) * 31;
        result = (result + Integer.hashCode(swipeEdge)) * 31;
        result = Long.hashCode(frameTimeMillis) + result;
        return result;
    }

    @Override
    public String toString() {
        // Lists fields in equals order, not constructor order.
        return "NavigationEvent(touchX="
                + touchX
                + ", touchY="
                + touchY
                + ", progress="
                + progress
                + ", swipeEdge="
                + swipeEdge
                + ", frameTimeMillis="
                + frameTimeMillis
                + ")";
    }
}
