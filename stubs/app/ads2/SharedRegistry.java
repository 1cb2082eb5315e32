// Stands in for a Google Mobile Ads internal singleton registry (obfuscated in the SDK).
package app.ads2;

public final class SharedRegistry {
    public static final SharedRegistry INSTANCE = new SharedRegistry();
}
