/*
 * Handles the confirm tap of the text input dialog. Empty text only shows a toast. Otherwise the
 * typed text, typeface, center alignment and color go onto the shared EditerMaker.cropHandler
 * sticker. On first run that sticker is added to the sticker view; on later runs it takes the
 * place of the selected text sticker, keeping its matrix and flips. Both paths then show the color
 * panel and fill the effect recycler with a horizontal font list, and only then is the keyboard
 * hidden and the dialog dismissed. The code relies on TextInputDialog.show having put a fresh
 * TextSticker in cropHandler just before the dialog opened.
 */
package sticker.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.core.layer.items.Sticker;
import com.app.core.layer.items.StickerInsertRunnable;
import com.app.core.layer.items.TextSticker;
import app.sticker.StickerAdapter;
import app.font.FontAdapter;
import app.font.FontList;
import com.main.xiaopo.flying.logoSticker.StickerView;

import java.util.List;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;

/**
 * 확인 버튼을 눌렀을 때 호출되는 클릭 리스너.
 * 사용자가 작성한 텍스트를 반영하여 스티커를 삽입함.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final TextInputDialog owner;
    public final Dialog dialog;
    public final EditText input;
    /**
     * Typeface and color are the values passed to TextInputDialog.show and are applied unchanged
     * to the sticker's paint.
     */
    public final Typeface typeface;
    public final int color;

    public ConfirmClickListener(TextInputDialog owner, EditText input, Typeface typeface, int color,
                                Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.typeface = typeface;
        this.color = color;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Edit mode on the adapter's current sticker is cleared first, even when the text later
        // turns out to be empty.
        if (StickerAdapter.currentSticker != null) {
            StickerAdapter.currentSticker.setInEdit(false);
        }
        // With empty text the dialog stays open: the keyboard hiding and dismiss steps sit inside
        // the else branch and are skipped.
        if (input.getText().toString().equals("")) {
            Toast.makeText(owner.context, "Please Type Some Text", Toast.LENGTH_SHORT).show();
        }else {

            // The first run adds cropHandler as a new sticker and stores the text in currentTag;
            // later runs store it in lastPath and swap cropHandler in for the selected sticker.
            if (EditerMaker.isFirstRun ==true){
                EditerMaker.currentTag=input.getText().toString();
                EditerMaker.cropHandler.text =EditerMaker.currentTag;

                EditerMaker.cropHandler.textPaint.setTypeface(typeface);
                EditerMaker.cropHandler.alignment = Layout.Alignment.ALIGN_CENTER;
                EditerMaker.cropHandler.textPaint.setColor(color);

                StickerView stickerView = EditerMaker.stickerView;
                TextSticker sticker = EditerMaker.cropHandler;
                // Add right away once the view is laid out, otherwise defer until it is
                if (ViewCompat.isLaidOut(stickerView)) {
                    stickerView.addStickerImmediately(sticker, 1);
                } else {
                    stickerView.post(new StickerInsertRunnable(stickerView, sticker, 1));
                }

                EditerMaker.cropHandler.refresh();
                EditerMaker.stickerView.invalidate();
                EditerMaker.colorPanel.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(owner.context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                EditerMaker.effectRecycler.setLayoutManager(layoutManager);
                EditerMaker.effectRecycler.setAdapter(new FontAdapter(owner.context, FontList.getFonts()));
            }
        else {
            EditerMaker.lastPath=input.getText().toString();
            EditerMaker.cropHandler.text =EditerMaker.lastPath;

            EditerMaker.cropHandler.textPaint.setTypeface(typeface);
            EditerMaker.cropHandler.alignment = Layout.Alignment.ALIGN_CENTER;
            EditerMaker.cropHandler.textPaint.setColor(color);

            EditerMaker.cropHandler.refresh();
            // The swap happens only when a TextSticker is selected; in any other case the new text
            // stays on the cropHandler object alone and an error is logged.
            if ( EditerMaker.stickerView.getCurrentSticker() instanceof TextSticker) {
                FrameLayout layout = EditerMaker.stickerView;
                Sticker replacement = EditerMaker.cropHandler;
                // Put the new sticker in place of the selected one, keeping its transform
                if (StickerView.handlingSticker != null && replacement != null) {
                    layout.getWidth();
                    layout.getHeight();
                    // Copying the matrix and both flip flags keeps the replacement at the same
                    // position, scale, rotation and mirroring as the sticker it replaces.
                    Matrix matrix = StickerView.handlingSticker.matrix;
                    replacement.matrix.set(matrix);
                    Sticker current = StickerView.handlingSticker;
                    replacement.flippedVertically = current.flippedVertically;
                    replacement.flippedHorizontally = current.flippedHorizontally;
                    List<Sticker> stickers = StickerView.stickers;
                    // The replacement takes the old sticker's slot in the shared list, so the
                    // drawing order is kept; this requires handlingSticker to be in
                    // StickerView.stickers.
                    stickers.set(stickers.indexOf(current), replacement);
                    // handlingSticker is pointed at the replacement so that later edits act on the
                    // new sticker.
                    StickerView.handlingSticker = replacement;
                    layout.invalidate();
                }
                EditerMaker.stickerView.invalidate();
            } else {
                Log.e("Error:", "Failed to replace sticker");
            }
            EditerMaker.stickerView.invalidate();
            EditerMaker.colorPanel.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(owner.context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            EditerMaker.effectRecycler.setLayoutManager(layoutManager);
            EditerMaker.effectRecycler.setAdapter(new FontAdapter(owner.context, FontList.getFonts()));
        }
            // This step is reached only for non-empty text, after either branch has applied the
            // sticker changes.
            InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            dialog.dismiss();
        }
    }
}
