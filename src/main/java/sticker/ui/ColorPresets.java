package sticker.ui;

public abstract class ColorPresets {
    public static int[] colors;

    static {
        // Empty, so the gradient picker built from this array has no items.
        colors = new int[]{
        };
    }
}
