/*
 * Finds the Koin scope for a composition: it reads the koinContext composition local and, when
 * that lookup throws KoinException, falls back to the root scope of the globally started Koin
 * application.
 */
package app.koin;

import app.vas.NoOpAction;

import context.KoinHolder;

import errors.KoinException;

import logging.Level;
import logging.Logger2;

import androidx.compose.runtime.Composer;
import runtime.InstanceFactory;
import runtime.ModuleDefinition;

import scopes.QualifierHolder;

import startup.FavouriteCache;

/**
 * Resolves the Koin context of the composition, falling back to the global one.
 */
public abstract class ComposeKoin {
    static {
        new ModuleDefinition(new NoOpAction(4));
    }
    public static final InstanceFactory koinContext = new InstanceFactory(new NoOpAction(5));

    public static final QualifierHolder resolveKoin(Composer composer) {
        try {
            // Only KoinException triggers the fallback; any other exception propagates to the
            // caller.
            return (QualifierHolder) composer.consume(koinContext);
        } catch (KoinException e) {
            FavouriteCache koinApp = KoinHolder.instance;
            // With no started application there is nothing to fall back to, so the lookup fails
            // with IllegalStateException instead of returning null.
            if (koinApp != null) {
                Logger2 logger = koinApp.logger;
                logger.log(Level.INFO, "No Compose Koin context setup, taking default. Use KoinContext(), KoinAndroidContext() or KoinApplication() function to setup or create Koin context and avoid such message.");
                return koinApp.koin.rootScope;
            }
            throw new IllegalStateException("KoinApplication has not been started");
        }
    }
}
