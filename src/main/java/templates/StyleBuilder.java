package templates;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

/**
 * Builds the look of the native-ad templates; kind 16 is the app's default style.
 */
public final class StyleBuilder {
    public final int kind;
    public final Object value;

    /**
     * Every builder gets its own NativeTemplateStyle; kind is only stored and never read here.
     */
    public StyleBuilder(int kind) {
        this.kind = kind;
        this.value = new NativeTemplateStyle();
    }
}
