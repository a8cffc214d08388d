package app.zoom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.zoom.anim.ZoomPivot;

/**
 * Touch handler of a pager image: one finger drags, two fingers pinch-zoom about their midpoint,
 * a double tap zooms in or back to fit, a fling glides (ZoomGestureListener). The image is shown
 * through a matrix held between the fit scale and 4 and kept within its edges (BoundedMatrixZoom).
 */
public class ZoomController extends TouchTracker {
    public final BoundedMatrixZoom matrixZoom = new BoundedMatrixZoom();
    public final GestureDetector gestureDetector;
    // 0: no finger, 1: one finger drags, 2: two fingers pinch.
    public int touchState;
    // A double tap multiplies the scale by doubleTapScale, or returns to fit once the scale is past
    // maxZoomRatio × fit: so it toggles between fit and twice fit.
    public float doubleTapScale = 2.0f;
    public float maxZoomRatio = 1.5f;
    public long duration = 300L;
    public long flingDuration = 300L;
    public float flingFriction = 0.5f;
    public ValueAnimator zoomAnimator;
    public ValueAnimator flingAnimator;
    public float lastSpread;
    public final PointF midpoint = new PointF();

    public ZoomController(final Activity activity) {
        this.gestureDetector = new GestureDetector(activity, new ZoomGestureListener(this, null));
    }

    public boolean isAnimating() {
        return (this.zoomAnimator != null && this.zoomAnimator.isRunning())
                || (this.flingAnimator != null && this.flingAnimator.isRunning());
    }

    public void zoomTo(final float from, final float to, final long duration, final ZoomPivot pivot,
                       final Animator.AnimatorListener listener) {
        this.zoomAnimator = ValueAnimator.ofFloat(from, to);
        this.zoomAnimator.setDuration(duration);
        this.zoomAnimator.addUpdateListener(pivot);
        if (listener != null) {
            this.zoomAnimator.addListener(listener);
        }
        this.zoomAnimator.start();
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        final ImageView imageView = (ImageView) view;
        if (imageView.getDrawable() == null) {
            return false;
        }
        if (this.matrixZoom.imageView != imageView) {
            // First touch: the image is shown fitted and centred through a matrix from now on.
            this.matrixZoom.imageView = imageView;
            this.matrixZoom.matrix = new Matrix();
            final float fit = this.matrixZoom.getMinScale();
            this.matrixZoom.matrix.setScale(fit, fit);
            this.matrixZoom.clampMatrix();
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            imageView.setImageMatrix(this.matrixZoom.matrix);
        }
        // Before the state changes below: a fling is told at ACTION_UP and needs touchState 1.
        this.gestureDetector.onTouchEvent(event);
        super.onTouch(view, event);
        final int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.touchState = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // TouchTracker records only the first finger; the second is recorded here.
                if (this.pointerIds.size() == 1) {
                    final int id = event.getPointerId(index);
                    this.pointers.put(id, new PointF(event.getX(index), event.getY(index)));
                    this.pointerIds.add(id);
                    this.touchState = 2;
                    this.lastSpread = this.spread(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                final Integer id = event.getPointerId(index);
                if (this.pointerIds.remove(id)) {
                    this.pointers.remove(id);
                    this.touchState = 1;
                    // The finger left goes on dragging from where it is now.
                    final int left = event.findPointerIndex(this.getPointerId(0));
                    this.getPointer(0).set(event.getX(left), event.getY(left));
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (this.touchState == 2) {
                    final float spread = this.spread(event);
                    final float step = this.matrixZoom.getAxisStep(Matrix.MSCALE_X, spread / this.lastSpread);
                    midpoint(this.midpoint, event, this.getPointerId(0), this.getPointerId(1));
                    this.matrixZoom.matrix.postScale(step, step, this.midpoint.x, this.midpoint.y);
                    this.lastSpread = spread;
                } else if (this.touchState == 1 && !this.pointerIds.isEmpty()) {
                    // The tracked position is the last one seen, not the down position.
                    final PointF last = this.getPointer(0);
                    final int i = event.findPointerIndex(this.getPointerId(0));
                    this.matrixZoom.matrix.postTranslate(event.getX(i) - last.x, event.getY(i) - last.y);
                    last.set(event.getX(i), event.getY(i));
                }
                this.matrixZoom.clampMatrix();
                imageView.setImageMatrix(this.matrixZoom.matrix);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.touchState = 0;
                break;
        }
        // While zoomed in or pinching, the pager must not take the drag for a page swipe.
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(this.touchState == 2
                    || this.matrixZoom.getMatrixValues()[Matrix.MSCALE_X] > this.matrixZoom.getMinScale() * 1.01f);
        }
        return true;
    }

    public float spread(final MotionEvent event) {
        return getDistance(event, event.findPointerIndex(this.getPointerId(0)), event.findPointerIndex(this.getPointerId(1)));
    }
}
