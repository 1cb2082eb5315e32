// Stands in for AndroidX AlertController, for its AlertParams (also named h.h_2,
// dialogs.DialogParams in the app): what a dialog builder has been given.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class AlertParams {
        /** The builder's context. */
        public final Context a;
        /** Message. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Negative button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** Neutral button text and listener. */
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        /** Custom view. */
        public View q;
        public CharSequence[] items;
        public DialogInterface.OnClickListener onClickListener;

        public AlertParams(Context context) {
            a = context;
        }
    }
}
