/*
 * Captures one particle's screen position along with a random color from ParticleColors, a frame
 * index, a rotation of 0 to 44, and a flip flag of 0 or 1.
 */
package app.sprite;

import android.graphics.Color;

import java.util.Random;

public class Particle {

    public final int frameIndex;
    public final int rotation;
    public final int flip;
    public final float posY;
    public final float posX;
    public final int color;

    public Particle(final float posX, final float posY,final  FrameSheet frameSheet) {

        int randomIndex = new Random().nextInt(ParticleColors.COLORS.length);
        color = Color.parseColor(ParticleColors.COLORS[randomIndex]);

        this.posX = posX;
        this.posY = posY;


        final Random random = new Random();
        // The index range is rows * columns as they are now, which matches frames only if
        // loadFrames ran with the same grid.
        this.frameIndex = random.nextInt(frameSheet.columns * frameSheet.rows);
        this.rotation =random.nextInt(45);
        this.flip  = random.nextInt(2);



    }
}
