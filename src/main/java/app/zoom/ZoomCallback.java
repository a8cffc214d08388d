/*
 * Empty callback type; ZoomGestureListener accepts one but does not keep it.
 */
package app.zoom;

public abstract class ZoomCallback {
}
