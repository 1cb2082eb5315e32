// Stands in for a library event type (unidentified) that app.callback's listeners receive.
package app.core;

public class Event {
}
