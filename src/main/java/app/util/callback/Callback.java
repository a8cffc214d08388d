package app.util.callback;

/**
 * A callback with no methods; EmptyCallback is its one instance.
 */
public interface Callback {
}
