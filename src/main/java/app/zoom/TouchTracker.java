/*
 * Records where pointers went down, keyed by pointer id, and offers static geometry helpers over
 * two pointers of a MotionEvent: angle, midpoint, distance and a per-second spread rate. onTouch
 * does the bookkeeping for subclasses and never consumes an event. pointerIds keeps ids in arrival
 * order, and getPointer and getPointerId index into that order.
 */
package app.zoom;

import android.graphics.PointF;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TouchTracker implements View.OnTouchListener {
    public final List<Integer> pointerIds;
    public final SparseArray<PointF> pointers;

    public TouchTracker() {
        this.pointerIds = new ArrayList<>(40);
        this.pointers = new SparseArray<>();
    }

    /**
     * n is a position in pointerIds, not a pointer id. It throws IndexOutOfBoundsException when
     * fewer pointers are tracked.
     */
    public PointF getPointer(final int n) {
        return this.pointers.get((int)this.pointerIds.get(n));
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int actionMasked = motionEvent.getActionMasked();
        final int actionIndex = motionEvent.getActionIndex();
        switch (actionMasked) {
            // Only the first down, the last up and a cancel are handled. Extra-pointer down
            // and up events fall to default, so only the first pointer is ever recorded.
            case MotionEvent.ACTION_DOWN: {
                // Positions are stored only at down; later moves do not update them.
                final Integer value = motionEvent.getPointerId(actionIndex);
                this.pointers.put((int)value, new PointF(motionEvent.getX(actionIndex), motionEvent.getY(actionIndex)));
                this.pointerIds.add(value);
                return false;
            }
            case MotionEvent.ACTION_UP: {
                final Integer value2 = motionEvent.getPointerId(actionIndex);
                // The Object cast makes List.remove remove by value; without it the id would be
                // taken as a list index.
                this.pointerIds.remove((Object)value2);
                this.pointers.remove((int)value2);
                return false;
            }
            case MotionEvent.ACTION_CANCEL: {
                this.pointerIds.clear();
                this.pointers.clear();
                return false;
            }
            default: {
                return false;
            }
        }
    }

    public int getPointerId(final int n) {
        return this.pointerIds.get(n);
    }

    /**
     * Returns atan(dx/dy) in degrees, adding 180 when the sign of dy disagrees with b. For
     * example, dx 1, dy 1 and b false give 45 + 180 = 225. A dy of 0 gives plus or minus 90 with
     * nothing added, and if both differences are 0 the result is NaN.
     */
    public static float getAngle(final MotionEvent motionEvent, final int n, final int n2, final boolean b) {
        final int pointerIndex = motionEvent.findPointerIndex(n);
        final int pointerIndex2 = motionEvent.findPointerIndex(n2);
        final float n3 = motionEvent.getX(pointerIndex) - motionEvent.getX(pointerIndex2);
        final float n4 = motionEvent.getY(pointerIndex) - motionEvent.getY(pointerIndex2);
        double n5 = Math.atan(n3 / n4);
        if ((n4 < 0.0f && b) || (n4 > 0.0f && !b)) {
            n5 += Math.PI;
        }
        return (float)Math.toDegrees(n5);
    }

    /**
     * Writes into the given point instead of allocating a new one.
     */
    public static void midpoint(final PointF pointF, final MotionEvent motionEvent, final int n, final int n2) {
        final int pointerIndex = motionEvent.findPointerIndex(n);
        final int pointerIndex2 = motionEvent.findPointerIndex(n2);
        pointF.set((motionEvent.getX(pointerIndex) + motionEvent.getX(pointerIndex2)) / 2.0f, (motionEvent.getY(pointerIndex) + motionEvent.getY(pointerIndex2)) / 2.0f);
    }

    /**
     * Walks the history from newest to oldest, multiplying each step's distance ratio so the
     * product becomes the current distance over the oldest distance used. It stops after the first
     * sample that is at least n3 ms old. The product is then raised to 1000 / n3, giving
     * per-second growth that assumes an n3 ms window. A spread from 100 to 110 px with n3 of 100
     * gives 1.1^10, about 2.59. With no history the result is 1.
     */
    public static float getSpreadRate(final MotionEvent motionEvent, final int n, final int n2, final long n3) {
        final int pointerIndex = motionEvent.findPointerIndex(n);
        final int pointerIndex2 = motionEvent.findPointerIndex(n2);
        long eventTime = motionEvent.getEventTime();
        float distance = getDistance(motionEvent, pointerIndex, pointerIndex2);
        final int historySize = motionEvent.getHistorySize();
        float n4 = 1.0f;
        long n5 = 0L;
        int i = 0;
        float n7 = 0.0f;
        while (i < historySize) {
            if (n5 >= n3) {
                break;
            }
            final int n6 = historySize - 1 - i;
            final float n8 = motionEvent.getHistoricalX(pointerIndex, n6) - motionEvent.getHistoricalX(pointerIndex2, n6);
            final float n9 = motionEvent.getHistoricalY(pointerIndex, n6) - motionEvent.getHistoricalY(pointerIndex2, n6);
            n7 = (float)Math.sqrt(n9 * n9 + n8 * n8);
            n4 *= distance / n7;
            n5 = eventTime - motionEvent.getHistoricalEventTime(n6);
            ++i;
            distance = n7;
        }
        return (float)Math.pow(Math.pow(n4, 1.0 / n3), 1000.0);
    }

    /**
     * Unlike the helpers above, n and n2 here are pointer indices, not ids.
     */
    public static float getDistance(final MotionEvent motionEvent, final int n, final int n2) {
        final float n3 = motionEvent.getX(n) - motionEvent.getX(n2);
        final float n4 = motionEvent.getY(n) - motionEvent.getY(n2);
        return (float)Math.sqrt(n3 * n3 + n4 * n4);
    }
}
