// Stands in for the device's GPU: ActivityManager reports OpenGL ES 2.0, so GPUImage accepts the host.
package stubs.gpu;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

@Implements(ActivityManager.class)
public class GlesDevice extends ShadowActivityManager {
  @Implementation
  protected ConfigurationInfo getDeviceConfigurationInfo() {
    ConfigurationInfo info = super.getDeviceConfigurationInfo();
    info.reqGlEsVersion = Math.max(info.reqGlEsVersion, 0x20000);
    return info;
  }
}
