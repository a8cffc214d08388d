/*
 * Applies the editor's chosen filter to the image at the maker's imagePath and shows the result in
 * mainImage. onPreExecute shows a progress dialog on the UI thread. doInBackground turns the
 * filter's name into a case and sets the matching GPUImage filter on maker.imageProcessor. It then
 * decodes the file scaled to fit the screen, redraws it at the target size, rotates it by EXIF
 * orientation and passes it through JPEG into resultBitmap. onPostExecute renders the filter onto
 * resultBitmap, except for index 0, shows it, and then hides the adapter's loader and the dialog.
 */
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
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.ads.image.util.BitmapLoader;
import app.ads.image.util.FilterConfig;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

public class ImageProcessTask extends AsyncTask<Void, Void, Void> {
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it exists for the whole run.
     */
    public ProgressDialog progressDialog;
    /**
     * Written by doInBackground and read by onPostExecute; it stays null when decoding or
     * allocation fails.
     */
    public Bitmap resultBitmap;
    /**
     * The clicked listener, giving the adapter (owner), its maker and the filterIndex.
     */
    public final FilterClickListener holder;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The maker Activity serves as the dialog's Context, styled with ProgressDialogTheme.
        progressDialog = new ProgressDialog(holder.owner.maker, R.style.ProgressDialogTheme);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
    }

    @Override
    public Void doInBackground(final Void... params) {
        Log.e("FilterTask", "doInBackground");
        final EditerMaker maker = holder.owner.maker;
        // filterIndex must be a valid index into filterNames. The name, not the index, decides
        // which filter is set.
        final String s = maker.filterNames[holder.filterIndex];
        // map the filter name to its index
        int filterCase = -1;
        // The hash only narrows the case and equals confirms the name, so an unknown name or a
        // colliding hash leaves filterCase at -1.
        switch (s.hashCode()) {
            default: {
                filterCase = -1;
                break;
            }
            case 1443687921: {
                if (s.equals("Original")) {
                    filterCase = 0;
                    break;
                }
                break;
            }
            case 79772118: {
                if (s.equals("Sepia")) {
                    filterCase = 7;
                    break;
                }
                break;
            }
            case 72920: {
                if (s.equals("Hue")) {
                    filterCase = 5;
                    break;
                }
                break;
            }
            case 68567943: {
                if (s.equals("Gamma")) {
                    filterCase = 1;
                    break;
                }
                break;
            }
            case 2073735: {
                if (s.equals("Blur")) {
                    filterCase = 2;
                    break;
                }
                break;
            }
            case 82033: {
                if (s.equals("Red")) {
                    filterCase = 8;
                    break;
                }
                break;
            }
            case 2404099: {
                if (s.equals("Mono")) {
                    filterCase = 13;
                    break;
                }
                break;
            }
            case 2242052: {
                if (s.equals("Haze")) {
                    filterCase = 17;
                    break;
                }
                break;
            }
            case 69066467: {
                if (s.equals("Green")) {
                    filterCase = 9;
                    break;
                }
                break;
            }
            case 2227843: {
                if (s.equals("Gray")) {
                    filterCase = 3;
                    break;
                }
                break;
            }
            case 2079105077: {
                if (s.equals("Emboss")) {
                    filterCase = 15;
                    break;
                }
                break;
            }
            case 1309953370: {
                if (s.equals("Vignette")) {
                    filterCase = 6;
                    break;
                }
                break;
            }
            case 2073722: {
                if (s.equals("Blue")) {
                    filterCase = 10;
                    break;
                }
                break;
            }
            case -576085517: {
                if (s.equals("Sharpen")) {
                    filterCase = 14;
                    break;
                }
                break;
            }
            case -1816807476: {
                if (s.equals("Sketch")) {
                    filterCase = 11;
                    break;
                }
                break;
            }
            case -1861361369: {
                if (s.equals("Exposure")) {
                    filterCase = 4;
                    break;
                }
                break;
            }
            case -2099835914: {
                if (s.equals("Invert")) {
                    filterCase = 12;
                    break;
                }
                break;
            }
            case -2013227622: {
                if (s.equals("Lookup")) {
                    filterCase = 16;
                    break;
                }
                break;
            }
        }
        // Index 0 ("Original") and -1 leave imageProcessor unchanged. Every other case sets the
        // new filter on imageProcessor.
        switch (filterCase) {
            case 17: {
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageHazeFilter());
                break;
            }
            case 16: {
                final GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                // The lookup table is decoded from the bundled drawable each time this case runs.
                lookupFilter.setBitmap(BitmapFactory.decodeResource(maker.getResources(), R.drawable.lookup_table));
                this.holder.owner.maker.imageProcessor.setFilter(lookupFilter);
                break;
            }
            case 15: {
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageEmbossFilter());
                break;
            }
            case 14: {
                final GPUImageSharpenFilter sharpen = new GPUImageSharpenFilter();
                // Sharpness is fixed at 2.0 rather than taken from FilterConfig.
                sharpen.setSharpness(2.0f);
                maker.imageProcessor.setFilter(sharpen);
                break;
            }
            case 13: {
                // Full intensity (1.0) toward the given RGBA colour array.
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f}));
                break;
            }
            case 12: {
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageColorInvertFilter());
                break;
            }
            case 11: {
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageSketchFilter());
                break;
            }
            // Blue, Green and Red share GPUImageRGBFilter and differ only in which argument is raised to
            // 1.2: the third, second or first.
            case 10: {
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageRGBFilter(1.0f, 1.0f, 1.2f));
                break;
            }
            case 9: {
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageRGBFilter(1.0f, 1.2f, 1.0f));
                break;
            }
            case 8: {
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageRGBFilter(1.2f, 1.0f, 1.0f));
                break;
            }
            case 7: {
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageSepiaToneFilter());
                break;
            }
            case 6: {
                // The centre is (intensity / 4, intensity / 4), so an intensity of 2.0 puts it at
                // (0.5, 0.5). The shading starts at 0.1 and ends at 0.7 from the centre.
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageVignetteFilter(new PointF(FilterConfig.intensity / 4.0f, FilterConfig.intensity / 4.0f), new float[]{0.3f, 0.0f, 0.0f}, 0.1f, 0.7f));
                break;
            }
            case 5: {
                // The hue angle is intensity times 10; an intensity of 2.0 gives 20.
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageHueFilter(FilterConfig.intensity * 10.0f));
                break;
            }
            case 4: {
                // Exposure is intensity divided by 4; an intensity of 2.0 gives 0.5.
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageExposureFilter(FilterConfig.intensity / 4.0f));
                break;
            }
            case 3: {
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageGrayscaleFilter());
                break;
            }
            case 2: {
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageGaussianBlurFilter());
                break;
            }
            case 1: {
                // Gamma uses FilterConfig.intensity directly, unscaled.
                this.holder.owner.maker.imageProcessor.setFilter(new GPUImageGammaFilter(FilterConfig.intensity));
                break;
            }
        }
        if (BitmapLoader.instance == null) {
            // Creates the shared BitmapLoader the first time any task runs.
            BitmapLoader.instance = new BitmapLoader();
        }
        // decode the image scaled down to fit the screen
        final String imagePath = this.holder.owner.maker.imagePath;
        // The size comes from the system display metrics, not from the Activity's window.
        final float screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        final float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight, and bitmap
        // stays null until the second decode.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        final float width = outWidth;
        final float height = outHeight;
        final float imageRatio = width / height;
        final float screenRatio = screenWidth / screenHeight;
        int targetHeight;
        int targetWidth;
        // An image that fits the screen keeps its size. Otherwise the target fits it inside the
        // screen with its ratio kept. For example, on a 1080x1920 screen (ratio 0.5625), a
        // 3000x4000 image (0.75) takes the else branch and gives 1080x1440. A 1000x4000 image
        // (0.25) takes the branch below it and gives 480x1920.
        if (!(height > screenHeight) && !(width > screenWidth)) {
            targetHeight = outHeight;
            targetWidth = outWidth;
        } else if (imageRatio < screenRatio) {
            targetWidth = (int) (screenHeight / height * width);
            targetHeight = (int) screenHeight;
        } else {
            // When the two ratios are equal, the height is simply the screen height.
            targetHeight = (int) (imageRatio > screenRatio ? screenWidth / width * height : screenHeight);
            targetWidth = (int) screenWidth;
        }
        int sampleSize;
        if (outHeight <= targetHeight && outWidth <= targetWidth) {
            sampleSize = 1;
        } else {
            // The smaller of the two rounded ratios is kept, so the decode is never smaller than
            // the target on either side. For 3000x4000 scaled to 1080x1440, both ratios round 2.78
            // to 3.
            sampleSize = Math.round(height / targetHeight);
            final int widthRatio = Math.round(width / targetWidth);
            if (sampleSize >= widthRatio) {
                sampleSize = widthRatio;
            }
        }
        // Raises the sample size until the decoded pixel count is at most twice the target's. For
        // 3000x4000 at size 3, about 1.33 million pixels is under 2 x 1080 x 1440, so 3 is kept.
        while ((float) (outWidth * outHeight) / (sampleSize * sampleSize) > targetWidth * targetHeight * 2) {
            sampleSize++;
        }
        // The decoder may round a sample size down to a power of two, so the decoded bitmap can be
        // larger than this division suggests.
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // A 16 KB scratch buffer for the decoder.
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
        // Out of memory above leaves nothing to draw: resultBitmap stays null, and onPostExecute
        // only closes the dialogs.
        if (bitmap == null || scaledBitmap == null) {
            return null;
        }
        final float targetWidthF = targetWidth;
        // After the full decode, outWidth and outHeight hold the decoded bitmap's size. These
        // ratios therefore stretch it to exactly targetWidth by targetHeight.
        final float ratioX = targetWidthF / options.outWidth;
        final float targetHeightF = targetHeight;
        final float ratioY = targetHeightF / options.outHeight;
        final float middleX = targetWidthF / 2.0f;
        final float middleY = targetHeightF / 2.0f;
        final Matrix scaleMatrix = new Matrix();
        // Scaling about the centre, together with drawing the bitmap centred, makes it cover
        // scaledBitmap edge to edge.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        final Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // FILTER_BITMAP_FLAG smooths the pixels while the bitmap is scaled.
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2.0f, middleY - bitmap.getHeight() / 2.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
        // apply the EXIF orientation
        try {
            // A missing tag reads as UNDEFINED. That, and any value but the three rotations, leaves
            // the matrix at identity, but the copy is still made.
            final int orientation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            final Matrix rotateMatrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotateMatrix.postRotate(90.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotateMatrix.postRotate(180.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotateMatrix.postRotate(270.0f);
            }
            // For a 90 or 270 degree rotation, the copy's width and height swap.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotateMatrix, true);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The JPEG round trip at quality 85 puts compression loss into resultBitmap before any
        // filter runs.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
        final byte[] bytes = stream.toByteArray();
        this.resultBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return null;
    }

    @Override
    public void onPostExecute(final Void void1) {
        super.onPostExecute(void1);
        // Index 0 shows the scaled bitmap without a filter. Any other index renders through
        // imageProcessor. If the name matched no case, imageProcessor still holds whatever filter
        // it had before.
        if (this.holder.filterIndex == 0) {
            if (this.resultBitmap != null) {
                this.holder.owner.maker.mainImage.setImageBitmap(this.resultBitmap);
            }
        } else if (this.resultBitmap != null) {
            final EditerMaker maker = this.holder.owner.maker;
            final ImageView imageView = maker.mainImage;
            // render the selected filter offscreen into a bitmap
            Bitmap bitmap = maker.imageProcessor.getBitmapWithFilterApplied(this.resultBitmap, false);
            imageView.setImageBitmap(bitmap);
        }
        // The loader is hidden and the dialog dismissed even when resultBitmap is null.
        this.holder.owner.loader.hide();
        Log.e("FilterTask", "onPostExecute");
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public ImageProcessTask(final FilterClickListener holder) {
        super();
        this.holder = holder;
    }
}
