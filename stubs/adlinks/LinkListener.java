// Stand-in for a Google Mobile Ads link listener: o handles a link.
package adlinks;

public interface LinkListener {
    boolean o(String link);
}
