/*
 * Fills the editor's shared paths list with ten brush thumbnail asset URIs in the background.
 * Then, on the UI thread, it builds a BrushAdapter over that same list and sets it on the brush
 * recycler. It also gives the adapter a TaskHolder, so a picked brush can reach this loader's
 * editor.
 */
package app.editor.listeners;

import android.os.AsyncTask;

import java.util.Objects;

import app.picker.ui.BrushAdapter;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

/**
 * Fills the brush thumbnail list and binds it to the brush picker.
 */
public class BrushThumbLoader extends AsyncTask<Void, Void, Void>
{

    public final EditerMaker editor;

    public BrushThumbLoader(EditerMaker editor)
    {
        this.editor = editor;
    }

    @Override
    public void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(Void result)
    {
        super.onPostExecute(result);
        // The adapter gets the list object that doInBackground filled; requireNonNull throws right
        // away if the editor is null.
        BrushAdapter adapter = new BrushAdapter(Objects.requireNonNull(editor), editor.paths);
        editor.brushRecycler.setAdapter(adapter);
        adapter.listener = new TaskHolder(this);
    }

    @Override
    public Void doInBackground(Void... voids)
    {
        try
        {
            // Cleared first, so running the loader again yields the same ten entries instead of
            // appending duplicates.
            editor.paths.clear();
            editor.paths.add("file:///android_asset/brushthumb/b1.png");
            editor.paths.add("file:///android_asset/brushthumb/b2.png");
            editor.paths.add("file:///android_asset/brushthumb/b3.png");
            editor.paths.add("file:///android_asset/brushthumb/b4.png");
            editor.paths.add("file:///android_asset/brushthumb/b5.png");
            editor.paths.add("file:///android_asset/brushthumb/b6.png");
            editor.paths.add("file:///android_asset/brushthumb/b7.png");
            editor.paths.add("file:///android_asset/brushthumb/b8.png");
            editor.paths.add("file:///android_asset/brushthumb/b9.png");
            editor.paths.add("file:///android_asset/brushthumb/b10.png");
        }
        catch (Exception e)
        {
            // A failure is only printed; the task still returns, and onPostExecute binds whatever
            // entries were added before it.
            try
            {
                e.printStackTrace();
            }
            catch (Exception e2)
            {
                e2.printStackTrace();
            }
        }
        return null;
    }

}
