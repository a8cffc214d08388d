/*
 * Wires the text style controls. Three seek bars get their range, start value and listener, and
 * three recycler views get horizontal layouts with color, shadow color and gradient adapters. The
 * listeners take no state from the panel except its context, which the opacity listener uses for
 * its toast; style values travel through the ShadowHolder and EditerMaker statics instead.
 * loadStyles is called twice, once for each color adapter, so each adapter gets its own list,
 * while resourceIds gathers the ids from both calls.
 */
package sticker.ui;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.colour.ColorAdapter;
import app.font.FontItem;
import app.gradient.GradientAdapter;
import app.shadow.ShadowAdapter;

import java.util.ArrayList;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextEditorPanel {
   public  Context context;

    public TextEditorPanel(Context context, DiscreteSeekBar shadowRadius,
                           DiscreteSeekBar shadowOffsetY, DiscreteSeekBar opacityChanger, RecyclerView colorPickerBar,
                           RecyclerView shadowColorPickerBar, RecyclerView gradientPickerBar) {
        this.context = context;
        //shadow setup
        shadowRadius.setMax(25);
        // Initial progress is set before the listener is attached, and the last panel's listener is
        // cleared first, so this start value reaches no listener.
        shadowRadius.setOnProgressChangeListener(null);
        shadowRadius.setProgress(5);
        shadowRadius.setOnProgressChangeListener(new ShadowRadiusListener(this));
        // A range of 100 with a start of 50 puts the start value exactly on the point where
        // ShadowOffsetYListener's above and below branches split.
        shadowOffsetY.setMax(100);
        shadowOffsetY.setOnProgressChangeListener(null);
        shadowOffsetY.setProgress(50);
        shadowOffsetY.setOnProgressChangeListener(new ShadowOffsetYListener(this));
        //opacity setup
        opacityChanger.setMax(255);
        opacityChanger.setOnProgressChangeListener(null);
        // A maximum of 255 matches the full alpha range, so the bar's progress is passed straight
        // to setAlpha.
        opacityChanger.setProgress(255);
        opacityChanger.setOnProgressChangeListener(new OpacityChangeListener(this));

        // A RecyclerView does no layout until it has a layout manager, so setting the adapter
        // first is harmless.
        colorPickerBar.setAdapter(new ColorAdapter(context, loadStyles()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorPickerBar.setLayoutManager(layoutManager);
        //shadow
        shadowColorPickerBar.setAdapter(new ShadowAdapter(loadStyles(), context, 1));
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        shadowColorPickerBar.setLayoutManager(layoutManager2);
        //gradient
        ArrayList<ColorItem> colors=new ArrayList<ColorItem>();
        // One gradient item per drawable id in ColorPresets.colors.
        for(int i:ColorPresets.colors){
            colors.add(new ColorItem(i));
        }
        gradientPickerBar.setAdapter(new GradientAdapter(colors, context));
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        gradientPickerBar.setLayoutManager(layoutManager3);
    }

    /**
     * This list is not cleared anywhere in this class, so after the constructor it holds each font
     * id twice, once per loadStyles call.
     */
    public ArrayList<Integer> resourceIds = new ArrayList<>();

    public ArrayList<FontItem> loadStyles() {
        ArrayList<FontItem> mFontItemsOffline = new ArrayList<>();
        // The string array supplies only the count; the ids come from the same resource read as a
        // typed array.
        final String[] fontEntries =  this.context.getResources().getStringArray(R.array.FontResources);
        for (int i = 0; i < fontEntries.length; i++) {
            // The typed array is obtained and recycled once per index, and getResourceId returns 0
            // for an entry that is not a resource reference.
            final TypedArray typedArray =  this.context.getResources().obtainTypedArray(R.array.FontResources);
            final int fontResourceId = typedArray.getResourceId(i, 0);
            typedArray.recycle();
            resourceIds.add(fontResourceId);
            FontItem currentFont = new FontItem();
            // Only resId is set on each FontItem.
            currentFont.resId = fontResourceId;

            mFontItemsOffline.add(currentFont);

        }

        return mFontItemsOffline;
    }
}
