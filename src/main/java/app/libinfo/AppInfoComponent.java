/*
 * Builds values for a component container, choosing what to build by the kind given at
 * construction. Kind 0 returns a LibraryVersion that pairs the stored name with a string read from
 * the app's Context. Which string is read depends on the handler's own kind: target SDK, minimum
 * SDK, device type, or installer package name. Any other kind hands the container to a wrapped
 * component's factory, wrapped in a named Trace section. The payload's expected type follows from
 * the kind, so a mismatched pair fails at the cast.
 */
package app.libinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.n4_2;

import com.google.firebase.FirebaseCommonRegistrar;

import app.ui.MultiTypeHandler;

public final class AppInfoComponent implements q8.e_2 {
    /**
     * Selects the branch in b: 0 builds a LibraryVersion and every other value delegates.
     */
    public final int kind;
    public final String name;
    /**
     * Must be a MultiTypeHandler when kind is 0, otherwise a q8.b_2.
     */
    public final Object payload;

    @Override
    public final Object b(n4_2 container) {
        String version;
        int kind = this.kind;
        String name = this.name;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                MultiTypeHandler handler = (MultiTypeHandler) payload;
                // The Context is resolved from the container on each call, not held by this
                // object.
                Context context = (Context) container.a(Context.class);
                int type = handler.kind;
                String installerName;
                switch (type) {
                    case 12: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // Starting from "" keeps version non-null when ApplicationInfo is missing,
                        // since LibraryVersion rejects a null version.
                        version = "";
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 13: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        version = "";
                        if (applicationInfo != null) {
                            // minSdkVersion is only read from API 24; on older devices the value
                            // stays "".
                            if (Build.VERSION.SDK_INT >= 24) {
                                version = String.valueOf(applicationInfo.minSdkVersion);
                            }
                        }
                        break;
                    }
                    case 14:
                        // type is reused to hold the SDK level. Features are checked in order tv,
                        // watch, automotive (API 23+), embedded (API 26+), and the first match
                        // wins. For example, an API 25 device reporting automotive gives "auto",
                        // and one reporting only embedded gives "" because that check needs 26.
                        type = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                        } else if (type >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                        } else if (type >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        } else {
                            version = "";
                        }
                        break;
                    default:
                        // Handler kinds other than 12, 13 and 14 land here.
                        // getInstallerPackageName returns null when no installer is recorded,
                        // which leaves version as "".
                        installerName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        version = "";
                        if (installerName != null) {
                            version = FirebaseCommonRegistrar.a(installerName);
                        }
                        break;
                }
                return new LibraryVersion(name, version);
            default:
                q8.b_2 component = (q8.b_2)payload;
                try {
                    // The section is labeled with name, and finally closes it even when the
                    // factory throws, keeping begin/end calls balanced on this thread.
                    Trace.beginSection(name);
                    return component.f.b(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Arguments come in the order kind, payload, name, which differs from the field order.
     */
    public AppInfoComponent(int i, Object obj, String name) {
        this.kind = i;
        this.name = name;
        this.payload = obj;
    }
}
