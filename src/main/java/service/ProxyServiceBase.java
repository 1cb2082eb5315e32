package service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import events.StateListener;

/**
 * Holds the listeners a proxy service reports its events to.
 */
public abstract class ProxyServiceBase {
    /**
     * Copy-on-write, so listeners can change while events are dispatched.
     */
    public final List<StateListener> listeners = new CopyOnWriteArrayList<>();
}
