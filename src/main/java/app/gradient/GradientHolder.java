/*
 * Fills the selected text sticker with a gradient picture on tap. The TextSticker becomes
 * EditerMaker.cropHandler. The drawable at this row's position in GradientAdapter.items is decoded
 * to a bitmap and set as the text paint's shader, and the sticker view is redrawn. Other stickers
 * get a toast.
 */
package app.gradient;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

import com.app.core.layer.items.TextSticker;

public class GradientHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView image;

    public GradientHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.gradientimage);
        image.setOnClickListener(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        if (EditerMaker.stickerView.getCurrentSticker() instanceof TextSticker) {
            EditerMaker.cropHandler = (TextSticker) EditerMaker.stickerView.getCurrentSticker();

            Bitmap bmp = BitmapFactory.decodeResource(view.getResources(), GradientAdapter.items.get(getAdapterPosition()).value);
            // CLAMP repeats the edge pixels wherever the text extends past the bitmap, rather than
            // tiling the bitmap. While a shader is set, the glyphs take their colour from the
            // bitmap instead of the paint's plain colour.
            BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            EditerMaker.cropHandler.textPaint.setShader(shader);
            EditerMaker.stickerView.invalidate();
        } else {
            Toast.makeText(view.getContext(), "Can't Apply Gradients On Drawable", Toast.LENGTH_SHORT).show();
        }
    }
}
