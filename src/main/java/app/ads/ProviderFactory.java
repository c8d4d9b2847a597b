/*
 * A factory whose get builds one of three products, chosen by variant: 0 gives a
 * RequestDescriptor, 1 gives a pending result from a submitted SignalTask, and any other value
 * gives buildInstance's SignalProvider. Every call pulls fresh values from the four inputs, and
 * each input must yield the type the chosen branch casts to. The first constructor fixes variant
 * 2; the second accepts any variant.
 */
package app.ads;

import android.content.Context;

import cc.ApplicationContainer;
import app.codec2.CodecUtils;

public final class ProviderFactory implements Factory {
  public final Provider contextProvider;
  public final AdSettingsSupplier settingsSupplier;
  public final Provider valueProvider;
  public final Provider primaryProvider;
  public final int variant;

  // variant 2: builds a SignalProvider
  public ProviderFactory(InstanceProvider primary, AdSettingsSupplier settings, ContextProvider context, InstanceProvider value) {
    this.variant = 2;
    this.primaryProvider = primary;
    this.settingsSupplier = settings;
    this.contextProvider = context;
    this.valueProvider = value;
  }

  public SignalProvider buildInstance() {
    // The primary provider must yield a CachedSupplier and the context provider must be a
    // ContextProvider, or the casts fail.
    CachedSupplier cached = (CachedSupplier) primaryProvider.get();
    AdSettings settings = settingsSupplier.getSettings();
    Context context = ((ContextProvider) contextProvider).getContext();
    SignalConfig value = (SignalConfig) valueProvider.get();
    return new SignalProvider(cached, settings, context, value, 1);
  }

  @Override
  public Object get() {
    switch (variant) {
      case 0: {
        hd.AdConfig cfg = (hd.AdConfig) primaryProvider.get();
        RequestContext ctx = (RequestContext) contextProvider.get();
        AdSettings settings = settingsSupplier.getSettings();
        String value = (String) valueProvider.get();
        return new RequestDescriptor(cfg, ctx, settings, value);
      }
      case 1: {
        SignalSource provider = (SignalSource) primaryProvider.get();
        Context context = ((ContextProvider) contextProvider).getContext();
        AdSettings settings = settingsSupplier.getSettings();
        // A null from valueProvider fails on unboxing; the value is the start time in milliseconds
        // used for the age check below.
        long startTime = (Long) valueProvider.get();
        DelegatingExecutorService executor = AdExecutors.background;
        NullChecks.checkNotNull(executor);
        FlagKey flagDesiredFlavor = Flags.CONFIG_FLAVOR;
        FlagKey flagCacheDuration = Flags.MAX_CACHE_AGE_MS;
        ads.FlagsManager flagsManager = ads.FlagsManager.INSTANCE;
        int desiredConfigFlavor = (Integer) flagsManager.flags.get(flagDesiredFlavor);
        // Matches when the flag is -1 or when its decimal text equals the request's flavor, e.g.
        // flag 3 against flavor "3".
        boolean matches = desiredConfigFlavor == -1
            || Integer.toString(desiredConfigFlavor).equals(CodecUtils.getFlavor(CodecUtils.toParams(settings.request)));

        // the cache age is only checked when the configured flavor matches
        boolean fresh = false;
        // Example: started 1000 ms ago with a maximum of 5000 gives fresh; 6000 ms ago does not,
        // and a flavor mismatch skips the age check entirely.
        if (matches) {
          ApplicationContainer container = ApplicationContainer.INSTANCE;
          container.clock.getClass();
          long elapsed = System.currentTimeMillis() - startTime;
          int maxCacheDurationMs = (Integer) flagsManager.flags.get(flagCacheDuration);
          fresh = elapsed < maxCacheDurationMs;
        }

        cg.PendingResult result;
        // The only difference between the two branches is the last SignalTask argument: 1 when
        // matching and fresh, 0 otherwise.
        if (matches && fresh) {
          result = executor.submit(new SignalTask(provider, context, 1));
        } else {
          result = executor.submit(new SignalTask(provider, context, 0));
        }
        NullChecks.checkNotNull(result);
        return result;
      }
      // Also covers variant 2, which the first constructor sets.
      default:
        return buildInstance();
    }
  }

  public ProviderFactory(Provider primary, Provider context, AdSettingsSupplier settings, Provider value, int variant) {
    this.variant = variant;
    this.primaryProvider = primary;
    this.contextProvider = context;
    this.settingsSupplier = settings;
    this.valueProvider = value;
  }
}
