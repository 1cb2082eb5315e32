/*
 * Provider that serves values out of one shared AppComponents, chosen by kind: 0 returns the
 * window settings, 1 the resources, and any other kind the layout inflater. Each result passes
 * through checkNotNull, so a missing value fails when get is called rather than later where it is
 * used.
 */
package app.di;

import android.view.LayoutInflater;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.resources.AppResources;
import app.window.WindowConfig;

public final class ComponentProvider implements Provider {
   public final AppComponents dependencies;
   public final int kind;

   public ComponentProvider(AppComponents dependencies, int kind) {
      super();
      this.kind = kind;
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0:
         WindowConfig settings = this.dependencies.settings;
         Preconditions.checkNotNull(settings);
         return settings;
      case 1:
         AppResources resources = this.dependencies.resources;
         Preconditions.checkNotNull(resources);
         return resources;
      default:
         // The inflater is looked up as a system service of the Application on every call; it is
         // not cached in this provider.
         LayoutInflater inflater = (LayoutInflater)this.dependencies.application.getSystemService("layout_inflater");
         Preconditions.checkNotNull(inflater);
         return inflater;
      }
   }
}
