/*
 * Stand-in for instachat's emoji library (br.com.instachat.emojilibrary, JitPack only, not served
 * by any registry): a TextView for text with emoji, which the platform font draws here.
 */
package br.com.instachat.emojilibrary.model.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextView extends TextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
