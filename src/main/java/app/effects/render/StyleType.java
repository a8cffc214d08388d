package app.effects.render;

/**
 * The cell styles of the triangle pattern, under the names PatternStyle shows in the spinner.
 */
public enum StyleType {
    FILL,
    STROKE
}
