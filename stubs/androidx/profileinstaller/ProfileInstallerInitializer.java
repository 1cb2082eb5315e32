// Stand-in for AndroidX ProfileInstaller's initializer (type only).
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
