// Stands in for GPUImage's PixelBuffer (an EGL pbuffer): the host has no EGL, so the renderer draws
// through GLES20 calls that do nothing, and the bitmap read back is blank.
package stubs.gpu;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PixelBuffer.class)
public class GpuPixelBuffer {
  int width, height;
  GLSurfaceView.Renderer renderer;

  @Implementation
  protected void __constructor__(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Implementation
  protected void setRenderer(GLSurfaceView.Renderer renderer) {
    this.renderer = renderer;
    renderer.onSurfaceCreated(null, null);
    renderer.onSurfaceChanged(null, width, height);
  }

  @Implementation
  protected Bitmap getBitmap() {
    renderer.onDrawFrame(null);
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
  }

  @Implementation
  protected void destroy() {}
}
