// Stand-in for Google Mobile Ads' internal main-thread handler (type only).
package adutil;

public final class AdHandler {
}
