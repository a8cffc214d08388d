/*
 * A dialog button handler that only cancels its dialog. Its constructor is private, so the static
 * INSTANCE is its only object.
 */
package app.editor.listeners;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Built once in the static initializer and reused by every dialog that needs a plain cancel
     * button.
     */
    public final static CancelClickListener INSTANCE;

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.cancel();
    }

    private CancelClickListener() {
        super();
    }

    static {
        INSTANCE = new CancelClickListener();
    }

}
