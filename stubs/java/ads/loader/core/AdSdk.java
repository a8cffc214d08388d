// Stands in for the ad SDK's ads.loader.core internals that AdLoadingComponent and AdapterAdLoader
// build on. Only the event emitter path (getAdInfo) does work; other factories give nothing.
package ads.loader.core;

import java.util.*;

interface Provider<T> { T get(); }

final class DoubleCheck<T> implements Provider<T> {
  static final Object UNINITIALIZED = new Object();
  final Provider<T> provider;
  Object instance = UNINITIALIZED;
  DoubleCheck(Provider<T> provider) { this.provider = provider; }
  /**
   * The lock is taken on every call, and the provider is kept after the first get. Dagger's
   * DoubleCheck skips the lock once the instance is set, then drops its provider. It also throws
   * an IllegalStateException if the provider's get calls back into the same DoubleCheck and
   * returns a different instance, a check this stub does not make.
   */
  public synchronized T get() {
    if (instance == UNINITIALIZED) instance = provider.get();
    return (T) instance;
  }
}

class SetFactoryBuilder {
  List<Provider> individualProviders = new ArrayList<>(), collectionProviders = new ArrayList<>();
  SetFactory build() { return new SetFactory(this); }
}

final class SetFactory implements Provider {
  final SetFactoryBuilder builder;
  SetFactory(SetFactoryBuilder builder) { this.builder = builder; }
  /**
   * Both sizes are ignored in this stub. Dagger's SetFactory.builder uses them to presize its two
   * provider lists.
   */
  static SetFactoryBuilder builder(int individualSize, int collectionSize) { return new SetFactoryBuilder(); }
  /**
   * This stub builds a mutable LinkedHashSet and adds null elements without complaint. Dagger's
   * SetFactory throws a NullPointerException for a null element from either kind of provider. It
   * also returns an unmodifiable set, so code that adds to or removes from the returned set runs
   * here but would fail with the library.
   */
  public Object get() {
    Set entries = new LinkedHashSet();
    for (Provider provider : builder.individualProviders) entries.add(provider.get());
    for (Provider provider : builder.collectionProviders) entries.addAll((Collection) provider.get());
    return entries;
  }
}

class AppComponent {
  Provider clientInfoProvider, attrsSourceProvider, appInfoProvider, executorProvider,
      signalConfigProvider, mediationConfigProvider, mediationManagerProvider,
      scheduledExecutorProvider, trackingServiceProvider, videoSettingsProvider,
      reportingQueueProvider, reportingClientProvider, eventClockProvider, displayMetricsProvider,
      cacheConfigProvider;
}

class AdComponent {
  AppComponent appComponent = new AppComponent();
  Provider applicationContextProvider, contextProvider, adMonitorProvider, viewabilityTrackerProvider,
      eventLoggerSettingsProvider, browserInfoProvider, actionHandlerProvider, displayConfigProvider,
      eventListener, extraEventListener, impressionListener, openListener, extraOpenListener,
      closeListener, extraCloseListener, otherCloseListener, lastCloseListener,
      loadListenerSet, extraLoadListenerSet, metadataListenerSet, eventListenerSet,
      extraEventListenerSet, impressionListenerSet, extraImpressionListenerSet, openListenerSet,
      extraOpenListenerSet, lifecycleListenerSet, closeListenerSet, extraCloseListenerSet,
      otherCloseListenerSet, screenListenerSet, appEventListenerSet, leftAppListenerSet,
      requestListenerSet, videoEventListenerSet;
}

class AdEventEmitter {
  final Set listeners;
  AdEventEmitter(Object listeners) { this.listeners = (Set) listeners; }
}

class AdEventEmitterFactory extends BaseFactory {
  final Provider listeners;
  AdEventEmitterFactory(Provider listeners) { this.listeners = listeners; }
  public Object get() { return new AdEventEmitter(listeners.get()); }
}

// BaseFactory: its get() gives null; its create and INSTANCE serve the factories that use them.
// EntryFactory: factory of one listener entry. EntrySetFactory: factory of a listener set.
class BaseFactory implements Provider {
  static final BaseFactory INSTANCE = new BaseFactory();
  BaseFactory(Object... inputs) {}
  static BaseFactory create(Object... inputs) { return new BaseFactory(); }
  public Object get() { return null; }
}
class EntryFactory extends BaseFactory { public Object get() { return new ListenerEntry(); } }
class EntrySetFactory extends BaseFactory { public Object get() { return new HashSet(); } }

