// Stand-in for AppCompat's fade-in end listener of the action-mode popup (a merged class). Compile-only.
package app.monitor;

import animation.AnimationListenerBase;

public final class AnimatorListener extends AnimationListenerBase {
    public final int kind;
    public final Object owner;

    public AnimatorListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
