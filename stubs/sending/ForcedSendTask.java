// Stand-in for Firebase datatransport's ForcedSender step: its transport.
package sending;

import transport.TransportWrapper;

public final class ForcedSendTask {
    public TransportWrapper transport;
}
