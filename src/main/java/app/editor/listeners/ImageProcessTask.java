package app.editor.listeners;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import app.ads.image.util.BitmapLoader;
import app.ads.image.util.FilterConfig;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

import p.a.a.a.a.a0;
import p.a.a.a.a.b0;
import p.a.a.a.a.c;
import p.a.a.a.a.c0;
import p.a.a.a.a.d;
import p.a.a.a.a.e;
import p.a.a.a.a.f;
import p.a.a.a.a.f0;
import p.a.a.a.a.g0;
import p.a.a.a.a.h0;
import p.a.a.a.a.l_2;
import p.a.a.a.a.n_2;
import p.a.a.a.a.o_2;
import p.a.a.a.a.p_2;
import p.a.a.a.a.q_2;
import p.a.a.a.a.r_2;
import p.a.a.a.a.s_2;
import p.a.a.a.a.t_2;
import p.a.a.a.a.u_2;
import p.a.a.a.a.w;
import p.a.a.a.a.x;
import p.a.a.a.a.y;
import p.a.a.a.a.z;

/**
 * Applies the filter chosen by holder. The background step picks the filter and decodes a
 * screen-sized bitmap; the UI thread then renders it offscreen and shows the result.
 */
public class ImageProcessTask extends AsyncTask<Void, Void, Void> {
    public ProgressDialog progressDialog;
    public Bitmap resultBitmap;
    public final FilterClickListener holder;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The dialog is shown on the UI thread before the background work starts and is dismissed
        // in onPostExecute.
        progressDialog = new ProgressDialog(holder.owner.maker, 2131951849);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
    }

    @Override
    public Void doInBackground(final Void... params) {
        Log.e("FilterTask", "doInBackground");
        final EditerMaker maker = holder.owner.maker;
        // filterIndex must be a valid index into filterNames.
        final String s = maker.filterNames[holder.filterIndex];
        // map the filter name to its index
        int i = -1;
        // The hash only narrows the case and equals confirms the name, so an unknown name or a
        // colliding hash leaves i at -1.
        switch (s.hashCode()) {
            default: {
                i = -1;
                break;
            }
            case 1443687921: {
                if (s.equals("Original")) {
                    i = 0;
                    break;
                }
                break;
            }
            case 79772118: {
                if (s.equals("Sepia")) {
                    i = 7;
                    break;
                }
                break;
            }
            case 72920: {
                if (s.equals("Hue")) {
                    i = 5;
                    break;
                }
                break;
            }
            case 68567943: {
                if (s.equals("Gamma")) {
                    i = 1;
                    break;
                }
                break;
            }
            case 2073735: {
                if (s.equals("Blur")) {
                    i = 2;
                    break;
                }
                break;
            }
            case 82033: {
                if (s.equals("Red")) {
                    i = 8;
                    break;
                }
                break;
            }
            case 2404099: {
                if (s.equals("Mono")) {
                    i = 13;
                    break;
                }
                break;
            }
            case 2242052: {
                if (s.equals("Haze")) {
                    i = 17;
                    break;
                }
                break;
            }
            case 69066467: {
                if (s.equals("Green")) {
                    i = 9;
                    break;
                }
                break;
            }
            case 2227843: {
                if (s.equals("Gray")) {
                    i = 3;
                    break;
                }
                break;
            }
            case 2079105077: {
                if (s.equals("Emboss")) {
                    i = 15;
                    break;
                }
                break;
            }
            case 1309953370: {
                if (s.equals("Vignette")) {
                    i = 6;
                    break;
                }
                break;
            }
            case 2073722: {
                if (s.equals("Blue")) {
                    i = 10;
                    break;
                }
                break;
            }
            case -576085517: {
                if (s.equals("Sharpen")) {
                    i = 14;
                    break;
                }
                break;
            }
            case -1816807476: {
                if (s.equals("Sketch")) {
                    i = 11;
                    break;
                }
                break;
            }
            case -1861361369: {
                if (s.equals("Exposure")) {
                    i = 4;
                    break;
                }
                break;
            }
            case -2099835914: {
                if (s.equals("Invert")) {
                    i = 12;
                    break;
                }
                break;
            }
            case -2013227622: {
                if (s.equals("Lookup")) {
                    i = 16;
                    break;
                }
                break;
            }
        }
        // Index 0 ("Original") and -1 leave gpuState unchanged. Every other case stores the new
        // filter in gpuState.b and then passes it to gpuState.a.
        switch (i) {
            case 17: {
                this.holder.owner.maker.gpuState.b = new q_2();
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 16: {
                final s_2 lookupFilter = new s_2();
                // The lookup image is decoded from resources again on every run.
                lookupFilter.l(BitmapFactory.decodeResource(maker.getResources(), 2131231113));
                this.holder.owner.maker.gpuState.b = lookupFilter;
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 15: {
                this.holder.owner.maker.gpuState.b = new e();
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 14: {
                final b0 sharpen = new b0();
                sharpen.l = 2.0f;
                sharpen.k(sharpen.k, 2.0f);
                maker.gpuState.b = sharpen;
                maker.gpuState.a.d(new w(maker.gpuState.a, maker.gpuState.b));
                break;
            }
            case 13: {
                this.holder.owner.maker.gpuState.b = new t_2(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 12: {
                this.holder.owner.maker.gpuState.b = new d();
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 11: {
                this.holder.owner.maker.gpuState.b = new c0();
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            // Blue, Green and Red share u_2 and differ only in which argument is raised to 1.2:
            // the third, second or first.
            case 10: {
                this.holder.owner.maker.gpuState.b = new u_2(1.0f, 1.0f, 1.2f);
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 9: {
                this.holder.owner.maker.gpuState.b = new u_2(1.0f, 1.2f, 1.0f);
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 8: {
                this.holder.owner.maker.gpuState.b = new u_2(1.2f, 1.0f, 1.0f);
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 7: {
                this.holder.owner.maker.gpuState.b = new a0();
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 6: {
                // Both point coordinates follow intensity / 4, so intensity 2 gives (0.5, 0.5).
                this.holder.owner.maker.gpuState.b = new f0(new PointF(FilterConfig.intensity / 4.0f, FilterConfig.intensity / 4.0f), new float[]{0.3f, 0.0f, 0.0f}, 0.1f, 0.7f);
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 5: {
                // Hue takes intensity × 10, so intensity 2 gives 20.
                this.holder.owner.maker.gpuState.b = new r_2(FilterConfig.intensity * 10.0f);
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 4: {
                // Exposure uses intensity / 4, the same scale as the vignette point.
                this.holder.owner.maker.gpuState.b = new f(FilterConfig.intensity / 4.0f);
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 3: {
                this.holder.owner.maker.gpuState.b = new p_2();
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 2: {
                this.holder.owner.maker.gpuState.b = new o_2();
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
            case 1: {
                this.holder.owner.maker.gpuState.b = new n_2(FilterConfig.intensity);
                this.holder.owner.maker.gpuState.a.d(new w(this.holder.owner.maker.gpuState.a, this.holder.owner.maker.gpuState.b));
                break;
            }
        }
        if (BitmapLoader.instance == null) {
            BitmapLoader.instance = new BitmapLoader();
        }
        // decode the image scaled down to fit the screen
        final String imagePath = this.holder.owner.maker.imagePath;
        // System metrics give the full display size, not the size of this window.
        final float screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        final float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions; no pixels are decoded until the real decode
        // below.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        final float width = outWidth;
        final float height = outHeight;
        final float imageRatio = width / height;
        final float screenRatio = screenWidth / screenHeight;
        int targetHeight;
        int targetWidth;
        // An image that fits on screen keeps its size. Otherwise the side that overflows more is
        // fitted and the other is scaled to keep the aspect ratio. Example: a 4000×3000 image on a
        // 1080×1920 screen has ratio 1.33 > 0.56, so it becomes 1080×810.
        if (!(height > screenHeight) && !(width > screenWidth)) {
            targetHeight = outHeight;
            targetWidth = outWidth;
        } else if (imageRatio < screenRatio) {
            targetWidth = (int) (screenHeight / height * width);
            targetHeight = (int) screenHeight;
        } else {
            // When the image is larger than the screen and the ratios are equal, this branch takes
            // the screen height.
            targetHeight = (int) (imageRatio > screenRatio ? screenWidth / width * height : screenHeight);
            targetWidth = (int) screenWidth;
        }
        int sampleSize;
        if (outHeight <= targetHeight && outWidth <= targetWidth) {
            sampleSize = 1;
        } else {
            // The smaller of the two rounded ratios wins. For 4000×3000 into 1080×810, both ratios
            // are 3.70 and round to 4.
            sampleSize = Math.round(height / targetHeight);
            final int widthRatio = Math.round(width / targetWidth);
            if (sampleSize >= widthRatio) {
                sampleSize = widthRatio;
            }
        }
        // Raises the sample size until the decoded pixel count is at most twice the target's. Here
        // 12,000,000 / 16 = 750,000 is under 1,749,600, so 4 stays.
        while ((float) (outWidth * outHeight) / (sampleSize * sampleSize) > targetWidth * targetHeight * 2) {
            sampleSize++;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[16384];
        try {
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
        Bitmap scaledBitmap;
        try {
            scaledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            scaledBitmap = null;
        }
        final float targetWidthF = targetWidth;
        // After the full decode, outWidth and outHeight hold the sampled size, so these ratios
        // stretch the decoded 1000×750 bitmap by 1.08 to 1080×810.
        final float ratioX = targetWidthF / options.outWidth;
        final float targetHeightF = targetHeight;
        final float ratioY = targetHeightF / options.outHeight;
        final float middleX = targetWidthF / 2.0f;
        final float middleY = targetHeightF / 2.0f;
        final Matrix scaleMatrix = new Matrix();
        // Scaling about the centre, together with drawing the bitmap centred below, makes it fill
        // the target exactly.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        final Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2.0f, middleY - bitmap.getHeight() / 2.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
        // apply the EXIF orientation
        try {
            // A missing tag reads as 0. That, and any value other than the three rotations, leaves
            // the matrix at identity, but the copy is still made.
            final int orientation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            final Matrix rotateMatrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotateMatrix.postRotate(90.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotateMatrix.postRotate(180.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotateMatrix.postRotate(270.0f);
            }
            // Rotation runs after scaling, so 90 and 270 swap the final width and height.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotateMatrix, true);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The result is a quality-85 JPEG re-encode of the rotated bitmap, not the bitmap itself.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
        final byte[] bytes = stream.toByteArray();
        this.resultBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return null;
    }

    @Override
    public void onPostExecute(final Void void1) {
        super.onPostExecute(void1);
        // Index 0 shows the decoded bitmap without an offscreen filter pass.
        if (this.holder.filterIndex == 0) {
            if (this.resultBitmap != null) {
                this.holder.owner.maker.imageView.setImageBitmap(this.resultBitmap);
            }
        } else if (this.resultBitmap != null) {
            final EditerMaker maker = this.holder.owner.maker;
            final ImageView imageView = maker.imageView;
            final c gpuState = maker.gpuState;
            // render the selected filter offscreen into a bitmap
            final z gpuImage = new z(gpuState.b);
            final z currentRenderer = gpuState.a;
            gpuImage.n = currentRenderer.n;
            gpuImage.o = currentRenderer.o;
            gpuImage.m = h0.NORMAL;
            gpuImage.b();
            gpuImage.p_3 = p.a.a.a.a.a.CENTER_CROP;
            final g0 pixelBuffer = new g0(this.resultBitmap.getWidth(), this.resultBitmap.getHeight());
            pixelBuffer.a = gpuImage;
            // The surface calls run only when the current thread's name matches pixelBuffer.l;
            // otherwise only a log line is written.
            if (!Thread.currentThread().getName().equals(pixelBuffer.l)) {
                Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
            } else {
                pixelBuffer.a.onSurfaceCreated(pixelBuffer.k, pixelBuffer.h);
                pixelBuffer.a.onSurfaceChanged(pixelBuffer.k, pixelBuffer.b, pixelBuffer.c);
            }
            gpuImage.d(new y(gpuImage, this.resultBitmap, false));
            final GLSurfaceView.Renderer renderer = pixelBuffer.a;
            Bitmap bitmap = null;
            if (renderer == null) {
                Log.e("PixelBuffer", "getBitmap: Renderer was not set.");
            } else if (Thread.currentThread().getName().equals(pixelBuffer.l)) {
                pixelBuffer.a.onDrawFrame(pixelBuffer.k);
                pixelBuffer.a.onDrawFrame(pixelBuffer.k);
                // One int per RGBA pixel, b wide and c high.
                final int size = pixelBuffer.b * pixelBuffer.c;
                final int[] flipped = new int[size];
                final IntBuffer buffer = IntBuffer.allocate(size);
                pixelBuffer.k.glReadPixels(0, 0, pixelBuffer.b, pixelBuffer.c, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
                final int[] pixels = buffer.array();
                // GL rows start at the bottom, so flip them vertically
                for (int row = 0; row < pixelBuffer.c; row++) {
                    for (int col = 0; col < pixelBuffer.b; col++) {
                        // Row r moves to row c − r − 1. With c = 3, row 0 becomes row 2 and row 1
                        // stays.
                        flipped[(pixelBuffer.c - row - 1) * pixelBuffer.b + col] = pixels[pixelBuffer.b * row + col];
                    }
                }
                pixelBuffer.d = Bitmap.createBitmap(pixelBuffer.b, pixelBuffer.c, Bitmap.Config.ARGB_8888);
                pixelBuffer.d.copyPixelsFromBuffer(IntBuffer.wrap(flipped));
                bitmap = pixelBuffer.d;
            } else {
                Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
            }
            gpuState.b.a();
            gpuImage.d(new x(gpuImage));
            pixelBuffer.a.onDrawFrame(pixelBuffer.k);
            pixelBuffer.a.onDrawFrame(pixelBuffer.k);
            // release the offscreen EGL context
            final EGL10 egl = pixelBuffer.e;
            final EGLDisplay display = pixelBuffer.f;
            final EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
            // The context is unbound first so that the surface and context below are destroyed at
            // once rather than left pending. The display is terminated last.
            egl.eglMakeCurrent(display, noSurface, noSurface, EGL10.EGL_NO_CONTEXT);
            pixelBuffer.e.eglDestroySurface(pixelBuffer.f, pixelBuffer.j);
            pixelBuffer.e.eglDestroyContext(pixelBuffer.f, pixelBuffer.i);
            pixelBuffer.e.eglTerminate(pixelBuffer.f);
            final z stateRenderer = gpuState.a;
            final l_2 filter = gpuState.b;
            // gpuState.a gets the filter from gpuState.b again, as in doInBackground.
            stateRenderer.d(new w(stateRenderer, filter));
            imageView.setImageBitmap(bitmap);
        }
        // Runs for every index, including when resultBitmap is null.
        this.holder.owner.loader.hide();
        Log.e("FilterTask", "onPostExecute");
        // Guarded so that a dialog already closed is not dismissed again.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public ImageProcessTask(final FilterClickListener holder) {
        super();
        this.holder = holder;
    }
}
