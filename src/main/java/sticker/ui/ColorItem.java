/*
 * Holds one int value; TextEditorPanel fills it with a gradient drawable id.
 */
package sticker.ui;

public class ColorItem {
    public int value;

    public ColorItem(int value) {
        this.value = value;
    }
}
