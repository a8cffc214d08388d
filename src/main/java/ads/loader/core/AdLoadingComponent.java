/*
 * Builds the object graph for one ad load in its constructor, as provider fields made from the
 * four modules, the parent component's providers and bindings created earlier in the same
 * constructor. Most bindings are wrapped in DoubleCheck; a few factory providers are stored as
 * they are. Listener bindings are grouped by event kind (load, metadata, event, impression, open,
 * lifecycle, close, screen, app event, failure, left app, exit, request, video, forwarder) into
 * SetFactory sets, and each set feeds one emitter. Shared bindings such as the presenter,
 * scheduler, reporter, monitor and signal helper, and the holders sharedState, signalHolder and
 * cacheHolder, link several sets. The statements must run in their current order, because each
 * factory is handed providers that have to be assigned already.
 */
package ads.loader.core;

import android.view.View;

import java.util.Set;

import org.json.JSONObject;

import sdk.mobile.ads.core.api.common.AdSignals;
import sdk.mobile.ads.core.api.common.events.ScreenEventListener;

/**
 * Every binding is a public field assigned once in the constructor; the final emitters, the
 * assembler and the bridge are read through these fields, and getAdInfo reads one of them.
 */
public final class AdLoadingComponent extends AdBaseComponent {
  /**
   * Holder of the app-wide providers; the constructor reads them directly or through its
   * appComponent, so neither may be null.
   */
  public final AdComponent parentComponent;
  /**
   * Created by its initializer before the constructor body runs, so it already exists when the
   * load, close and screen listener factories are given it; all three kinds then share this one
   * holder.
   */
  public final SharedStateHolder sharedState = new SharedStateHolder();
  public final ClientModule clientModule;
  public final ConfigModule configModule;
  public final DispatchModule dispatchModule;
  /**
   * Created in the constructor before AdSignalsFactory is built, and passed only to that factory.
   */
  public final SignalHolder signalHolder;
  /**
   * Created in the constructor before AdCacheFactory is built, and passed only to that factory.
   */
  public final CacheHolder cacheHolder;
  /**
   * Stored unwrapped, unlike most bindings; the same provider is passed to the JSON, loader,
   * presenter, reporter, logger, metadata, monitor, lifecycle, overlay, web view, request emitter
   * and cache factories.
   */
  public Provider<AdRequest> requestProvider;
  /**
   * Raw type because the ClientFactory, possibly in its DoubleCheck wrapper, is assigned here
   * without a type argument.
   */
  public Provider clientProvider;
  public Provider<ListenerEntry<AdLoadListener>> sharedStateLoadListenerProvider;
  public Provider<AttrsList> attrsListProvider;
  public Provider<JSONObject> jsonProvider;
  public Provider<RequestJsonHolder> requestJsonProvider;
  public Provider<SignalSet> signalSetProvider;
  public Provider<SignalLoader> signalLoaderProvider;
  public Provider<SignalHelper> signalHelperProvider;
  public Provider<Set<ListenerEntry<AdLoadListener>>> signalLoadListenersProvider;
  public Provider<Set<ListenerEntry<AdLoadListener>>> loadListenersProvider;
  public Provider<AdLoadEmitter> loadEmitterProvider;
  public Provider<EventScheduler> schedulerProvider;
  public Provider<ListenerEntry<AdImpressionListener>> schedulerImpressionListenerProvider;
  public Provider<AdSettings> adSettingsProvider;
  public Provider<AdLoadConfig> loadConfigProvider;
  public Provider<AdLoader> adLoaderProvider;
  public Provider<View> adViewProvider;
  public Provider<AdPresenter> presenterProvider;
  public Provider<ListenerEntry<AdImpressionListener>> presenterImpressionListenerProvider;
  public Provider<EventReporter> eventReporterProvider;
  public Provider<EventLogger> eventLoggerProvider;
  public Provider<ListenerEntry<AdEventListener>> reporterEventListenerProvider;
  public Provider<ListenerEntry<AdEventListener>> schedulerEventListenerProvider;
  public Provider<ListenerEntry<AdMetadataListener>> schedulerMetadataListenerProvider;
  public Provider<Set<ListenerEntry<AdMetadataListener>>> metadataListenersProvider;
  public Provider<AdMetadataEmitter> metadataEmitterProvider;
  public Provider<ListenerEntry<AdEventListener>> metadataEventListenerProvider;
  public Provider<ListenerEntry<AdEventListener>> presenterEventListenerProvider;
  public Provider<Set<ListenerEntry<AdEventListener>>> signalEventListenersProvider;
  public Provider<Set<ListenerEntry<AdEventListener>>> eventListenersProvider;
  public Provider<AdEventEmitter> eventEmitterProvider;
  public Provider<AdEventMonitor> eventMonitorProvider;
  public Provider<Set<ListenerEntry<AdImpressionListener>>> monitorImpressionListenersProvider;
  public Provider<AdContainer> adContainerProvider;
  public Provider<View> rootViewProvider;
  public Provider<VisibilityTracker> visibilityTrackerProvider;
  public Provider<ListenerEntry<AdImpressionListener>> visibilityImpressionListenerProvider;
  public Provider<Set<ListenerEntry<AdImpressionListener>>> impressionListenersProvider;
  public Provider<AdImpressionEmitter> impressionEmitterProvider;
  public Provider<ListenerEntry<AdOpenListener>> reporterOpenListenerProvider;
  public Provider<ListenerEntry<AdOpenListener>> schedulerOpenListenerProvider;
  public Provider<ListenerEntry<AdOpenListener>> presenterOpenListenerProvider;
  public Provider<Set<ListenerEntry<AdOpenListener>>> openListenersProvider;
  public Provider<AdOpenEmitter> openEmitterProvider;
  public Provider<AdLifecycleListener> lifecycleListenerProvider;
  public Provider<ListenerEntry<AdLifecycleListener>> lifecycleListenerEntryProvider;
  public Provider<Set<ListenerEntry<AdLifecycleListener>>> lifecycleListenersProvider;
  public Provider<AdLifecycleEmitter> lifecycleEmitterProvider;
  public Provider<ListenerEntry<AdCloseListener>> sharedStateCloseListenerProvider;
  public Provider<ListenerEntry<AdCloseListener>> presenterCloseListenerProvider;
  public Provider<AdFormat> adFormatProvider;
  public Provider<OverlayTracker> overlayTrackerProvider;
  public Provider<ListenerEntry<AdCloseListener>> overlayCloseListenerProvider;
  public Provider<ListenerEntry<AdCloseListener>> webViewCloseListenerProvider;
  public Provider<Set<ListenerEntry<AdCloseListener>>> closeListenersProvider;
  public Provider<AdCloseEmitter> closeEmitterProvider;
  public Provider<ImpressionForwarder> impressionForwarderProvider;
  public Provider<ListenerEntry<ScreenEventListener>> sharedStateScreenListenerProvider;
  public Provider<ListenerEntry<ScreenEventListener>> schedulerScreenListenerProvider;
  public Provider<ListenerEntry<ScreenEventListener>> overlayScreenListenerProvider;
  public Provider<Set<ListenerEntry<ScreenEventListener>>> screenListenersProvider;
  public Provider<ScreenEventEmitter> screenEmitterProvider;
  public Provider<Set<ListenerEntry<AppEventListener>>> appEventListenersProvider;
  public Provider<AppEventEmitter> appEventEmitterProvider;
  public Provider<ListenerEntry<AdFailureListener>> reporterFailureListenerProvider;
  public Provider<Set<ListenerEntry<AdFailureListener>>> monitorFailureListenersProvider;
  public Provider<Set<ListenerEntry<AdFailureListener>>> failureListenersProvider;
  public Provider<AdFailureEmitter> failureEmitterProvider;
  public Provider<ListenerEntry<AdLeftAppListener>> schedulerLeftAppListenerProvider;
  public Provider<ListenerEntry<AdLeftAppListener>> presenterLeftAppListenerProvider;
  public Provider<Set<ListenerEntry<AdLeftAppListener>>> monitorLeftAppListenersProvider;
  public Provider<Set<ListenerEntry<AdLeftAppListener>>> leftAppListenersProvider;
  public Provider<AdLeftAppEmitter> leftAppEmitterProvider;
  public Provider<ListenerEntry<AdExitListener>> reporterExitListenerProvider;
  public Provider<Set<ListenerEntry<AdExitListener>>> exitListenersProvider;
  public Provider<AdExitEmitter> exitEmitterProvider;
  public Provider<Set<ListenerEntry<AdRequestListener>>> signalRequestListenersProvider;
  public Provider<Set<ListenerEntry<AdRequestListener>>> requestListenersProvider;
  public Provider<AdRequestEmitter> requestEmitterProvider;
  public Provider<AdCache> adCacheProvider;
  public Provider<AdSignals> adSignalsProvider;
  public Provider<ListenerEntry<VideoEventListener>> videoEventListenerProvider;
  public Provider<Set<ListenerEntry<VideoEventListener>>> videoEventListenersProvider;
  public Provider<VideoEventEmitter> videoEventEmitterProvider;
  public Provider<AdAssembler> adAssemblerProvider;
  public Provider<AdLoadForwarder> loadForwarderProvider;
  public Provider<Set<ListenerEntry<AdLoadForwarder>>> forwarderListenerSetProvider;
  public Provider<Set<ListenerEntry<AdLoadForwarder>>> forwarderListenersProvider;
  public Provider<AdLoadForwarderEmitter> forwarderEmitterProvider;
  public Provider<AdEventBridge> eventBridgeProvider;

