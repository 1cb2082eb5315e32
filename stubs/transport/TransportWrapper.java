// Stand-in for Firebase datatransport's TransportImpl: its context, re-prioritised for a forced send.
// Compile-only.
package transport;

import priorities.EventPriority;

public final class TransportWrapper {
    public TransportContext transportContext;

    public abstract static class TransportContext {
        public abstract EventPayload withPriority(EventPriority priority);
    }
}
