package sticker.ui;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public abstract class ColorPresets {
    public static int[] colors;

    static {
        // Drawable ids of the gradient images; GradientHolder decodes the picked one as a text shader.
        colors = new int[]{
                R.drawable.gradient_1,
                R.drawable.gradient_2,
                R.drawable.gradient_3,
                R.drawable.gradient_4,
                R.drawable.gradient_5
        };
    }
}
