/*
 * Provider whose integer kind picks one of several screen-related values: window configurations,
 * the metrics of the default display, or a Glide request manager. get dispatches on kind. The
 * config kinds call buildConfig, which pulls DisplayMetrics from the wrapped provider, sizes the
 * window as fractions of the screen pixels, then sets alpha, dim, gravity, flags, layout size and
 * cancel behaviour on a WindowConfig builder. Every branch casts source and provider to the type
 * it needs, so both must match the kind.
 */
package app.di;

import android.app.Application;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.main.MainActionHandler;
import app.media.ImageModule;
import app.screen.ScreenModule;
import app.window.WindowConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ScreenProvider implements Provider {
   /**
    * Selects the branch in get and in buildConfig; the value is fixed at construction.
    */
   public final int kind;
   /**
    * Cast to ScreenModule for kinds 0 to 8 and to ImageModule for any other kind; an object of the
    * wrong type fails with ClassCastException.
    */
   public final Object source;
   /**
    * Must yield DisplayMetrics for the config kinds, but the Application for kind 4 and for the
    * image kind.
    */
   public final Provider provider;

   public ScreenProvider(Object source, Provider provider, int kind) {
      super();
      this.kind = kind;
      this.source = source;
      this.provider = provider;
   }

   // Builds the window configuration that belongs to this provider's kind.
   public final WindowConfig buildConfig() {
      switch(this.kind) {
      // Kinds 0 and 1 set alpha and dim to 0.3, width to 90% and height to 50% of the screen, and
      // make the window cancelable by outside touch. For example, a 1080x2400 display gives width
      // 972 and height 1200, truncated by the int cast.
      case 0: {
         ScreenModule module = (ScreenModule)this.source;
         DisplayMetrics metrics = (DisplayMetrics)this.provider.get();
         // Calling getClass only forces a NullPointerException when the module is null; the module
         // adds nothing else to the config.
         module.getClass();
         MainActionHandler builder = WindowConfig.builder();
         builder.setAlpha(Float.valueOf(0.3F));
         builder.setDimAmount(Float.valueOf(0.3F));
         builder.setHeight((int)((float)metrics.heightPixels * 0.5F));
         builder.setWidth((int)((float)metrics.widthPixels * 0.9F));
         builder.setGravity(48);
         builder.setFlags(65824);
         builder.setLayoutWidth(-1);
         builder.setLayoutHeight(-2);
         builder.setCancelable(true);
         builder.setCanceledOnTouchOutside(true);
         builder.setOutsideTouchable(true);
         // The finished config is read from the builder's target after all the setters have run,
         // then null-checked.
         WindowConfig config = (WindowConfig)builder.target;
         Preconditions.checkNotNull(config);
         return config;
      }
      // Produces exactly the same settings as kind 0, step for step.
      case 1: {
         ScreenModule module = (ScreenModule)this.source;
         DisplayMetrics metrics = (DisplayMetrics)this.provider.get();
         module.getClass();
         MainActionHandler builder = WindowConfig.builder();
         builder.setAlpha(Float.valueOf(0.3F));
         builder.setDimAmount(Float.valueOf(0.3F));
         builder.setHeight((int)((float)metrics.heightPixels * 0.5F));
         builder.setWidth((int)((float)metrics.widthPixels * 0.9F));
         builder.setGravity(48);
         builder.setFlags(65824);
         builder.setLayoutWidth(-1);
         builder.setLayoutHeight(-2);
         builder.setCancelable(true);
         builder.setCanceledOnTouchOutside(true);
         builder.setOutsideTouchable(true);
         WindowConfig config = (WindowConfig)builder.target;
         Preconditions.checkNotNull(config);
         return config;
      }
      // Kind 2 uses the full screen width and 80% of the height, computed in double, with alpha
      // 1.0 and dim 0.5. Cancelable, cancel-on-outside-touch and outside-touchable are all false.
      // A 2400-pixel-high screen gives 1920.
      case 2: {
         ScreenModule module = (ScreenModule)this.source;
         DisplayMetrics metrics = (DisplayMetrics)this.provider.get();
         module.getClass();
         MainActionHandler builder = WindowConfig.builder();
         builder.setHeight((int)((double)metrics.heightPixels * 0.8));
         builder.setWidth(metrics.widthPixels);
         builder.setAlpha(Float.valueOf(1.0F));
         builder.setDimAmount(Float.valueOf(0.5F));
         builder.setGravity(17);
         builder.setFlags(327970);
         builder.setLayoutWidth(-2);
         builder.setLayoutHeight(-2);
         builder.setCancelable(false);
         builder.setCanceledOnTouchOutside(false);
         builder.setOutsideTouchable(false);
         WindowConfig config = (WindowConfig)builder.target;
         Preconditions.checkNotNull(config);
         return config;
      }
      // Kind 3 uses 70% of the width and 80% of the height, with alpha 0.6 and dim 1.0; a
      // 1080x2400 display gives 756x1920. Float products can land just under a whole number, and
      // the cast then drops one pixel.
      case 3: {
         ScreenModule module = (ScreenModule)this.source;
         DisplayMetrics metrics = (DisplayMetrics)this.provider.get();
         module.getClass();
         MainActionHandler builder = WindowConfig.builder();
         builder.setHeight((int)((double)metrics.heightPixels * 0.8));
         builder.setWidth((int)((float)metrics.widthPixels * 0.7F));
         builder.setAlpha(Float.valueOf(0.6F));
         builder.setDimAmount(Float.valueOf(1.0F));
         ((WindowConfig)builder.target).getClass();
         ((WindowConfig)builder.target).getClass();
         builder.setGravity(17);
         builder.setFlags(327970);
         builder.setLayoutWidth(-2);
         builder.setLayoutHeight(-2);
         builder.setCancelable(false);
         builder.setCanceledOnTouchOutside(false);
         builder.setOutsideTouchable(false);
         WindowConfig config = (WindowConfig)builder.target;
         Preconditions.checkNotNull(config);
         return config;
      }
      // Kind 5 matches the default branch: 90% of each side, alpha and dim 0.8, and flags 327938
      // instead of the 327970 used by kinds 2 and 3.
      case 5: {
         ScreenModule module = (ScreenModule)this.source;
         DisplayMetrics metrics = (DisplayMetrics)this.provider.get();
         module.getClass();
         MainActionHandler builder = WindowConfig.builder();
         builder.setHeight((int)((float)metrics.heightPixels * 0.9F));
         builder.setWidth((int)((float)metrics.widthPixels * 0.9F));
         builder.setDimAmount(Float.valueOf(0.8F));
         builder.setAlpha(Float.valueOf(0.8F));
         builder.setGravity(17);
         builder.setFlags(327938);
         builder.setLayoutWidth(-2);
         builder.setLayoutHeight(-2);
         builder.setCancelable(false);
         builder.setCanceledOnTouchOutside(false);
         builder.setOutsideTouchable(false);
         WindowConfig config = (WindowConfig)builder.target;
         Preconditions.checkNotNull(config);
         return config;
      }
      // Kind 6 differs from kind 2 only in dim 0.4, flags 327938 and layout width and height of -1
      // instead of -2.
      case 6: {
         ScreenModule module = (ScreenModule)this.source;
         DisplayMetrics metrics = (DisplayMetrics)this.provider.get();
         module.getClass();
         MainActionHandler builder = WindowConfig.builder();
         builder.setHeight((int)((double)metrics.heightPixels * 0.8));
         builder.setWidth(metrics.widthPixels);
         builder.setAlpha(Float.valueOf(1.0F));
         builder.setDimAmount(Float.valueOf(0.4F));
         ((WindowConfig)builder.target).getClass();
         ((WindowConfig)builder.target).getClass();
         builder.setGravity(17);
         builder.setFlags(327938);
         builder.setLayoutWidth(-1);
         builder.setLayoutHeight(-1);
         builder.setCancelable(false);
         builder.setCanceledOnTouchOutside(false);
         builder.setOutsideTouchable(false);
         WindowConfig config = (WindowConfig)builder.target;
         Preconditions.checkNotNull(config);
         return config;
      }
      // Kind 7 keeps kind 3's 70% by 80% size and alpha 0.6, but uses dim 0.9, flags 327938 and
      // layout width -1.
      case 7: {
         ScreenModule module = (ScreenModule)this.source;
         DisplayMetrics metrics = (DisplayMetrics)this.provider.get();
         module.getClass();
         MainActionHandler builder = WindowConfig.builder();
         builder.setHeight((int)((double)metrics.heightPixels * 0.8));
         builder.setWidth((int)((float)metrics.widthPixels * 0.7F));
         builder.setAlpha(Float.valueOf(0.6F));
         ((WindowConfig)builder.target).getClass();
         builder.setDimAmount(Float.valueOf(0.9F));
         ((WindowConfig)builder.target).getClass();
         builder.setGravity(17);
         builder.setFlags(327938);
         builder.setLayoutWidth(-1);
         builder.setLayoutHeight(-2);
         builder.setCancelable(false);
         builder.setCanceledOnTouchOutside(false);
         builder.setOutsideTouchable(false);
         WindowConfig config = (WindowConfig)builder.target;
         Preconditions.checkNotNull(config);
         return config;
      }
      // Through get, only kind 8 lands here; it builds the same config as kind 5.
      default: {
         ScreenModule module = (ScreenModule)this.source;
         DisplayMetrics metrics = (DisplayMetrics)this.provider.get();
         module.getClass();
         MainActionHandler builder = WindowConfig.builder();
         builder.setHeight((int)((float)metrics.heightPixels * 0.9F));
         builder.setWidth((int)((float)metrics.widthPixels * 0.9F));
         builder.setDimAmount(Float.valueOf(0.8F));
         builder.setAlpha(Float.valueOf(0.8F));
         builder.setGravity(17);
         builder.setFlags(327938);
         builder.setLayoutWidth(-2);
         builder.setLayoutHeight(-2);
         builder.setCancelable(false);
         builder.setCanceledOnTouchOutside(false);
         builder.setOutsideTouchable(false);
         WindowConfig config = (WindowConfig)builder.target;
         Preconditions.checkNotNull(config);
         return config;
      }
      }
   }

   @Override
   public final Object get() {
      // The config kinds (0 to 3 and 5 to 8) delegate to buildConfig; kind 4 and every kind
      // outside 0 to 8 build their value inline.
      switch(this.kind) {
      case 0:
         return this.buildConfig();
      case 1:
         return this.buildConfig();
      case 2:
         return this.buildConfig();
      case 3:
         return this.buildConfig();
      case 4:
         ScreenModule screenModule = (ScreenModule)this.source;
         // A fresh DisplayMetrics is filled from the default display of the Application's window
         // service on each call, so it reflects the display at that moment.
         DisplayMetrics metrics = new DisplayMetrics();
         ((WindowManager)((Application)this.provider.get()).getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
         screenModule.getClass();
         return metrics;
      case 5:
         return this.buildConfig();
      case 6:
         return this.buildConfig();
      case 7:
         return this.buildConfig();
      case 8:
         return this.buildConfig();
      default:
         ImageModule imageModule = (ImageModule)this.source;
         // Any kind outside 0 to 8 returns a Glide RequestManager bound to the Application
         // supplied by provider.
         RequestManager manager = Glide.with((Application)this.provider.get());
         imageModule.getClass();
         Preconditions.checkNotNull(manager);
         return manager;
      }
   }
}
