/*
 * Callback contract with one method that receives an Event.
 */
package app.callback;

import app.core.Event;

public interface Listener {
   void accept(Event value);
}
