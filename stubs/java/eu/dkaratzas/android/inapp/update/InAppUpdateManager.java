// Stands in for eu.dkaratzas in-app update's InAppUpdateManager (Play store updates): the store
// answers that no update is available.
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;

public class InAppUpdateManager {
  public InAppUpdateHandler handler;

  public interface InAppUpdateHandler {
    default void onInAppUpdateStatus(InAppUpdateStatus status) {}
  }

  public static InAppUpdateManager Builder(Activity activity, int requestCode) {
    return new InAppUpdateManager();
  }

  // The update options have no effect: no update is ever offered.
  public InAppUpdateManager resumeUpdates(boolean resume) { return this; }
  public InAppUpdateManager mode(Constants.UpdateMode mode) { return this; }
  public InAppUpdateManager snackBarMessage(String message) { return this; }
  public InAppUpdateManager snackBarAction(String action) { return this; }

  public InAppUpdateManager handler(InAppUpdateHandler handler) {
    this.handler = handler;
    return this;
  }

  public void checkForAppUpdate() {
    if (handler != null) handler.onInAppUpdateStatus(new InAppUpdateStatus());
  }

  // Nothing was downloaded, so there is nothing to install.
  public void completeUpdate() {}
}
