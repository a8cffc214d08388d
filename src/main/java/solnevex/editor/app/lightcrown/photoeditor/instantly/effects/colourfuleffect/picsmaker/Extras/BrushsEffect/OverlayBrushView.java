package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras.BrushsEffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import app.sprite.FrameSheet;
import app.sprite.Particle;

/**
 * Transparent layer over the photo. While a brush is picked and the brush is not disabled, a
 * finger drags sprite particles onto brushBitmap. Particles keep view coordinates; drawPoint maps
 * them onto the bitmap with the bitmap-to-view ratios.
 */
public class OverlayBrushView extends ImageView {
    public static boolean brushDisabled;
    public static boolean isBrushLoading;

    public Bitmap brushBitmap;
    public FrameSheet currentBrush;
    // One list of particles per stroke, and the brush each stroke was drawn with, in the same order.
    public final Stack<List<Particle>> strokes = new Stack<>();
    public final List<FrameSheet> usedBrushes = new ArrayList<>();
    public float lastX;
    public float lastY;

    public OverlayBrushView(final Context context) {
        super(context);
    }

    public OverlayBrushView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Picks the brush (loading its frames the first time) and turns the brush on.
     */
    public void setBrushResFoundMap(final FrameSheet frameSheet) {
        this.currentBrush = frameSheet;
        if (frameSheet == null) {
            return;
        }
        if (frameSheet.frames == null) {
            frameSheet.loadFrames(this.getContext());
        }
        brushDisabled = false;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.brushBitmap == null && w > 0 && h > 0) {
            this.brushBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.setImageBitmap(this.brushBitmap);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (brushDisabled || isBrushLoading || this.currentBrush == null || this.brushBitmap == null) {
            return false;
        }
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.strokes.push(new ArrayList<Particle>());
                this.usedBrushes.add(this.currentBrush);
                this.addParticle(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A new particle every quarter of a particle's size along the finger.
                if (!this.strokes.isEmpty()
                        && Math.hypot(x - this.lastX, y - this.lastY) >= this.currentBrush.particleSize / 4.0f) {
                    this.addParticle(x, y);
                }
                break;
        }
        return true;
    }

    public void addParticle(final float x, final float y) {
        final Particle particle = new Particle(x, y, this.currentBrush);
        this.strokes.peek().add(particle);
        this.drawPoint(new Canvas(this.brushBitmap), particle, (float) this.brushBitmap.getWidth() / this.getWidth(),
                (float) this.brushBitmap.getHeight() / this.getHeight());
        this.lastX = x;
        this.lastY = y;
        this.invalidate();
    }

    /**
     * Draws the particle's frame of the current brush, particleSize wide, centred on its position, in
     * its colour, rotation and flip. sx and sy map view coordinates onto the canvas.
     */
    public void drawPoint(final Canvas canvas, final Particle particle, final float sx, final float sy) {
        final FrameSheet brush = this.currentBrush;
        if (brush == null || brush.frames == null || brush.frames[particle.frameIndex] == null) {
            return;
        }
        final Bitmap frame = brush.frames[particle.frameIndex];
        final float scale = brush.particleSize / brush.frameWidth;
        final Matrix matrix = new Matrix();
        matrix.postTranslate(-frame.getWidth() / 2.0f, -frame.getHeight() / 2.0f);
        matrix.postScale(particle.flip == 1 ? -scale : scale, scale);
        matrix.postRotate(particle.rotation);
        matrix.postScale(sx, sy);
        matrix.postTranslate(particle.posX * sx, particle.posY * sy);
        brush.paint.setColorFilter(new PorterDuffColorFilter(particle.color, PorterDuff.Mode.MULTIPLY));
        canvas.drawBitmap(frame, matrix, brush.paint);
    }
}
