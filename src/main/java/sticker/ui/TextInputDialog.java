/*
 * Opens the text entry dialog and links it to the sticker editor. show replaces
 * EditerMaker.cropHandler with a new TextSticker before the dialog appears, so the confirm
 * listener always styles a fresh sticker; the typeface and color passed in are handed on to that
 * listener. The close and confirm buttons get their listeners only after the dialog is shown, and
 * both listeners share this dialog.
 */
package sticker.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.layer.items.TextSticker;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.EditerMaker;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

/**
 * 텍스트를 입력할 수 있는 커스텀 대화창(Dialog).
 */
public class TextInputDialog {
    public  Context context;

    public TextInputDialog(Context context) {
        this.context = context;
    }


    @SuppressLint("WrongConstant")
    public void show(Typeface typeface, int color) {
        // The sticker is replaced even when the dialog is later closed without confirming.
        EditerMaker.cropHandler =new TextSticker(this.context);
        final Dialog dialog = new Dialog(this.context, R.style.TextDialogTheme);
        dialog.setContentView(R.layout.dialog_main_layout1);

        ImageView close = (ImageView) dialog.findViewById(R.id.dismissBtn);
        TextView save = (TextView) dialog.findViewById(R.id.confirmBtn);

        final EditText input = (EditText) dialog.findViewById(R.id.input);
        input.requestFocus();

        // Being cancelable lets the back key close the dialog without either listener running, so
        // their keyboard hiding step does not happen in that case.
        dialog.setCancelable(true);
        dialog.show();

        close.setOnClickListener(new DismissClickListener(this, dialog));
        save.setOnClickListener(new ConfirmClickListener(this, input, typeface, color, dialog));
    }
}
