/*
 * Row data for font, colour and shadow lists: fileName holds a font asset and resId a background.
 */
package app.font;

public class FontItem {
    public int resId;
    public String fileName;
}
