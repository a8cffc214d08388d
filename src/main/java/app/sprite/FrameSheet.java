/*
 * Holds a sprite sheet split into a grid of equal frames, plus the blend paint and on-screen
 * particle size used to draw them. Callers set the public fields, at least assetPath and any
 * non-default rows, columns, alpha or ratio, and then call loadFrames. loadFrames rebuilds every
 * derived field from those settings, and calling it again releases the previous bitmaps first.
 */
package app.sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class FrameSheet {
    public String assetPath;
    public Paint paint;
    public Bitmap[] frames;
    public float ratio;
    public float particleSize;
    public int rows;
    public int columns;
    public Bitmap frameBitmap;
    public float frameWidth;
    public int screenWidth;
    public int alpha;
    public boolean visible;

    /**
     * The defaults are a single frame, alpha 120 of 255, and a particle size of 15% of the screen width.
     */
    public FrameSheet() {
        this.alpha = 120;
        this.columns = 1;
        this.visible = false;
        this.rows = 1;
        this.ratio = 0.15f;
    }

    /**
     * Frames are cut row by row, so index = row * columns + column. A 1024x512 sheet with 4
     * columns and 2 rows gives 256x256 frames, and frame 5 is row 1, column 1. rows and columns
     * must be above zero for the array size and the tile division.
     */
    public void loadFrames(final Context context) {
        Bitmap decodeStream = null;
        if (this.frames != null) {
            for (final Bitmap bitmap : this.frames) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        this.frames = null;
        if (this.frameBitmap != null && !this.frameBitmap.isRecycled()) {
            this.frameBitmap.recycle();
            this.frameBitmap = null;
        }
        (this.paint = new Paint()).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        if (this.alpha != 0) {
            this.paint.setAlpha(this.alpha);
        }
        this.frames = new Bitmap[this.rows * this.columns];

        try {
            final InputStream open = context.getResources().getAssets().open(this.assetPath);
            decodeStream = BitmapFactory.decodeStream(open);
            try {
                open.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // If the asset could not be opened or decoded, frames stays an array of nulls, and
        // screenWidth, particleSize and frameWidth keep their earlier values.
        if (decodeStream != null && !decodeStream.isRecycled()) {
            final int n = decodeStream.getWidth() / this.columns;
            final int n2 = decodeStream.getHeight() / this.rows;
            // frameBitmap is a blank bitmap the size of one frame; nothing here draws into it.
            this.frameBitmap = Bitmap.createBitmap(n, n2, Bitmap.Config.ARGB_8888);
            int n3 = 0;
            for (int i = 0; i < this.rows; ++i) {
                for (int j = 0; j < this.columns; ++j) {
                    this.frames[n3++] = Bitmap.createBitmap(decodeStream, j * n, i * n2, n, n2);
                }
            }
            this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // On a 1080 px wide screen with the default ratio, particles are 1080 * 0.15 = 162 px.
            this.particleSize = this.screenWidth * this.ratio;
            this.frameWidth = n;
            return;
        }
        Log.e("bitmap", "null");
    }
}
