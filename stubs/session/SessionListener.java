// Stand-in for Google UMP's consent-info-update success listener (as the app names it): a() = updated.
package session;

public interface SessionListener {
    void a();
}