  /**
   * parentComponentParam is dereferenced at once, including its appComponent, so a null parent or
   * app component throws NullPointerException before any field other than the module fields is
   * set.
   */
  public AdLoadingComponent(
      AdComponent parentComponentParam,
      ClientModule clientModuleParam,
      ConfigModule configModuleParam,
      DispatchModule dispatchModuleParam,
      LoadingModule loadingModule) {
    this.parentComponent = parentComponentParam;
    this.clientModule = clientModuleParam;
    this.configModule = configModuleParam;
    this.dispatchModule = dispatchModuleParam;
    // Both holders must exist before the cache and signals factories near the end of the
    // constructor are built.
    signalHolder = new SignalHolder();
    cacheHolder = new CacheHolder();
    // Kept in a typed local so the same instance can serve as requestProvider and as a
    // ClientFactory argument.
    AdRequestFactory requestFactory = new AdRequestFactory(clientModuleParam);
    requestProvider = requestFactory;
    // This local shadows the clientProvider field, which is why the assignment below and the
    // shared-state listener factories read the field through this.
    Provider clientProvider = new ClientFactory(parentComponentParam.applicationContextProvider, requestFactory,
        parentComponentParam.appComponent.clientInfoProvider);
    // Scoped bindings are wrapped in DoubleCheck unless they already are one.
    if (!(clientProvider instanceof DoubleCheck)) {
      clientProvider = new DoubleCheck<>(clientProvider);
    }
    this.clientProvider = clientProvider;
    // Reads this.clientProvider after the assignment above, so it receives the wrapped client
    // binding rather than the bare ClientFactory.
    Provider sharedStateLoadListener = new SharedStateLoadListenerFactory(sharedState, this.clientProvider);
    sharedStateLoadListenerProvider = !(sharedStateLoadListener instanceof DoubleCheck)
        ? new DoubleCheck<>(sharedStateLoadListener) : sharedStateLoadListener;
    Provider attrsListFactory = new AttrsListFactory(parentComponentParam.appComponent.attrsSourceProvider);
    attrsListProvider = !(attrsListFactory instanceof DoubleCheck)
        ? new DoubleCheck<>(attrsListFactory) : attrsListFactory;
    // The first step of the signal chain: request, then request JSON, then the combined request
    // JSON, then the signal set and loader, then the signal helper; each step takes the wrapped
    // provider from the step before.
    Provider adRequestJsonFactory = new AdRequestJsonFactory(requestProvider);
    if (!(adRequestJsonFactory instanceof DoubleCheck)) {
      adRequestJsonFactory = new DoubleCheck<>(adRequestJsonFactory);
    }
    jsonProvider = adRequestJsonFactory;
    // Gets the wrapped adRequestJsonFactory local, which is the same object just stored in
    // jsonProvider, so both routes reach one binding.
    Provider requestJsonFactory = new RequestJsonFactory(requestProvider,
        parentComponentParam.appComponent.appInfoProvider, adRequestJsonFactory, TimeSources.INSTANCE);
    if (!(requestJsonFactory instanceof DoubleCheck)) {
      requestJsonFactory = new DoubleCheck<>(requestJsonFactory);
    }
    requestJsonProvider = requestJsonFactory;
    // Receives the local requestJsonFactory, which at this point is the same wrapped object as
    // requestJsonProvider.
    Provider signalSetFactory = new SignalSetFactory(parentComponentParam.contextProvider, requestJsonFactory);
    signalSetProvider = !(signalSetFactory instanceof DoubleCheck)
        ? new DoubleCheck<>(signalSetFactory) : signalSetFactory;
    // SignalExecutors.INSTANCE is cast to a raw Provider so it can be passed where the factory
    // expects a provider argument.
    Provider signalLoaderFactory = new SignalLoaderFactory(requestJsonProvider, attrsListProvider,
        (Provider) SignalExecutors.INSTANCE);
    if (!(signalLoaderFactory instanceof DoubleCheck)) {
      signalLoaderFactory = new DoubleCheck<>(signalLoaderFactory);
    }
    signalLoaderProvider = signalLoaderFactory;
    // Combines the attributes, signal set and signal loader with the app executor and signal
    // config; this helper binding is later shared by the load, event and request listener sets and
    // by the assembler.
    Provider signalHelper = SignalHelperFactory.create(attrsListProvider, signalSetProvider,
        parentComponentParam.appComponent.executorProvider, signalLoaderFactory,
        parentComponentParam.appComponent.signalConfigProvider);
    if (!(signalHelper instanceof DoubleCheck)) {
      signalHelper = new DoubleCheck<>(signalHelper);
    }
    signalHelperProvider = signalHelper;
    // Set-valued provider, so it is added below as a collection provider, not as a single entry.
    Provider signalLoadListeners = new SignalLoadListenersFactory(signalHelper,
        (Provider) DirectExecutors.INSTANCE, jsonProvider);
    signalLoadListenersProvider = !(signalLoadListeners instanceof DoubleCheck)
        ? new DoubleCheck<>(signalLoadListeners) : signalLoadListeners;
    // The two numbers match what is added below: one individual provider, the shared-state load
    // listener, and three collection providers; the same pattern holds for every builder in this
    // constructor.
    SetFactoryBuilder loadListenersBuilder = SetFactory.builder(1, 3);
    loadListenersBuilder.collectionProviders.add(parentComponentParam.loadListenerSet);
    loadListenersBuilder.collectionProviders.add(parentComponentParam.extraLoadListenerSet);
    loadListenersBuilder.individualProviders.add(sharedStateLoadListenerProvider);
    loadListenersBuilder.collectionProviders.add(signalLoadListenersProvider);
    // Assigns the built set to the field and keeps a SetFactory-typed local, which the emitter
    // factory on the next line receives.
    SetFactory loadListeners = (SetFactory) (loadListenersProvider = loadListenersBuilder.build());
    Provider loadEmitter = new AdLoadEmitterFactory(loadListeners);
    loadEmitterProvider = !(loadEmitter instanceof DoubleCheck) ? new DoubleCheck<>(loadEmitter) : loadEmitter;
    // One scheduler binding feeds six listener entries: impression, event, metadata, open, screen
    // and left app, each run with the app component's executor provider.
    Provider scheduler = EventSchedulerFactory.INSTANCE;
    if (!(scheduler instanceof DoubleCheck)) {
      scheduler = new DoubleCheck<>(scheduler);
    }
    schedulerProvider = scheduler;
    Provider schedulerImpressionListener = new SchedulerImpressionListenerFactory(scheduler,
        parentComponentParam.appComponent.executorProvider);
    schedulerImpressionListenerProvider = !(schedulerImpressionListener instanceof DoubleCheck)
        ? new DoubleCheck<>(schedulerImpressionListener) : schedulerImpressionListener;
    // Settings, load config and view providers are stored unwrapped and passed straight on to the
    // loader and presenter factories.
    adSettingsProvider = new AdSettingsFactory(clientModuleParam);
    AdLoadConfigFactory loadConfigFactory = new AdLoadConfigFactory(clientModuleParam);
    loadConfigProvider = loadConfigFactory;
    // Built from the mediation config and manager, the request and the load config factory, and
    // handed to the presenter as its loader.
    AdLoaderFactory adLoaderFactory = new AdLoaderFactory(
      parentComponentParam.appComponent.mediationConfigProvider,
      parentComponentParam.appComponent.mediationManagerProvider,
      requestProvider,
      loadConfigFactory
    );
    Provider adLoader;
    // The cast to Object lets the instanceof check compile whatever the declared type of
    // AdLoaderFactory is.
    if ((Object) adLoaderFactory instanceof DoubleCheck) {
      adLoader = adLoaderFactory;
    } else {
      adLoader = new DoubleCheck<>(adLoaderFactory);
    }
    adLoaderProvider = adLoader;
    AdViewFactory adViewFactory = new AdViewFactory(configModuleParam);
    adViewProvider = adViewFactory;
    // The presenter binding is shared by five listener entries: impression, event, open, close and
    // left app, each using DirectExecutors.INSTANCE.
    Provider presenter = AdPresenterFactory.create(
        parentComponentParam.contextProvider,
        (Provider) DirectExecutors.INSTANCE,
        parentComponentParam.appComponent.scheduledExecutorProvider,
        adSettingsProvider,
        requestProvider,
        parentComponentParam.adMonitorProvider,
        adLoader,
        adViewFactory,
        parentComponentParam.appComponent.trackingServiceProvider,
        parentComponentParam.viewabilityTrackerProvider,
        parentComponentParam.appComponent.videoSettingsProvider
    );
    if (!(presenter instanceof DoubleCheck)) {
      presenter = new DoubleCheck<>(presenter);
    }
    presenterProvider = presenter;
    // Stored unwrapped, like the other presenter-based entries apart from the set members that
    // wrap themselves.
    presenterImpressionListenerProvider = new PresenterImpressionListenerFactory(presenter,
        (Provider) DirectExecutors.INSTANCE);
    // Reporter and logger both draw on the reporting queue, settings, request and mediation
    // config; together they back the event, open, failure and exit listener entries.
    Provider eventReporter = EventReporterFactory.create(
        parentComponentParam.contextProvider,
        parentComponentParam.appComponent.reportingQueueProvider,
        parentComponentParam.appComponent.reportingClientProvider,
        adSettingsProvider,
        requestProvider,
        parentComponentParam.appComponent.mediationConfigProvider
    );
    eventReporterProvider = !(eventReporter instanceof DoubleCheck) ? new DoubleCheck<>(eventReporter) : eventReporter;
    Provider eventLogger = EventLoggerFactory.create(
        parentComponentParam.contextProvider,
        parentComponentParam.appComponent.reportingQueueProvider,
        adSettingsProvider,
        requestProvider,
        parentComponentParam.appComponent.mediationConfigProvider,
        parentComponentParam.appComponent.eventClockProvider,
        parentComponentParam.eventLoggerSettingsProvider
    );
    if (!(eventLogger instanceof DoubleCheck)) {
      eventLogger = new DoubleCheck<>(eventLogger);
    }
    eventLoggerProvider = eventLogger;
    // The reporter comes from the field and the logger from the local, but both are the wrapped
    // bindings assigned just above.
    Provider reporterEventListener = new ReporterEventListenerFactory(eventReporterProvider,
        (Provider) DirectExecutors.INSTANCE, eventLogger);
    reporterEventListenerProvider = !(reporterEventListener instanceof DoubleCheck)
        ? new DoubleCheck<>(reporterEventListener) : reporterEventListener;
    Provider schedulerEventListener = new SchedulerEventListenerFactory(schedulerProvider,
        parentComponentParam.appComponent.executorProvider);
    schedulerEventListenerProvider = !(schedulerEventListener instanceof DoubleCheck)
        ? new DoubleCheck<>(schedulerEventListener) : schedulerEventListener;
    Provider schedulerMetadataListener = new SchedulerMetadataListenerFactory(schedulerProvider,
        parentComponentParam.appComponent.executorProvider);
    schedulerMetadataListenerProvider = !(schedulerMetadataListener instanceof DoubleCheck)
        ? new DoubleCheck<>(schedulerMetadataListener) : schedulerMetadataListener;
    // One parent collection plus the scheduler's metadata listener; the resulting set, together
    // with the request, feeds the metadata emitter.
    SetFactoryBuilder metadataListenersBuilder = SetFactory.builder(1, 1);
    metadataListenersBuilder.collectionProviders.add(parentComponentParam.metadataListenerSet);
    metadataListenersBuilder.individualProviders.add(schedulerMetadataListenerProvider);
    SetFactory metadataListeners = (SetFactory) (metadataListenersProvider = metadataListenersBuilder.build());
    Provider metadataEmitter = new AdMetadataEmitterFactory(metadataListeners, requestProvider);
    if (!(metadataEmitter instanceof DoubleCheck)) {
      metadataEmitter = new DoubleCheck<>(metadataEmitter);
    }
    metadataEmitterProvider = metadataEmitter;
    // Puts the metadata emitter into the event listener set built below, so the metadata emitter
    // has to be built before that set.
    metadataEventListenerProvider = new MetadataEventListenerFactory(metadataEmitter,
        (Provider) DirectExecutors.INSTANCE);
    presenterEventListenerProvider = new PresenterEventListenerFactory(presenterProvider,
        (Provider) DirectExecutors.INSTANCE);
    Provider signalEventListeners = new SignalEventListenersFactory(signalHelperProvider,
        (Provider) DirectExecutors.INSTANCE, jsonProvider);
    signalEventListenersProvider = !(signalEventListeners instanceof DoubleCheck)
        ? new DoubleCheck<>(signalEventListeners) : signalEventListeners;
    // Six individual providers (two from the parent, then reporter, scheduler, metadata and
    // presenter) and three collections (two parent sets and the signal event listeners), matching
    // the builder's counts.
    SetFactoryBuilder eventListenersBuilder = SetFactory.builder(6, 3);
    eventListenersBuilder.individualProviders.add(parentComponentParam.eventListener);
    eventListenersBuilder.individualProviders.add(parentComponentParam.extraEventListener);
    eventListenersBuilder.collectionProviders.add(parentComponentParam.eventListenerSet);
    eventListenersBuilder.collectionProviders.add(parentComponentParam.extraEventListenerSet);
    eventListenersBuilder.individualProviders.add(reporterEventListenerProvider);
    eventListenersBuilder.individualProviders.add(schedulerEventListenerProvider);
    eventListenersBuilder.individualProviders.add(metadataEventListenerProvider);
    eventListenersBuilder.individualProviders.add(presenterEventListenerProvider);
    eventListenersBuilder.collectionProviders.add(signalEventListenersProvider);
    SetFactory eventListeners = (SetFactory) (eventListenersProvider = eventListenersBuilder.build());
    // The wrapped emitter is also passed to the event monitor, so the event monitor must come
    // after this binding.
    Provider eventEmitter = new AdEventEmitterFactory(eventListeners);
    if (!(eventEmitter instanceof DoubleCheck)) {
      eventEmitter = new DoubleCheck<>(eventEmitter);
    }
    eventEmitterProvider = eventEmitter;
    // Built on the event emitter; its binding then feeds the impression, failure and left-app
    // listener sets through factories that also take configModuleParam.
    Provider eventMonitor = new AdEventMonitorFactory(
      eventEmitter,
      requestProvider,
      parentComponentParam.appComponent.scheduledExecutorProvider,
      (Provider) DirectExecutors.INSTANCE
    );
    if (!(eventMonitor instanceof DoubleCheck)) {
      eventMonitor = new DoubleCheck<>(eventMonitor);
    }
    eventMonitorProvider = eventMonitor;
    monitorImpressionListenersProvider = new MonitorImpressionListenersFactory(configModuleParam, eventMonitor);
    // Container and root view factories are stored unwrapped and passed directly into the
    // visibility tracker.
    AdContainerFactory adContainerFactory = new AdContainerFactory(configModuleParam,
        parentComponentParam.contextProvider, parentComponentParam.browserInfoProvider);
    adContainerProvider = adContainerFactory;
    AdRootViewFactory rootViewFactory = new AdRootViewFactory(configModuleParam);
    rootViewProvider = rootViewFactory;
    // Measures against the container and root view with the app's display metrics, using
    // ClockSources.INSTANCE as its clock.
    Provider visibilityTracker = VisibilityTrackerFactory.create(
        adContainerFactory,
        parentComponentParam.contextProvider,
        parentComponentParam.appComponent.displayMetricsProvider,
        rootViewFactory,
        ClockSources.INSTANCE
    );
    if (!(visibilityTracker instanceof DoubleCheck)) {
      visibilityTracker = new DoubleCheck<>(visibilityTracker);
    }
    visibilityTrackerProvider = visibilityTracker;
    visibilityImpressionListenerProvider = new VisibilityImpressionListenerFactory(configModuleParam,
        visibilityTracker, (Provider) DirectExecutors.INSTANCE);
    // Four individual providers (parent listener, scheduler, presenter, visibility) and three
    // collections (two parent sets, monitor set).
    SetFactoryBuilder impressionListenersBuilder = SetFactory.builder(4, 3);
    impressionListenersBuilder.individualProviders.add(parentComponentParam.impressionListener);
    impressionListenersBuilder.collectionProviders.add(parentComponentParam.impressionListenerSet);
    impressionListenersBuilder.collectionProviders.add(parentComponentParam.extraImpressionListenerSet);
    impressionListenersBuilder.individualProviders.add(schedulerImpressionListenerProvider);
    impressionListenersBuilder.individualProviders.add(presenterImpressionListenerProvider);
    impressionListenersBuilder.collectionProviders.add(monitorImpressionListenersProvider);
    impressionListenersBuilder.individualProviders.add(visibilityImpressionListenerProvider);
    SetFactory impressionListeners =
        (SetFactory) (impressionListenersProvider = impressionListenersBuilder.build());
    // The wrapped impression emitter is later read through impressionEmitterProvider by the
    // impression forwarder and the assembler.
    Provider impressionEmitter = new AdImpressionEmitterFactory(impressionListeners);
    impressionEmitterProvider = !(impressionEmitter instanceof DoubleCheck)
        ? new DoubleCheck<>(impressionEmitter) : impressionEmitter;
    Provider reporterOpenListener = new ReporterOpenListenerFactory(eventReporterProvider,
        (Provider) DirectExecutors.INSTANCE, eventLoggerProvider);
    reporterOpenListenerProvider = !(reporterOpenListener instanceof DoubleCheck)
        ? new DoubleCheck<>(reporterOpenListener) : reporterOpenListener;
    Provider schedulerOpenListener = new SchedulerOpenListenerFactory(schedulerProvider,
        parentComponentParam.appComponent.executorProvider);
    schedulerOpenListenerProvider = !(schedulerOpenListener instanceof DoubleCheck)
        ? new DoubleCheck<>(schedulerOpenListener) : schedulerOpenListener;
    presenterOpenListenerProvider = new PresenterOpenListenerFactory(presenterProvider,
        (Provider) DirectExecutors.INSTANCE);
    // Five individual providers (two from the parent, then reporter, scheduler and presenter) and
    // two parent collections.
    SetFactoryBuilder openListenersBuilder = SetFactory.builder(5, 2);
    openListenersBuilder.individualProviders.add(parentComponentParam.openListener);
    openListenersBuilder.individualProviders.add(parentComponentParam.extraOpenListener);
    openListenersBuilder.collectionProviders.add(parentComponentParam.openListenerSet);
    openListenersBuilder.collectionProviders.add(parentComponentParam.extraOpenListenerSet);
    openListenersBuilder.individualProviders.add(reporterOpenListenerProvider);
    openListenersBuilder.individualProviders.add(schedulerOpenListenerProvider);
    openListenersBuilder.individualProviders.add(presenterOpenListenerProvider);
    SetFactory openListeners = (SetFactory) (openListenersProvider = openListenersBuilder.build());
    Provider openEmitter = new AdOpenEmitterFactory(openListeners);
    openEmitterProvider = !(openEmitter instanceof DoubleCheck) ? new DoubleCheck<>(openEmitter) : openEmitter;
    // Built from the request and the mediation manager; it reaches the lifecycle set only through
    // the entry factory that follows.
    Provider lifecycleListener = new AdLifecycleListenerFactory(
        requestProvider,
        parentComponentParam.appComponent.mediationManagerProvider
    );
    if (!(lifecycleListener instanceof DoubleCheck)) {
      lifecycleListener = new DoubleCheck<>(lifecycleListener);
    }
    lifecycleListenerProvider = lifecycleListener;
    lifecycleListenerEntryProvider = new LifecycleListenerEntryFactory(lifecycleListener,
        (Provider) DirectExecutors.INSTANCE);
    SetFactoryBuilder lifecycleListenersBuilder = SetFactory.builder(1, 1);
    lifecycleListenersBuilder.collectionProviders.add(parentComponentParam.lifecycleListenerSet);
    lifecycleListenersBuilder.individualProviders.add(lifecycleListenerEntryProvider);
    SetFactory lifecycleListeners = (SetFactory) (lifecycleListenersProvider = lifecycleListenersBuilder.build());
    Provider lifecycleEmitter = new AdLifecycleEmitterFactory(lifecycleListeners);
    lifecycleEmitterProvider = !(lifecycleEmitter instanceof DoubleCheck)
        ? new DoubleCheck<>(lifecycleEmitter) : lifecycleEmitter;
    // Uses the same sharedState and wrapped client binding as the shared-state load listener.
    Provider sharedStateCloseListener = new SharedStateCloseListenerFactory(sharedState, this.clientProvider);
    sharedStateCloseListenerProvider = !(sharedStateCloseListener instanceof DoubleCheck)
        ? new DoubleCheck<>(sharedStateCloseListener) : sharedStateCloseListener;
    presenterCloseListenerProvider = new PresenterCloseListenerFactory(presenterProvider,
        (Provider) DirectExecutors.INSTANCE);
    // The format factory feeds the overlay tracker, whose single wrapped binding is then used by
    // both the overlay close listener and the overlay screen listener.
    AdFormatFactory adFormatFactory = new AdFormatFactory(configModuleParam);
    adFormatProvider = adFormatFactory;
    Provider overlayTracker = OverlayTrackerFactory.create(
        parentComponentParam.contextProvider,
        adFormatFactory,
        requestProvider,
        parentComponentParam.appComponent.appInfoProvider,
        ClockSources.INSTANCE
    );
    if (!(overlayTracker instanceof DoubleCheck)) {
      overlayTracker = new DoubleCheck<>(overlayTracker);
    }
    overlayTrackerProvider = overlayTracker;
    overlayCloseListenerProvider = new OverlayCloseListenerFactory(configModuleParam, overlayTracker);
    // Built through a static create method and stored without a DoubleCheck wrapper.
    webViewCloseListenerProvider = WebViewCloseListenerFactory.create(
        configModuleParam,
        parentComponentParam.applicationContextProvider,
        parentComponentParam.appComponent.appInfoProvider,
        requestProvider,
        parentComponentParam.browserInfoProvider
    );
    // Eight individual providers (four from the parent, then shared state, presenter, overlay and
    // web view) and three parent collections, matching the counts.
    SetFactoryBuilder closeListenersBuilder = SetFactory.builder(8, 3);
    closeListenersBuilder.individualProviders.add(parentComponentParam.closeListener);
    closeListenersBuilder.individualProviders.add(parentComponentParam.extraCloseListener);
    closeListenersBuilder.individualProviders.add(parentComponentParam.otherCloseListener);
    closeListenersBuilder.collectionProviders.add(parentComponentParam.closeListenerSet);
    closeListenersBuilder.collectionProviders.add(parentComponentParam.extraCloseListenerSet);
    closeListenersBuilder.collectionProviders.add(parentComponentParam.otherCloseListenerSet);
    closeListenersBuilder.individualProviders.add(parentComponentParam.lastCloseListener);
    closeListenersBuilder.individualProviders.add(sharedStateCloseListenerProvider);
    closeListenersBuilder.individualProviders.add(presenterCloseListenerProvider);
    closeListenersBuilder.individualProviders.add(overlayCloseListenerProvider);
    closeListenersBuilder.individualProviders.add(webViewCloseListenerProvider);
    SetFactory closeListeners = (SetFactory) (closeListenersProvider = closeListenersBuilder.build());
    Provider closeEmitter = new AdCloseEmitterFactory(closeListeners);
    closeEmitterProvider = !(closeEmitter instanceof DoubleCheck) ? new DoubleCheck<>(closeEmitter) : closeEmitter;
    // Depends on the impression emitter assigned earlier; the shared-state screen listener then
    // uses this forwarder.
    Provider impressionForwarder = new ImpressionForwarderFactory(impressionEmitterProvider);
    if (!(impressionForwarder instanceof DoubleCheck)) {
      impressionForwarder = new DoubleCheck<>(impressionForwarder);
    }
    impressionForwarderProvider = impressionForwarder;
    sharedStateScreenListenerProvider = new SharedStateScreenListenerFactory(sharedState, impressionForwarder);
    Provider schedulerScreenListener = new SchedulerScreenListenerFactory(schedulerProvider,
        parentComponentParam.appComponent.executorProvider);
    schedulerScreenListenerProvider = !(schedulerScreenListener instanceof DoubleCheck)
        ? new DoubleCheck<>(schedulerScreenListener) : schedulerScreenListener;
    overlayScreenListenerProvider = new OverlayScreenListenerFactory(configModuleParam, overlayTrackerProvider);
    // One parent collection plus three individuals: shared state, scheduler and overlay.
    SetFactoryBuilder screenListenersBuilder = SetFactory.builder(3, 1);
    screenListenersBuilder.collectionProviders.add(parentComponentParam.screenListenerSet);
    screenListenersBuilder.individualProviders.add(sharedStateScreenListenerProvider);
    screenListenersBuilder.individualProviders.add(schedulerScreenListenerProvider);
    screenListenersBuilder.individualProviders.add(overlayScreenListenerProvider);
    SetFactory screenListeners = (SetFactory) (screenListenersProvider = screenListenersBuilder.build());
    Provider screenEmitter = new ScreenEventEmitterFactory(screenListeners);
    screenEmitterProvider = !(screenEmitter instanceof DoubleCheck) ? new DoubleCheck<>(screenEmitter) : screenEmitter;
    // No individual providers; the app event set is exactly the parent's collection.
    SetFactoryBuilder appEventListenersBuilder = SetFactory.builder(0, 1);
    appEventListenersBuilder.collectionProviders.add(parentComponentParam.appEventListenerSet);
    SetFactory appEventListeners = (SetFactory) (appEventListenersProvider = appEventListenersBuilder.build());
    Provider appEventEmitter = new AppEventEmitterFactory(appEventListeners);
    appEventEmitterProvider = !(appEventEmitter instanceof DoubleCheck)
        ? new DoubleCheck<>(appEventEmitter) : appEventEmitter;
    Provider reporterFailureListener = new ReporterFailureListenerFactory(eventReporterProvider,
        (Provider) DirectExecutors.INSTANCE, eventLoggerProvider);
    reporterFailureListenerProvider = !(reporterFailureListener instanceof DoubleCheck)
        ? new DoubleCheck<>(reporterFailureListener) : reporterFailureListener;
    monitorFailureListenersProvider = new MonitorFailureListenersFactory(configModuleParam, eventMonitorProvider);
    // The reporter entry is the only individual provider; the monitor's failure listeners form the
    // one collection.
    SetFactoryBuilder failureListenersBuilder = SetFactory.builder(1, 1);
    failureListenersBuilder.individualProviders.add(reporterFailureListenerProvider);
    failureListenersBuilder.collectionProviders.add(monitorFailureListenersProvider);
    SetFactory failureListeners = (SetFactory) (failureListenersProvider = failureListenersBuilder.build());
    Provider failureEmitter = new AdFailureEmitterFactory(failureListeners);
    failureEmitterProvider = !(failureEmitter instanceof DoubleCheck)
        ? new DoubleCheck<>(failureEmitter) : failureEmitter;
    Provider schedulerLeftAppListener = new SchedulerLeftAppListenerFactory(schedulerProvider,
        parentComponentParam.appComponent.executorProvider);
    schedulerLeftAppListenerProvider = !(schedulerLeftAppListener instanceof DoubleCheck)
        ? new DoubleCheck<>(schedulerLeftAppListener) : schedulerLeftAppListener;
    presenterLeftAppListenerProvider = new PresenterLeftAppListenerFactory(presenterProvider,
        (Provider) DirectExecutors.INSTANCE);
    monitorLeftAppListenersProvider = new MonitorLeftAppListenersFactory(configModuleParam, eventMonitorProvider);
    // Scheduler and presenter as individuals; parent set and monitor set as collections.
    SetFactoryBuilder leftAppListenersBuilder = SetFactory.builder(2, 2);
    leftAppListenersBuilder.collectionProviders.add(parentComponentParam.leftAppListenerSet);
    leftAppListenersBuilder.individualProviders.add(schedulerLeftAppListenerProvider);
    leftAppListenersBuilder.individualProviders.add(presenterLeftAppListenerProvider);
    leftAppListenersBuilder.collectionProviders.add(monitorLeftAppListenersProvider);
    SetFactory leftAppListeners = (SetFactory) (leftAppListenersProvider = leftAppListenersBuilder.build());
    // Stored without a DoubleCheck wrapper and handed to the exit emitter, which is the only
    // consumer of it in this constructor.
    leftAppEmitterProvider = new AdLeftAppEmitterFactory(leftAppListeners);
    Provider reporterExitListener = new ReporterExitListenerFactory(eventReporterProvider,
        (Provider) DirectExecutors.INSTANCE, eventLoggerProvider);
    reporterExitListenerProvider = !(reporterExitListener instanceof DoubleCheck)
        ? new DoubleCheck<>(reporterExitListener) : reporterExitListener;
    // The reporter's exit entry is the only member; there are no collection providers.
    SetFactoryBuilder exitListenersBuilder = SetFactory.builder(1, 0);
    exitListenersBuilder.individualProviders.add(reporterExitListenerProvider);
    SetFactory exitListeners = (SetFactory) (exitListenersProvider = exitListenersBuilder.build());
    // Combines the left-app emitter with the exit listener set and DirectExecutors.INSTANCE.
    Provider exitEmitter = new AdExitEmitterFactory(leftAppEmitterProvider, exitListeners,
        (Provider) DirectExecutors.INSTANCE);
    exitEmitterProvider = !(exitEmitter instanceof DoubleCheck) ? new DoubleCheck<>(exitEmitter) : exitEmitter;
    // Third set built from the signal helper and jsonProvider, next to the load and event ones.
    Provider signalRequestListeners = new SignalRequestListenersFactory(signalHelperProvider,
        (Provider) DirectExecutors.INSTANCE, jsonProvider);
    signalRequestListenersProvider = !(signalRequestListeners instanceof DoubleCheck)
        ? new DoubleCheck<>(signalRequestListeners) : signalRequestListeners;
    SetFactoryBuilder requestListenersBuilder = SetFactory.builder(0, 2);
    requestListenersBuilder.collectionProviders.add(parentComponentParam.requestListenerSet);
    requestListenersBuilder.collectionProviders.add(signalRequestListenersProvider);
    SetFactory requestListeners = (SetFactory) (requestListenersProvider = requestListenersBuilder.build());
    // Receives the application context, the request listener set and the request.
    Provider requestEmitter = new AdRequestEmitterFactory(
        parentComponentParam.applicationContextProvider,
        requestListeners,
        requestProvider
    );
    requestEmitterProvider = !(requestEmitter instanceof DoubleCheck)
        ? new DoubleCheck<>(requestEmitter) : requestEmitter;
    // The cache receives cacheHolder plus the context, app info, request and cache config; its
    // wrapped binding is used by the signals and the assembler.
    Provider adCache = AdCacheFactory.create(
        cacheHolder,
        parentComponentParam.applicationContextProvider,
        parentComponentParam.appComponent.appInfoProvider,
        requestProvider,
        parentComponentParam.appComponent.cacheConfigProvider
    );
    if (!(adCache instanceof DoubleCheck)) {
      adCache = new DoubleCheck<>(adCache);
    }
    adCacheProvider = adCache;
    // Reads the wrapped adCache local, which is the same object as adCacheProvider.
    Provider adSignals = new AdSignalsFactory(
        signalHolder,
        parentComponentParam.applicationContextProvider,
        adCache
    );
    adSignalsProvider = !(adSignals instanceof DoubleCheck) ? new DoubleCheck<>(adSignals) : adSignals;
    videoEventListenerProvider = new VideoEventListenerFactory(configModuleParam,
        parentComponentParam.appComponent.executorProvider);
    // One parent collection plus the config-based video listener entry.
    SetFactoryBuilder videoEventListenersBuilder = SetFactory.builder(1, 1);
    videoEventListenersBuilder.collectionProviders.add(parentComponentParam.videoEventListenerSet);
    videoEventListenersBuilder.individualProviders.add(videoEventListenerProvider);
    SetFactory videoEventListeners =
        (SetFactory) (videoEventListenersProvider = videoEventListenersBuilder.build());
    // Typed local so the same Object cast pattern as the loader applies before wrapping.
    VideoEventEmitterFactory videoEventEmitterFactory = new VideoEventEmitterFactory(videoEventListeners);
    Provider videoEventEmitter;
    if ((Object) videoEventEmitterFactory instanceof DoubleCheck) {
      videoEventEmitter = videoEventEmitterFactory;
    } else {
      videoEventEmitter = new DoubleCheck<>(videoEventEmitterFactory);
    }
    videoEventEmitterProvider = videoEventEmitter;
    // Draws on most emitters, the signal helper, the ad signals, the cache and parent providers,
    // so it must be built after every one of them is assigned.
    Provider adAssembler = AdAssemblerFactory.create(
        openEmitterProvider,
        impressionEmitterProvider,
        parentComponentParam.actionHandlerProvider,
        screenEmitterProvider,
        parentComponentParam.displayConfigProvider,
        parentComponentParam.appComponent.executorProvider,
        requestEmitterProvider,
        signalHelperProvider,
        adSignalsProvider,
        loadEmitterProvider,
        adCacheProvider,
        parentComponentParam.appComponent.trackingServiceProvider,
        videoEventEmitter,
        parentComponentParam.appComponent.mediationConfigProvider,
        parentComponentParam.appComponent.mediationManagerProvider,
        parentComponentParam.appComponent.reportingClientProvider,
        parentComponentParam.appComponent.eventClockProvider
    );
    adAssemblerProvider = !(adAssembler instanceof DoubleCheck) ? new DoubleCheck<>(adAssembler) : adAssembler;
    // Built on the load emitter; its set-valued entry is the only collection in the forwarder
    // listener set below.
    Provider loadForwarder = new AdLoadForwarderFactory(loadEmitterProvider);
    if (!(loadForwarder instanceof DoubleCheck)) {
      loadForwarder = new DoubleCheck<>(loadForwarder);
    }
    loadForwarderProvider = loadForwarder;
    forwarderListenerSetProvider = new ForwarderListenerSetFactory(loadForwarder);
    SetFactoryBuilder forwarderListenersBuilder = SetFactory.builder(0, 1);
    forwarderListenersBuilder.collectionProviders.add(forwarderListenerSetProvider);
    SetFactory forwarderListeners =
        (SetFactory) (forwarderListenersProvider = forwarderListenersBuilder.build());
    Provider forwarderEmitter = new ForwarderEmitterFactory(forwarderListeners);
    if (!(forwarderEmitter instanceof DoubleCheck)) {
      forwarderEmitter = new DoubleCheck<>(forwarderEmitter);
    }
    forwarderEmitterProvider = forwarderEmitter;
    // The last binding links the screen emitter with the forwarder emitter, so both must already
    // exist.
    Provider eventBridge = new AdEventBridgeFactory(screenEmitterProvider, forwarderEmitter);
    eventBridgeProvider = !(eventBridge instanceof DoubleCheck) ? new DoubleCheck<>(eventBridge) : eventBridge;
  }

  /**
   * Despite the name, returns the result of the event emitter binding, whose listeners are the
   * nine providers collected for the event set.
   */
  public final AdEventEmitter getAdInfo() {
    return eventEmitterProvider.get();
  }
}
