package app.palette;

/**
 * Colour sets for the triangle pattern, listed by name in the editor's palette spinner. The
 * pattern runs through a palette's colours from its top left corner to its bottom right.
 */
public enum Palette {
    SUNSET(0xFF6A1B9A, 0xFFFF5E62, 0xFFFFC371),
    OCEAN(0xFF0F2027, 0xFF2C5364, 0xFF00B4DB),
    FOREST(0xFF134E5E, 0xFF71B280, 0xFFD4FC79),
    BERRY(0xFF41295A, 0xFF8E2DE2, 0xFFF953C6),
    FIRE(0xFF870000, 0xFFF12711, 0xFFF5AF19),
    MONO(0xFF111111, 0xFF777777, 0xFFEEEEEE);

    public final int[] colors;

    Palette(int... colors) {
        this.colors = colors;
    }
}
