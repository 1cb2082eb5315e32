/*
 * Wraps a Config so ApplicationProvider can return it for any non-zero kind.
 */
package app.di;

import app.config.Config;

public final class ConfigHolder {
   public final Config component;

   public ConfigHolder(Config component) {
      super();
      this.component = component;
   }
}