class ListenerEntry<T> {}
class AdBaseComponent {} class SharedStateHolder {} class SignalHolder {} class CacheHolder {}
class ClientModule {} class ConfigModule {} class DispatchModule {} class LoadingModule {}
class AdRequest {} class AdSettings {} class AttrsList {} class RequestJsonHolder {}
class SignalSet {} class SignalLoader {} class SignalHelper {} class EventScheduler {}
class AdLoadConfig {} class AdLoader {} class AdPresenter {} class EventReporter {}
class EventLogger {} class AdEventMonitor {} class AdContainer {} class VisibilityTracker {}
class AdFormat {} class OverlayTracker {} class ImpressionForwarder {} class AdCache {}
class AdAssembler {} class AdLoadForwarder {} class AdEventBridge {}
class AdLoadEmitter {} class AdMetadataEmitter {} class AdImpressionEmitter {} class AdOpenEmitter {}
class AdLifecycleEmitter {} class AdCloseEmitter {} class ScreenEventEmitter {}
class AppEventEmitter {} class AdFailureEmitter {} class AdLeftAppEmitter {} class AdExitEmitter {}
class AdRequestEmitter {} class VideoEventEmitter {} class AdLoadForwarderEmitter {}
class BaseAdListener {} class AdLoadListener {} class AdImpressionListener {}
class AdEventListener {} class AdMetadataListener {} class AdOpenListener {}
class AdLifecycleListener {} class AdCloseListener {} class AppEventListener {}
class AdFailureListener {} class AdLeftAppListener {} class AdExitListener {}
class AdRequestListener {} class VideoEventListener {} class AdapterListener<A, L> {}
class AdapterException extends Exception {} class AdCreationException extends Exception {}

