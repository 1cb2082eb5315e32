/*
 * Provider whose kind picks the value: kind 0 reads the application from an ApplicationModule
 * source, and any other kind reads the Config from a ConfigHolder source. The source object must
 * match the kind or the cast fails. A null value fails in checkNotNull with a
 * NullPointerException.
 */
package app.di;

import android.app.Application;

import app.config.Config;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.module.ApplicationModule;

public final class ApplicationProvider implements Provider {
   public final int kind;
   public final Object source;

   public ApplicationProvider(int kind, Object source) {
      super();
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0:
         Application application = ((ApplicationModule)this.source).application;
         Preconditions.checkNotNull(application);
         return application;
      default:
         Config component = ((ConfigHolder)this.source).component;
         Preconditions.checkNotNull(component);
         return component;
      }
   }
}
