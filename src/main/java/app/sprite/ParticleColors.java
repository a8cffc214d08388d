package app.sprite;

/**
 * The colours a brush particle is tinted with, one picked at random per particle.
 */
public class ParticleColors {
    public static final String[] COLORS = {
            "#FF1744", "#FF9100", "#FFEA00", "#76FF03", "#00E676",
            "#1DE9B6", "#00B0FF", "#2979FF", "#D500F9", "#F50057"
    };
}
