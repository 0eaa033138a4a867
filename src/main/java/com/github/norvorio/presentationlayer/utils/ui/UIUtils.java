/*
 * Static helpers for view visibility and for turning HTML text into styled text.
 */
package com.github.norvorio.presentationlayer.utils.ui;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

public final class UIUtils {

    private UIUtils() {
    }

    /**
     * VISIBLE or GONE.
     */
    public static void changeVisibility(View view, boolean visible) {
        // GONE, unlike INVISIBLE, also frees the view's space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        // From API 24 the flagged overload is used; legacy mode keeps the older call's output.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
