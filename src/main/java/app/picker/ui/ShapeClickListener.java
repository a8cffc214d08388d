/*
 * Handles a tap on a ColorAdapter cell. It records the index, loads the binding's item at that
 * index into the editor's wallpaper view, and rebinds all cells so only the tapped cell is
 * highlighted.
 */
package app.picker.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.editor.listeners.EditorListBinding;

public class ShapeClickListener implements View.OnClickListener {

    public final ColorAdapter owner;
    public final int position;

    @Override
    public void onClick(View v) {
        owner.selectedIndex = position;
        // Load the chosen colour into the editor's image view
        EditorListBinding binding = (EditorListBinding) owner.listener;
        // binding.items must hold an Integer at this position, or the cast throws
        // ClassCastException.
        Glide.with(binding.editor).load((Integer) binding.items.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.editor.wallpaperImage);
        owner.notifyDataSetChanged();
    }

    public ShapeClickListener(ColorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
