/*
 * Stand-in for instachat's emoji library (br.com.instachat.emojilibrary, JitPack only, not served
 * by any registry): joins the text field, the emoji keyboard and the emoji button. The button
 * switches between the soft keyboard and the emoji keyboard; back closes an open emoji keyboard.
 * The soft keyboard is taken as shown while it hides over a quarter of the window.
 */
package br.com.instachat.emojilibrary.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import br.com.instachat.emojilibrary.model.layout.EmojiEditText;
import br.com.instachat.emojilibrary.model.layout.EmojiKeyboardLayout;

public class CustomPanel {

    private final EmojiEditText mEditText;
    private final EmojiKeyboardLayout mKeyboard;
    private final View mRoot;
    private EmojiEditText.OnSoftKeyboardListener mListener;
    private boolean mSoftKeyboardShown;

    public CustomPanel(Activity activity, EmojiEditText editText, EmojiKeyboardLayout keyboard,
                       ImageView emojiButton) {
        mEditText = editText;
        mKeyboard = keyboard;
        mRoot = activity.getWindow().getDecorView();
        mKeyboard.setEditText(editText);
        mKeyboard.setVisibility(View.GONE);
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mKeyboard.getVisibility() == View.VISIBLE) {
                    mKeyboard.setVisibility(View.GONE);
                    showSoftKeyboard();
                } else {
                    hideSoftKeyboard();
                    mKeyboard.setVisibility(View.VISIBLE);
                }
            }
        });
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                mRoot.getWindowVisibleDisplayFrame(visible);
                int height = mRoot.getRootView().getHeight();
                boolean shown = height - visible.height() > height / 4;
                if (shown == mSoftKeyboardShown) {
                    return;
                }
                mSoftKeyboardShown = shown;
                if (shown) {
                    mKeyboard.setVisibility(View.GONE);
                }
                if (mListener != null) {
                    if (shown) {
                        mListener.onSoftKeyboardDisplay();
                    } else {
                        mListener.onSoftKeyboardHidden();
                    }
                }
            }
        });
    }

    /** Sets the one listener; null removes it. */
    public void addOnSoftKeyboardListener(EmojiEditText.OnSoftKeyboardListener listener) {
        mListener = listener;
    }

    /** Closes the emoji keyboard; returns whether it was open (and so the back press is used). */
    public boolean handleBackPressed() {
        if (mKeyboard.getVisibility() == View.VISIBLE) {
            mKeyboard.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private void showSoftKeyboard() {
        mEditText.requestFocus();
        inputMethodManager().showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideSoftKeyboard() {
        inputMethodManager().hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
