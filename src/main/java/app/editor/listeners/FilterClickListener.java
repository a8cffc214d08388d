/*
 * Ties one filter thumbnail in EditerMaker's FilterAdapter to its filterIndex. Each click starts
 * an ImageProcessTask, which reads the adapter, its maker and the index back through this
 * listener.
 */
package app.editor.listeners;

import android.view.View;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

public class FilterClickListener implements View.OnClickListener {

    public final EditerMaker.FilterAdapter owner;
    public final int filterIndex;

    public FilterClickListener(final EditerMaker.FilterAdapter owner, final int filterIndex) {
        this.owner = owner;
        this.filterIndex = filterIndex;
    }

    @Override
    public void onClick(View view) {
        // A new task is built on every click, because an AsyncTask object can be executed only
        // once.
        final ImageProcessTask imageProcessTask = new ImageProcessTask(this);
        imageProcessTask.execute(new Void[0]);
        return;
    }
}
