// Stands in for Firebase In-App Messaging's ApplicationModule (holds the Application).
package app.module;

import android.app.Application;

public class ApplicationModule {
    public Application application;
}
