// Stand-in for an AppCompat widget model (type only).
package widgets;

public final class WidgetModel {
}
