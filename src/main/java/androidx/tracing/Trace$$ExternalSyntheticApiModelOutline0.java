package androidx.tracing;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Interpolator;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

/**
 * Helper class that wraps API calls that are only available on newer API versions.
 */
public final class Trace$$ExternalSyntheticApiModelOutline0 {

    /**
     * Create a new WindowInsets.Builder with the given initial insets.
     *
     * @param insets the initial insets.
     * @return Instance of newly created WindowInsetsBuilder object.
     */
    public static WindowInsets.Builder m(WindowInsets insets) {
        // This constructor requires API 29; guard calls with an SDK_INT check.
        return new WindowInsets.Builder(insets);
    }

    /**
     * Create a new WindowInsetsAnimation instance.
     *
     * @param typeMask             insets type that this animation controls.
     * @param interpolator         The interpolator for this animation.
     * @param durationMillis duration of animation in milliseconds.
     * @return WindowInsetsAnimation
     */
    public static WindowInsetsAnimation m(int typeMask,
            Interpolator interpolator, long durationMillis) {
        // Requires API 30, where this class first appears; callers must check SDK_INT before
        // calling.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    /**
     * Create a new TouchDelegateInfo instance.
     *
     * @param targetMap A map that maps region Region to View whose delegate will receive
     *                  the corresponding TouchEvent inside the region.
     * @return TouchDelegateInfo
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map targetMap) {
        // Requires API 29. The raw Map type lets any key and value types through here.
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }

    /**
     * Set MIME types accepted by this editor. For more information,
     * see {@link android.view.inputmethod.EditorInfo#contentMimeTypes}.
     *
     * @param editorInfo a EditorInfo to which to apply the MIME type.
     * @param mimeTypes  the MIME types
     */
    public static void m(EditorInfo editorInfo, String[] mimeTypes) {
        // Stores the array reference itself, so later writes to mimeTypes change what the editor
        // reports. This field exists from API 25 on.
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
