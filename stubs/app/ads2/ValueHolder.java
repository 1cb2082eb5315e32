// Stands in for a Google Mobile Ads internal value holder (obfuscated in the SDK).
package app.ads2;

public final class ValueHolder {

    public ValueHolder(Object value) {
    }
}
