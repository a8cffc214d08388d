/*
 * Builds a TextSticker, sets its text and calls refresh to rebuild the layout. It then checks that
 * resizeText lowers the text size until the layout's height fits within the sticker's own height.
 */
package com.app.core.layer.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
  @Test
  public void refreshLaysOutTheTextAndResizeFitsItInTheBox() {
    TextSticker sticker = new TextSticker(RuntimeEnvironment.getApplication());
    sticker.text = "Hi";
    sticker.refresh();
    assertEquals("Hi", sticker.layout.getText().toString());
    assertEquals(1, sticker.layout.getLineCount());

    // New text at the same size overflows the box until resizeText shrinks it.
    float size = sticker.textPaint.getTextSize();
    sticker.text = "a long sentence that needs many lines to fit in the box at this size";
    sticker.refresh();
    // refresh keeps the current text size, so the layout of the long text is taller than the
    // sticker.
    assertTrue(sticker.layout.getHeight() > sticker.getHeight());
    sticker.resizeText();
    assertTrue(sticker.layout.getHeight() <= sticker.getHeight());
    assertTrue(sticker.textPaint.getTextSize() < size);
  }
}
