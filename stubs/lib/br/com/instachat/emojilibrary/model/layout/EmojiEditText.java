/*
 * Stand-in for instachat's emoji library (br.com.instachat.emojilibrary, JitPack only, not served
 * by any registry): the text field emoji are typed into. Emoji are plain Unicode text here.
 */
package br.com.instachat.emojilibrary.model.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiEditText extends EditText {

    /** Told by the panel when the soft keyboard shows or hides. */
    public interface OnSoftKeyboardListener {
        void onSoftKeyboardDisplay();

        void onSoftKeyboardHidden();
    }

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
