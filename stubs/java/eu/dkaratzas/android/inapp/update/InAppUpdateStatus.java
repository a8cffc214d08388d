// Stands in for eu.dkaratzas in-app update's InAppUpdateStatus: always "no update available".
package eu.dkaratzas.android.inapp.update;

public class InAppUpdateStatus {
}
