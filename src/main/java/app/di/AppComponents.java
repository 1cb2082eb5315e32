/*
 * Holds final references to the resources, window settings and Application; ComponentProvider
 * reads these fields to hand out each dependency.
 */
package app.di;

import android.app.Application;

import app.resources.AppResources;
import app.window.WindowConfig;

public final class AppComponents {
   public final Application application;
   public final AppResources resources;
   public final WindowConfig settings;

   public AppComponents(AppResources resources, WindowConfig settings, Application application) {
      super();
      this.resources = resources;
      this.settings = settings;
      this.application = application;
   }
}
