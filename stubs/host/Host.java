// Stand-in for a library host object kept by app.util.DispatchHolder kind 6 (type only).
package host;

public final class Host {
}
