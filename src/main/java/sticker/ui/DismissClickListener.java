/*
 * Closes the text input dialog without touching any sticker. It hides the soft keyboard using the
 * window token of the tapped view and then dismisses the dialog. TextInputDialog.show attaches it
 * to the close button.
 */
package sticker.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 닫기 버튼을 눌렀을 때 호출되는 클릭 리스너.
 * 작성한 텍스트를 저장하지 않고, 대화창을 닫음.
 */
public class DismissClickListener implements View.OnClickListener {
    public final TextInputDialog owner;
    public final Dialog dialog;

    public DismissClickListener(TextInputDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        dialog.dismiss();
    }
}