class TimeSources extends BaseFactory {} class ClockSources extends BaseFactory {}
class SignalExecutors extends BaseFactory {} class DirectExecutors extends BaseFactory {}
class EventSchedulerFactory extends BaseFactory {} class SignalHelperFactory extends BaseFactory {}
class AdPresenterFactory extends BaseFactory {} class EventReporterFactory extends BaseFactory {}
class EventLoggerFactory extends BaseFactory {} class VisibilityTrackerFactory extends BaseFactory {}
class OverlayTrackerFactory extends BaseFactory {} class AdCacheFactory extends BaseFactory {}
class AdAssemblerFactory extends BaseFactory {} class WebViewCloseListenerFactory extends EntryFactory {}
class AdRequestFactory extends BaseFactory { AdRequestFactory(Object... inputs) {} }
class ClientFactory extends BaseFactory { ClientFactory(Object... inputs) {} }
class AttrsListFactory extends BaseFactory { AttrsListFactory(Object... inputs) {} }
class AdRequestJsonFactory extends BaseFactory { AdRequestJsonFactory(Object... inputs) {} }
class RequestJsonFactory extends BaseFactory { RequestJsonFactory(Object... inputs) {} }
class SignalSetFactory extends BaseFactory { SignalSetFactory(Object... inputs) {} }
class SignalLoaderFactory extends BaseFactory { SignalLoaderFactory(Object... inputs) {} }
class AdSettingsFactory extends BaseFactory { AdSettingsFactory(Object... inputs) {} }
class AdLoadConfigFactory extends BaseFactory { AdLoadConfigFactory(Object... inputs) {} }
class AdLoaderFactory extends BaseFactory { AdLoaderFactory(Object... inputs) {} }
class AdViewFactory extends BaseFactory { AdViewFactory(Object... inputs) {} }
class AdContainerFactory extends BaseFactory { AdContainerFactory(Object... inputs) {} }
class AdRootViewFactory extends BaseFactory { AdRootViewFactory(Object... inputs) {} }
class AdEventMonitorFactory extends BaseFactory { AdEventMonitorFactory(Object... inputs) {} }
class AdLifecycleListenerFactory extends BaseFactory { AdLifecycleListenerFactory(Object... inputs) {} }
class AdFormatFactory extends BaseFactory { AdFormatFactory(Object... inputs) {} }
class ImpressionForwarderFactory extends BaseFactory { ImpressionForwarderFactory(Object... inputs) {} }
class AdSignalsFactory extends BaseFactory { AdSignalsFactory(Object... inputs) {} }
class AdLoadForwarderFactory extends BaseFactory { AdLoadForwarderFactory(Object... inputs) {} }
class AdEventBridgeFactory extends BaseFactory { AdEventBridgeFactory(Object... inputs) {} }
class AdLoadEmitterFactory extends BaseFactory { AdLoadEmitterFactory(Object... inputs) {} }
class AdMetadataEmitterFactory extends BaseFactory { AdMetadataEmitterFactory(Object... inputs) {} }
class AdImpressionEmitterFactory extends BaseFactory { AdImpressionEmitterFactory(Object... inputs) {} }
class AdOpenEmitterFactory extends BaseFactory { AdOpenEmitterFactory(Object... inputs) {} }
class AdLifecycleEmitterFactory extends BaseFactory { AdLifecycleEmitterFactory(Object... inputs) {} }
class AdCloseEmitterFactory extends BaseFactory { AdCloseEmitterFactory(Object... inputs) {} }
class ScreenEventEmitterFactory extends BaseFactory { ScreenEventEmitterFactory(Object... inputs) {} }
class AppEventEmitterFactory extends BaseFactory { AppEventEmitterFactory(Object... inputs) {} }
class AdFailureEmitterFactory extends BaseFactory { AdFailureEmitterFactory(Object... inputs) {} }
class AdLeftAppEmitterFactory extends BaseFactory { AdLeftAppEmitterFactory(Object... inputs) {} }
class AdExitEmitterFactory extends BaseFactory { AdExitEmitterFactory(Object... inputs) {} }
class AdRequestEmitterFactory extends BaseFactory { AdRequestEmitterFactory(Object... inputs) {} }
class VideoEventEmitterFactory extends BaseFactory { VideoEventEmitterFactory(Object... inputs) {} }
class ForwarderEmitterFactory extends BaseFactory { ForwarderEmitterFactory(Object... inputs) {} }
class SharedStateLoadListenerFactory extends EntryFactory { SharedStateLoadListenerFactory(Object... inputs) {} }
class SharedStateCloseListenerFactory extends EntryFactory { SharedStateCloseListenerFactory(Object... inputs) {} }
class SharedStateScreenListenerFactory extends EntryFactory { SharedStateScreenListenerFactory(Object... inputs) {} }
class SchedulerImpressionListenerFactory extends EntryFactory { SchedulerImpressionListenerFactory(Object... inputs) {} }
class SchedulerEventListenerFactory extends EntryFactory { SchedulerEventListenerFactory(Object... inputs) {} }
class SchedulerMetadataListenerFactory extends EntryFactory { SchedulerMetadataListenerFactory(Object... inputs) {} }
class SchedulerOpenListenerFactory extends EntryFactory { SchedulerOpenListenerFactory(Object... inputs) {} }
class SchedulerScreenListenerFactory extends EntryFactory { SchedulerScreenListenerFactory(Object... inputs) {} }
class SchedulerLeftAppListenerFactory extends EntryFactory { SchedulerLeftAppListenerFactory(Object... inputs) {} }
class PresenterImpressionListenerFactory extends EntryFactory { PresenterImpressionListenerFactory(Object... inputs) {} }
class PresenterEventListenerFactory extends EntryFactory { PresenterEventListenerFactory(Object... inputs) {} }
class PresenterOpenListenerFactory extends EntryFactory { PresenterOpenListenerFactory(Object... inputs) {} }
class PresenterCloseListenerFactory extends EntryFactory { PresenterCloseListenerFactory(Object... inputs) {} }
class PresenterLeftAppListenerFactory extends EntryFactory { PresenterLeftAppListenerFactory(Object... inputs) {} }
class ReporterEventListenerFactory extends EntryFactory { ReporterEventListenerFactory(Object... inputs) {} }
class ReporterOpenListenerFactory extends EntryFactory { ReporterOpenListenerFactory(Object... inputs) {} }
class ReporterFailureListenerFactory extends EntryFactory { ReporterFailureListenerFactory(Object... inputs) {} }
class ReporterExitListenerFactory extends EntryFactory { ReporterExitListenerFactory(Object... inputs) {} }
class MetadataEventListenerFactory extends EntryFactory { MetadataEventListenerFactory(Object... inputs) {} }
class VisibilityImpressionListenerFactory extends EntryFactory { VisibilityImpressionListenerFactory(Object... inputs) {} }
class LifecycleListenerEntryFactory extends EntryFactory { LifecycleListenerEntryFactory(Object... inputs) {} }
class OverlayCloseListenerFactory extends EntryFactory { OverlayCloseListenerFactory(Object... inputs) {} }
class OverlayScreenListenerFactory extends EntryFactory { OverlayScreenListenerFactory(Object... inputs) {} }
class VideoEventListenerFactory extends EntryFactory { VideoEventListenerFactory(Object... inputs) {} }
class SignalLoadListenersFactory extends EntrySetFactory { SignalLoadListenersFactory(Object... inputs) {} }
class SignalEventListenersFactory extends EntrySetFactory { SignalEventListenersFactory(Object... inputs) {} }
class SignalRequestListenersFactory extends EntrySetFactory { SignalRequestListenersFactory(Object... inputs) {} }
class MonitorImpressionListenersFactory extends EntrySetFactory { MonitorImpressionListenersFactory(Object... inputs) {} }
class MonitorFailureListenersFactory extends EntrySetFactory { MonitorFailureListenersFactory(Object... inputs) {} }
class MonitorLeftAppListenersFactory extends EntrySetFactory { MonitorLeftAppListenersFactory(Object... inputs) {} }
class ForwarderListenerSetFactory extends EntrySetFactory { ForwarderListenerSetFactory(Object... inputs) {} }
