// Stand-in for AppCompat's ActionMode.Callback: told when an action mode is destroyed.
package actionmode;

public interface ActionCallback {
    void onDestroyActionMode(Object mode);
}
