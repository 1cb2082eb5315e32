// Stand-in for ProfileInstaller's install step. Compile-only: no profile is installed here.
package profileinstall;

import android.content.Context;

public final class ProfileInstallTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileInstallTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
