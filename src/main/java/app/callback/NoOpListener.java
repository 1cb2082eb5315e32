/*
 * A Listener whose accept does nothing with the event it is given.
 */
package app.callback;

import app.core.Event;

public final class NoOpListener implements Listener {
   @Override
   public final void accept(Event value) {
   }
}
