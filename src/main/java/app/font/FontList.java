package app.font;

import java.util.ArrayList;

/**
 * The text font list: one item per asset font f0.ttf ... f5.ttf, in order, since FontHolder
 * applies "f" + position + ".ttf".
 */
public class FontList {
    public static final int FONT_COUNT = 6;

    public static ArrayList<FontItem> getFonts() {
        ArrayList<FontItem> fonts = new ArrayList<>();
        for (int i = 0; i < FONT_COUNT; i++) {
            FontItem font = new FontItem();
            font.fileName = "f" + i + ".ttf";
            fonts.add(font);
        }
        return fonts;
    }
}
