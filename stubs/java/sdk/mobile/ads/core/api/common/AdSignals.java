// Stands in for the ad SDK's AdSignals (a type AdLoadingComponent names only).
package sdk.mobile.ads.core.api.common;

public class AdSignals {}
