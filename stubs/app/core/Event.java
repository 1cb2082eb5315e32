// Stands in for Firebase's Event (com.google.firebase.events), the value that app.callback's Listener, as
// Firebase's EventHandler, receives. Type only.
package app.core;

public class Event {
}
