package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras.Tragnify.trianglify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.effects.render.drawable.EffectDrawable;

/**
 * Shows the triangle pattern of its EffectDrawable over its whole area. The editor's pattern
 * controls change the drawable and call its refresh().
 */
public class TrianglifyView extends View {

    public final EffectDrawable drawable = new EffectDrawable();

    public TrianglifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable.setCallback(this);
    }

    public EffectDrawable getDrawable() {
        return drawable;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        drawable.setBounds(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }
}
