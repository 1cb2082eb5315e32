// Stand-in for AppCompat's AlertController: its dialog.
package app.monitor;

import android.content.DialogInterface;

public final class DialogHost {
    public HostDialog dialog;

    public abstract static class HostDialog implements DialogInterface {
        public abstract void close();
    }
}
