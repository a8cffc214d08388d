package app.effects.touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.util.callback.Callback;

/**
 * Lets the user place the preview image under the shape mask: one finger drags it, two fingers
 * pinch-scale it about its centre.
 */
public class ImageTouchListener implements View.OnTouchListener {

    public final Callback callback;

    public float lastX;
    public float lastY;
    public float startDistance;
    public float startScale;
    public boolean dragReset;

    public ImageTouchListener(Callback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startDistance = distance(event, view);
                    startScale = view.getScaleX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    if (startDistance > 0) {
                        float scale = startScale * distance(event, view) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else if (dragReset) {
                    // The first move after a finger is lifted only picks up where the other one is.
                    dragReset = false;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from wherever the remaining finger is, without a jump.
                startDistance = 0;
                dragReset = true;
                break;
        }
        return true;
    }

    // The two fingers' distance on screen (the view's own coordinates are scaled with it).
    private static float distance(MotionEvent event, View view) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.hypot(dx, dy) * view.getScaleX();
    }
}
