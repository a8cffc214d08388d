/*
 * A single shared Callback that adds nothing of its own, reachable only through INSTANCE.
 */
package app.editor.listeners;

import app.util.callback.Callback;

public final class EmptyCallback implements Callback {
    public final static EmptyCallback INSTANCE;

    private EmptyCallback() {
    }

    static {
        INSTANCE = new EmptyCallback();
    }
}
