// Stand-in for AndroidX's FontRequestWorker.TypefaceResult: a result code, and the typeface when 0.
package fonts;

public final class FontResult {
    public final Object value;
    public final int resultCode;

    public FontResult(Object value, int resultCode) {
        this.value = value;
        this.resultCode = resultCode;
    }
}
