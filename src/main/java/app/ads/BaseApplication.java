/*
 * Abstract Application base that adds nothing beyond a public no-argument constructor.
 */
package app.ads;

import android.app.Application;

public abstract class BaseApplication extends Application {
   public BaseApplication() {
   }
}
