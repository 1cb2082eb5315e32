// Stand-in for a UMP internal object built from the Application (obfuscated q6.e_2).
package q6;

import android.app.Application;

public final class e_2 {
    public final Application application;

    public e_2(Application application) {
        this.application = application;
    }
}
