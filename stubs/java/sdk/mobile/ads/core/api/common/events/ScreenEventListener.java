// Stands in for the ad SDK's ScreenEventListener (a type AdLoadingComponent names only).
package sdk.mobile.ads.core.api.common.events;

public interface ScreenEventListener {}
