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
  final SetFactoryBuilder b;
  SetFactory(SetFactoryBuilder b) { this.b = b; }
  static SetFactoryBuilder builder(int individualSize, int collectionSize) { return new SetFactoryBuilder(); }
  public Object get() {
    Set s = new LinkedHashSet();
    for (Provider p : b.individualProviders) s.add(p.get());
    for (Provider p : b.collectionProviders) s.addAll((Collection) p.get());
    return s;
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

class AdEventEmitterFactory extends F {
  final Provider listeners;
  AdEventEmitterFactory(Provider listeners) { this.listeners = listeners; }
  public Object get() { return new AdEventEmitter(listeners.get()); }
}

// F: factory base (its get() gives null); its create and INSTANCE serve the factories that use them.
// E: factory of one listener entry. S: factory of a listener set.
class F implements Provider {
  static final F INSTANCE = new F();
  F(Object... a) {}
  static F create(Object... a) { return new F(); }
  public Object get() { return null; }
}
class E extends F { public Object get() { return new ListenerEntry(); } }
class S extends F { public Object get() { return new HashSet(); } }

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

class TimeSources extends F {} class ClockSources extends F {}
class SignalExecutors extends F {} class DirectExecutors extends F {}
class EventSchedulerFactory extends F {} class SignalHelperFactory extends F {}
class AdPresenterFactory extends F {} class EventReporterFactory extends F {}
class EventLoggerFactory extends F {} class VisibilityTrackerFactory extends F {}
class OverlayTrackerFactory extends F {} class AdCacheFactory extends F {}
class AdAssemblerFactory extends F {} class WebViewCloseListenerFactory extends E {}
class AdRequestFactory extends F { AdRequestFactory(Object... a) {} }
class ClientFactory extends F { ClientFactory(Object... a) {} }
class AttrsListFactory extends F { AttrsListFactory(Object... a) {} }
class AdRequestJsonFactory extends F { AdRequestJsonFactory(Object... a) {} }
class RequestJsonFactory extends F { RequestJsonFactory(Object... a) {} }
class SignalSetFactory extends F { SignalSetFactory(Object... a) {} }
class SignalLoaderFactory extends F { SignalLoaderFactory(Object... a) {} }
class AdSettingsFactory extends F { AdSettingsFactory(Object... a) {} }
class AdLoadConfigFactory extends F { AdLoadConfigFactory(Object... a) {} }
class AdLoaderFactory extends F { AdLoaderFactory(Object... a) {} }
class AdViewFactory extends F { AdViewFactory(Object... a) {} }
class AdContainerFactory extends F { AdContainerFactory(Object... a) {} }
class AdRootViewFactory extends F { AdRootViewFactory(Object... a) {} }
class AdEventMonitorFactory extends F { AdEventMonitorFactory(Object... a) {} }
class AdLifecycleListenerFactory extends F { AdLifecycleListenerFactory(Object... a) {} }
class AdFormatFactory extends F { AdFormatFactory(Object... a) {} }
class ImpressionForwarderFactory extends F { ImpressionForwarderFactory(Object... a) {} }
class AdSignalsFactory extends F { AdSignalsFactory(Object... a) {} }
class AdLoadForwarderFactory extends F { AdLoadForwarderFactory(Object... a) {} }
class AdEventBridgeFactory extends F { AdEventBridgeFactory(Object... a) {} }
class AdLoadEmitterFactory extends F { AdLoadEmitterFactory(Object... a) {} }
class AdMetadataEmitterFactory extends F { AdMetadataEmitterFactory(Object... a) {} }
class AdImpressionEmitterFactory extends F { AdImpressionEmitterFactory(Object... a) {} }
class AdOpenEmitterFactory extends F { AdOpenEmitterFactory(Object... a) {} }
class AdLifecycleEmitterFactory extends F { AdLifecycleEmitterFactory(Object... a) {} }
class AdCloseEmitterFactory extends F { AdCloseEmitterFactory(Object... a) {} }
class ScreenEventEmitterFactory extends F { ScreenEventEmitterFactory(Object... a) {} }
class AppEventEmitterFactory extends F { AppEventEmitterFactory(Object... a) {} }
class AdFailureEmitterFactory extends F { AdFailureEmitterFactory(Object... a) {} }
class AdLeftAppEmitterFactory extends F { AdLeftAppEmitterFactory(Object... a) {} }
class AdExitEmitterFactory extends F { AdExitEmitterFactory(Object... a) {} }
class AdRequestEmitterFactory extends F { AdRequestEmitterFactory(Object... a) {} }
class VideoEventEmitterFactory extends F { VideoEventEmitterFactory(Object... a) {} }
class ForwarderEmitterFactory extends F { ForwarderEmitterFactory(Object... a) {} }
class SharedStateLoadListenerFactory extends E { SharedStateLoadListenerFactory(Object... a) {} }
class SharedStateCloseListenerFactory extends E { SharedStateCloseListenerFactory(Object... a) {} }
class SharedStateScreenListenerFactory extends E { SharedStateScreenListenerFactory(Object... a) {} }
class SchedulerImpressionListenerFactory extends E { SchedulerImpressionListenerFactory(Object... a) {} }
class SchedulerEventListenerFactory extends E { SchedulerEventListenerFactory(Object... a) {} }
class SchedulerMetadataListenerFactory extends E { SchedulerMetadataListenerFactory(Object... a) {} }
class SchedulerOpenListenerFactory extends E { SchedulerOpenListenerFactory(Object... a) {} }
class SchedulerScreenListenerFactory extends E { SchedulerScreenListenerFactory(Object... a) {} }
class SchedulerLeftAppListenerFactory extends E { SchedulerLeftAppListenerFactory(Object... a) {} }
class PresenterImpressionListenerFactory extends E { PresenterImpressionListenerFactory(Object... a) {} }
class PresenterEventListenerFactory extends E { PresenterEventListenerFactory(Object... a) {} }
class PresenterOpenListenerFactory extends E { PresenterOpenListenerFactory(Object... a) {} }
class PresenterCloseListenerFactory extends E { PresenterCloseListenerFactory(Object... a) {} }
class PresenterLeftAppListenerFactory extends E { PresenterLeftAppListenerFactory(Object... a) {} }
class ReporterEventListenerFactory extends E { ReporterEventListenerFactory(Object... a) {} }
class ReporterOpenListenerFactory extends E { ReporterOpenListenerFactory(Object... a) {} }
class ReporterFailureListenerFactory extends E { ReporterFailureListenerFactory(Object... a) {} }
class ReporterExitListenerFactory extends E { ReporterExitListenerFactory(Object... a) {} }
class MetadataEventListenerFactory extends E { MetadataEventListenerFactory(Object... a) {} }
class VisibilityImpressionListenerFactory extends E { VisibilityImpressionListenerFactory(Object... a) {} }
class LifecycleListenerEntryFactory extends E { LifecycleListenerEntryFactory(Object... a) {} }
class OverlayCloseListenerFactory extends E { OverlayCloseListenerFactory(Object... a) {} }
class OverlayScreenListenerFactory extends E { OverlayScreenListenerFactory(Object... a) {} }
class VideoEventListenerFactory extends E { VideoEventListenerFactory(Object... a) {} }
class SignalLoadListenersFactory extends S { SignalLoadListenersFactory(Object... a) {} }
class SignalEventListenersFactory extends S { SignalEventListenersFactory(Object... a) {} }
class SignalRequestListenersFactory extends S { SignalRequestListenersFactory(Object... a) {} }
class MonitorImpressionListenersFactory extends S { MonitorImpressionListenersFactory(Object... a) {} }
class MonitorFailureListenersFactory extends S { MonitorFailureListenersFactory(Object... a) {} }
class MonitorLeftAppListenersFactory extends S { MonitorLeftAppListenersFactory(Object... a) {} }
class ForwarderListenerSetFactory extends S { ForwarderListenerSetFactory(Object... a) {} }
