package app.pattern;

/**
 * How the triangle pattern's cells are drawn, listed by name in the editor's style spinner.
 * app.effects.render.StyleType has the same names.
 */
public enum PatternStyle {
    FILL,
    STROKE
}
