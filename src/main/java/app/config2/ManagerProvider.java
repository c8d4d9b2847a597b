/*
 * Holds one lazily created ModifierCompanion that is shared process-wide. The first getManager
 * call builds it from the given context, and every later call returns that same object.
 */
package app.config2;

import android.content.Context;

import app.dispatch2.ModifierCompanion;

public final class ManagerProvider {
   public ModifierCompanion manager;
   public static final ManagerProvider instance;

   static {
      ManagerProvider provider = new ManagerProvider();
      provider.manager = null;
      instance = provider;
   }

   public static ModifierCompanion getManager(Context context) {
      ManagerProvider provider = instance;
      ModifierCompanion result;
      // Locking the single provider makes the null check and the creation one atomic step, so
      // concurrent first calls still create only one manager.
      synchronized (provider) {
         if(provider.manager == null) {
            // Prefer the application context so the manager does not hold on to an activity
            Context appContext = context.getApplicationContext() != null?context.getApplicationContext():context;
            provider.manager = new ModifierCompanion(appContext, '\0');
         }
         result = provider.manager;
      }
      return result;
   }
}
