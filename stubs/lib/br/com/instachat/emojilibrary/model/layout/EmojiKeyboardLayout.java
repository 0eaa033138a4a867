/*
 * Stand-in for instachat's emoji library (br.com.instachat.emojilibrary, JitPack only, not served
 * by any registry): the emoji keyboard, one scrolling row of common emoji. A tap types the emoji
 * into the field CustomPanel connects, in place of its selection.
 */
package br.com.instachat.emojilibrary.model.layout;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmojiKeyboardLayout extends LinearLayout {

    private static final int[] EMOJI = {0x1F600, 0x1F602, 0x1F60D, 0x1F609, 0x1F60E, 0x1F622,
            0x1F621, 0x1F44D, 0x1F44F, 0x1F64F, 0x2764, 0x1F525};

    private EditText mEditText;

    public EmojiKeyboardLayout(Context context) {
        this(context, null);
    }

    public EmojiKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout row = new LinearLayout(context);
        for (int codePoint : EMOJI) {
            final String emoji = new String(Character.toChars(codePoint));
            TextView key = new TextView(context);
            key.setText(emoji);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            key.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    getResources().getDisplayMetrics());
            key.setPadding(padding, padding, padding, padding);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    type(emoji);
                }
            });
            row.addView(key);
        }
        scroll.addView(row);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    private void type(String emoji) {
        if (mEditText == null) {
            return;
        }
        Editable text = mEditText.getText();
        int start = Math.max(mEditText.getSelectionStart(), 0);
        int end = Math.max(mEditText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emoji);
    }
}
