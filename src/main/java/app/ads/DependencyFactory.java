/*
 * Builds one of six objects on demand, chosen by which constructor created the factory. Each
 * constructor stores ten suppliers or modules in fixed fields and sets variant from 0 to 5. get()
 * then switches on variant and reads those fields, casting them to the types that constructor
 * received. The field a parameter lands in does not follow parameter order, and each helper method
 * is written against one constructor's types, so a helper reads correctly only on a factory built
 * by its matching constructor.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class DependencyFactory implements ValueFactory {

    // Selects which object get() builds.
    public final int variant;
    /**
     * Field names give storage slots, not constructor parameter order; each constructor maps its
     * parameters into these slots differently.
     */
    public final ValueSupplier firstDependency;
    public final ValueSupplier fifthDependency;
    public final ValueSupplier sixthDependency;
    public final ValueSupplier seventhDependency;
    public final ValueSupplier eighthDependency;
    public final ValueSupplier ninthDependency;
    public final ValueSupplier tenthDependency;
    public final ValueSupplier secondDependency;
    public final ValueSupplier thirdDependency;
    public final ValueSupplier fourthDependency;

    /**
     * Variant 0, read by createPresenter. The AdapterModule goes in fifthDependency, the four
     * ViewModules fill the sixth to ninth slots, the RenderingModule fills secondDependency and
     * the DeferredModule fills tenthDependency.
     */
    public DependencyFactory(
            AdapterModule fifthDependency,
            CachedSupplier firstDependency,
            ViewModule sixthDependency,
            ViewModule seventhDependency,
            ViewModule eighthDependency,
            ViewModule ninthDependency,
            RenderingModule secondDependency,
            CachedSupplier thirdDependency,
            DeferredModule tenthDependency,
            CachedSupplier fourthDependency
    ) {
        this.variant = 0;
        this.fifthDependency = fifthDependency;
        this.firstDependency = firstDependency;
        this.sixthDependency = sixthDependency;
        this.seventhDependency = seventhDependency;
        this.eighthDependency = eighthDependency;
        this.ninthDependency = ninthDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.tenthDependency = tenthDependency;
        this.fourthDependency = fourthDependency;
    }

    /**
     * Variant 1, used to build an AdLoadCoordinator. The ConfigModule goes in fifthDependency and
     * the other nine suppliers fill the remaining slots in order.
     */
    public DependencyFactory(
            ConfigModule fifthDependency,
            ValueSupplier firstDependency,
            ValueSupplier secondDependency,
            ValueSupplier thirdDependency,
            ValueSupplier fourthDependency,
            ValueSupplier sixthDependency,
            ValueSupplier seventhDependency,
            ValueSupplier eighthDependency,
            ValueSupplier ninthDependency,
            ValueSupplier tenthDependency
    ) {
        this.variant = 1;
        this.fifthDependency = fifthDependency;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
        this.sixthDependency = sixthDependency;
        this.seventhDependency = seventhDependency;
        this.eighthDependency = eighthDependency;
        this.ninthDependency = ninthDependency;
        this.tenthDependency = tenthDependency;
    }

    /**
     * Variant 2, used to build an AdEventRouter: ten CachedSuppliers stored first to tenth in
     * parameter order.
     */
    public DependencyFactory(
            CachedSupplier firstDependency,
            CachedSupplier secondDependency,
            CachedSupplier thirdDependency,
            CachedSupplier fourthDependency,
            CachedSupplier fifthDependency,
            CachedSupplier sixthDependency,
            CachedSupplier seventhDependency,
            CachedSupplier eighthDependency,
            CachedSupplier ninthDependency,
            CachedSupplier tenthDependency
    ) {
        this.variant = 2;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
        this.fifthDependency = fifthDependency;
        this.sixthDependency = sixthDependency;
        this.seventhDependency = seventhDependency;
        this.eighthDependency = eighthDependency;
        this.ninthDependency = ninthDependency;
        this.tenthDependency = tenthDependency;
    }

    /**
     * Variant 3, read by createRequestAssembler. The fourth to sixth parameters fill the fifth,
     * sixth and fourth slots, so the ConfigModule lands in fifthDependency and the ValueFactory in
     * sixthDependency, and the SetModule fills tenthDependency.
     */
    public DependencyFactory(
            ValueSupplier firstDependency,
            ValueSupplier secondDependency,
            ValueSupplier thirdDependency,
            ConfigModule fifthDependency,
            ValueFactory sixthDependency,
            ValueSupplier fourthDependency,
            ValueSupplier seventhDependency,
            ValueSupplier eighthDependency,
            ValueSupplier ninthDependency,
            SetModule tenthDependency
    ) {
        this.variant = 3;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fifthDependency = fifthDependency;
        this.sixthDependency = sixthDependency;
        this.fourthDependency = fourthDependency;
        this.seventhDependency = seventhDependency;
        this.eighthDependency = eighthDependency;
        this.ninthDependency = ninthDependency;
        this.tenthDependency = tenthDependency;
    }

    /**
     * Variant 4, read by createBannerPresenter. The six module parameters fill the fifth to tenth
     * slots and the last three suppliers fill the second to fourth.
     */
    public DependencyFactory(
            ValueSupplier firstDependency,
            PresenterModule fifthDependency,
            DispatchModule sixthDependency,
            OverlayModule seventhDependency,
            ValueModule eighthDependency,
            LayoutModule ninthDependency,
            ValueModule tenthDependency,
            ValueSupplier secondDependency,
            ValueSupplier thirdDependency,
            ValueSupplier fourthDependency
    ) {
        this.variant = 4;
        this.firstDependency = firstDependency;
        this.fifthDependency = fifthDependency;
        this.sixthDependency = sixthDependency;
        this.seventhDependency = seventhDependency;
        this.eighthDependency = eighthDependency;
        this.ninthDependency = ninthDependency;
        this.tenthDependency = tenthDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
    }

    /**
     * Variant 5, used to build a SignalPipeline. The three InstanceSuppliers fill the fifth to
     * seventh slots, the three ForwardingSuppliers the eighth to tenth, and the last
     * CachedSupplier the fourth.
     */
    public DependencyFactory(
            CachedSupplier firstDependency,
            CachedSupplier secondDependency,
            CachedSupplier thirdDependency,
            InstanceSupplier fifthDependency,
            InstanceSupplier sixthDependency,
            InstanceSupplier seventhDependency,
            ForwardingSupplier eighthDependency,
            ForwardingSupplier ninthDependency,
            ForwardingSupplier tenthDependency,
            CachedSupplier fourthDependency
    ) {
        this.variant = 5;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fifthDependency = fifthDependency;
        this.sixthDependency = sixthDependency;
        this.seventhDependency = seventhDependency;
        this.eighthDependency = eighthDependency;
        this.ninthDependency = ninthDependency;
        this.tenthDependency = tenthDependency;
        this.fourthDependency = fourthDependency;
    }

    /**
     * Reads values straight out of the modules' holder slots instead of calling get(). The
     * exceptions are the context, the impression tracker and the executor, which come from their
     * suppliers.
     */
    public AdViewPresenter createPresenter() {
        AdAdapter adapter = ((AdapterModule) fifthDependency).provideAdapter();
        Context context = (Context) firstDependency.get();
        AdRequestInfo request = (AdRequestInfo) ((ViewModule) sixthDependency).holder.third;
        // Request, view and rendering config each pass through Checks.requireProvided; the web
        // view and event source are taken without that call.
        Checks.requireProvided(request);
        View view = (View) ((ViewModule) seventhDependency).holder.second;
        Checks.requireProvided(view);
        AdWebView webView = (AdWebView) ((ViewModule) eighthDependency).holder.fourth;
        AdEventSource eventSource = (AdEventSource) ((ViewModule) ninthDependency).holder.first;
        RenderingConfig renderingConfig = (RenderingConfig) ((RenderingModule) secondDependency).holder.first;
        Checks.requireProvided(renderingConfig);
        ImpressionTracker impressionTracker = (ImpressionTracker) thirdDependency.get();
        // The deferred module is handed over as a LazyValue from CachedSupplier.lazy rather than
        // as a resolved value.
        LazyValue deferred = CachedSupplier.lazy((DeferredModule) tenthDependency);
        Executor executor = (Executor) fourthDependency.get();
        return new AdViewPresenter(adapter, context, request, view, webView, eventSource, renderingConfig, impressionTracker, deferred, executor);
    }

    public RequestAssembler createRequestAssembler() {
        // Builds the assembler from the stored slots plus two values made here, the shared
        // executor and an IndexedFunction.
        RootComponent root = (RootComponent) firstDependency.get();
        Context context = ((ContextModule) secondDependency).provideContext();
        support.VersionInfo versionInfo = ((VersionModule) thirdDependency).provideVersionInfo();
        AdConfig adConfig = ((ConfigModule) fifthDependency).provideConfig();
        // The executor comes from the static SharedExecutors.background field, not from any stored
        // slot.
        DelegatingExecutorService sharedExecutor = SharedExecutors.background;
        Checks.requireProvided(sharedExecutor);
        String name = (String) sixthDependency.get();
        SignalStore signalStore = (SignalStore) fourthDependency.get();
        EventHub eventHub = (EventHub) seventhDependency.get();
        // IndexedFunction is built here with the fixed index 14, so every assembler gets a new
        // instance.
        IndexedFunction function = new IndexedFunction(14);
        ScheduledExecutorService scheduler = (ScheduledExecutorService) eighthDependency.get();
        AnalyticsLogger logger = (AnalyticsLogger) ninthDependency.get();
        // The set from the SetModule's supplier is read on each call and wrapped in a new
        // ListenerSet.
        ListenerSet listeners = new ListenerSet((Set) ((SetModule) tenthDependency).setSupplier.get());
        return new RequestAssembler(root, context, versionInfo, adConfig, sharedExecutor, name, signalStore, eventHub, function, scheduler, logger, listeners);
    }

    public BannerPresenter createBannerPresenter() {
        RootComponent root = (RootComponent) firstDependency.get();
        // create() is called on the module's source each time this method runs.
        AdSession session = ((PresenterModule) fifthDependency).source.create();
        DispatchHolder dispatchHolder = ((DispatchModule) sixthDependency).dispatchHolder;
        OverlayController overlayController = ((OverlayModule) seventhDependency).controller;
        VisibilityMonitor visibilityMonitor = (VisibilityMonitor) ((ValueModule) eighthDependency).value;
        LayoutTracker layoutTracker = (LayoutTracker) ((LayoutModule) ninthDependency).holder.first;
        // The container is the first element of a ContainerRef held by the tenth slot's
        // ValueModule.
        ViewGroup container = (ViewGroup) ((ContainerRef) ((ValueModule) tenthDependency).value).first;
        InteractionTracker interactionTracker = (InteractionTracker) secondDependency.get();
        SurfaceRecorder surfaceRecorder = (SurfaceRecorder) thirdDependency.get();
        // The frame scheduler is resolved from fourthDependency inline as the last constructor
        // argument.
        return new BannerPresenter(root, session, dispatchHolder, overlayController, visibilityMonitor, layoutTracker, container, interactionTracker, surfaceRecorder, (FrameScheduler) fourthDependency.get());
    }

    @Override
    public final Object get() {
        // Variants 0, 3 and 4 delegate to the helper methods, while 1, 2 and 5 build their object
        // inline. Any value other than 0 to 4 reaches the default branch, and the constructors
        // only ever set 0 to 5.
        switch (variant) {
            case 0:
                return createPresenter();
            case 1: {
                // Variant 1 reads its config from the module and resolves the other nine slots
                // through get(), passing them to AdLoadCoordinator in slot order.
                AdConfig adConfig = ((ConfigModule) fifthDependency).provideConfig();
                Executor executor = (Executor) firstDependency.get();
                MediationForwarder forwarder = (MediationForwarder) secondDependency.get();
                Context context = (Context) thirdDependency.get();
                RequestInterceptor interceptor = (RequestInterceptor) fourthDependency.get();
                AnalyticsLogger analytics = (AnalyticsLogger) sixthDependency.get();
                LoaderConfig loaderConfig = (LoaderConfig) seventhDependency.get();
                EventBus eventBus = (EventBus) eighthDependency.get();
                EventHub hub = (EventHub) ninthDependency.get();
                JsBridge bridge = (JsBridge) tenthDependency.get();
                return new AdLoadCoordinator(adConfig, executor, forwarder, context, interceptor, analytics, loaderConfig, eventBus, hub, bridge);
            }
            case 2: {
                // Variant 2 resolves all ten slots through get(), in slot order, and passes them
                // to AdEventRouter in the same order.
                ClickSignals clickSignals = (ClickSignals) firstDependency.get();
                ImpressionSignals impressionSignals = (ImpressionSignals) secondDependency.get();
                ViewSignals viewSignals = (ViewSignals) thirdDependency.get();
                LoadSignals loadSignals = (LoadSignals) fourthDependency.get();
                AppEventSignals appEventSignals = (AppEventSignals) fifthDependency.get();
                VideoSignals videoSignals = (VideoSignals) sixthDependency.get();
                RequestInterceptor interceptor = (RequestInterceptor) seventhDependency.get();
                AnalyticsLogger analytics = (AnalyticsLogger) eighthDependency.get();
                LoaderConfig loaderConfig = (LoaderConfig) ninthDependency.get();
                ClickUrlDecorator clickUrlDecorator = (ClickUrlDecorator) tenthDependency.get();
                return new AdEventRouter(clickSignals, impressionSignals, viewSignals, loadSignals, appEventSignals, videoSignals, interceptor, analytics, loaderConfig, clickUrlDecorator);
            }
            case 3:
                return createRequestAssembler();
            case 4:
                return createBannerPresenter();
            default: {
                AsyncExecutor executor = (AsyncExecutor) firstDependency.get();
                SignalCache signalCache = (SignalCache) secondDependency.get();
                SignalUploader signalUploader = (SignalUploader) thirdDependency.get();
                // The fifth to seventh slots are read through InstanceSupplier.instance directly,
                // without calling get().
                SignalSpec signalSpec = (SignalSpec) ((InstanceSupplier) fifthDependency).instance;
                String name = (String) ((InstanceSupplier) sixthDependency).instance;
                ClientInfo clientInfo = (ClientInfo) ((InstanceSupplier) seventhDependency).instance;
                SignalRegistry signalRegistry = (SignalRegistry) fourthDependency.get();
                // The three ForwardingSuppliers are passed on unresolved, so SignalPipeline
                // receives the suppliers themselves rather than their values.
                return new SignalPipeline(executor, signalCache, signalUploader, signalSpec, name, clientInfo, (ForwardingSupplier) eighthDependency, (ForwardingSupplier) ninthDependency, (ForwardingSupplier) tenthDependency, signalRegistry);
            }
        }
    }
}
