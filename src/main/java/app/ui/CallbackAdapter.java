/*
 * Dispatches an event by kind. Kind 0 ignores it. Any other kind treats target as a
 * SessionListener and calls its a() method, without passing the event.
 */
package app.ui;

import session.SessionListener;

public final class CallbackAdapter implements b8.a_2
{
    public final int kind;

    public final Object target;

    public CallbackAdapter(final int kind, final Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    public final void a(final b8.f_2 event)
    {
        switch (kind)
        {
            case 0:
                // Nothing to do for the main screen.
                return;

            default:
                {
                    // Non-zero kinds need a SessionListener target, or this cast throws
                    // ClassCastException.
                    final SessionListener starter = (SessionListener) target;
                    starter.a();
                }
        }
    }
}
