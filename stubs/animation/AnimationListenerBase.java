// Stand-in for androidx.core's ViewPropertyAnimatorListenerAdapter: onEnd does nothing unless
// overridden.
package animation;

public abstract class AnimationListenerBase {
    public void onEnd() {
    }
}
