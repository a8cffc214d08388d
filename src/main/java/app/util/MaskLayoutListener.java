/*
 * On every global layout pass of the view tree it is registered with, calls maskByImageLevel with
 * the layout's current width and height, so the call repeats after each size change.
 */
package app.util;

import android.view.ViewTreeObserver;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras.MaskableFrameLayout;

public class MaskLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


    public final MaskableFrameLayout maskLayout;


    public MaskLayoutListener(MaskableFrameLayout maskLayout) {
        this.maskLayout = maskLayout;
    }



    @Override
    public void onGlobalLayout() {


       maskLayout.maskByImageLevel(maskLayout.getWidth(),maskLayout.getHeight());



    }


}
