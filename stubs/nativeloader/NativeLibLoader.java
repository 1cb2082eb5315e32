// Stand-in for a ReLinker-style native library loader: loads the library with System.loadLibrary.
package nativeloader;

import android.content.Context;
import android.util.Log;

public class NativeLibLoader {

    public static void logInfo(String format, Object... args) {
        Log.i("NativeLibLoader", String.format(format, args));
    }

    public void load(Context context, String library, String version) {
        System.loadLibrary(library);
        logInfo("%s was loaded normally!", library);
    }
}
