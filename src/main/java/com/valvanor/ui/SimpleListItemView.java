/*
 * A reusable list row with an icon, title, optional subtitle, a numeric badge and a state icon.
 * Both constructors inflate item_simple_list and bind its views and the two state drawables. When
 * XML attributes are given, setUpControls applies them, and the setters change the same views
 * afterward. enable swaps the state icon and dims the main icon, and it records the flag that
 * enabled() reports.
 */
package com.valvanor.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;

public class SimpleListItemView extends RelativeLayout {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    /**
     * Badge text view; it is hidden whenever the count is zero or below.
     */
    @BindView(R.id.tvBadge)
    TextView tvBange;

    @BindView(R.id.iv_state)
    ImageView ivState;
    /**
     * Shown in ivState while enabled; mDisabledIcon replaces it when disabled.
     */
    @BindDrawable(R.drawable.ic_chevron_right_grey600_36dp)
    Drawable mEnabledIcon;

    @BindDrawable(R.drawable.ic_lock)
    Drawable mDisabledIcon;

    /**
     * Reflects only the last enable() call; it starts true while the icons keep their layout
     * defaults until enable runs.
     */
    boolean mEnabled = true;

    /**
     * With no attribute set, setUpControls is skipped and every view keeps its layout defaults.
     */
    public SimpleListItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_simple_list, this, true);
        ButterKnife.bind(this, view);
    }

    public SimpleListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_simple_list, this, true);
        ButterKnife.bind(this, view);

        setUpControls(attrs);

    }

    private void setUpControls(AttributeSet attrs) {
        // Values are read by raw position, so indices 0 and 2 through 6 must match the attribute
        // order in R.styleable.SimpleListItemView.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleListItemView, 0, 0);
        // Falls back to the calendar icon when no icon attribute is set.
        int icon = a.getResourceId(0, R.drawable.ic_calendar_grey600_48dp);
        String titleMessage = a.getString(2);
        String subtitleMessage = a.getString(4);
        // A default of 0 keeps the badge hidden unless the XML gives a positive count.
        int badge = a.getInteger(6, 0);

        boolean isTitleVisible = a.getBoolean(3, true);
        boolean isSubtitleVisible = a.getBoolean(5, true);

        ivIcon.setImageResource(icon);
        tvTitle.setText(titleMessage);
        tvSubTitle.setText(subtitleMessage);

        tvTitle.setVisibility(isTitleVisible ? VISIBLE : GONE);
        // The subtitle shows only when its flag is true and its text is non-empty; a missing
        // subtitle stays hidden even with the flag set.
        tvSubTitle.setVisibility(isSubtitleVisible && !TextUtils.isEmpty(subtitleMessage) ? VISIBLE : GONE);

        setBadge(badge);

        // The TypedArray is recycled after the last read and must not be used after this point.
        a.recycle();
    }

    public void setIcon(int iconRes) {
        ivIcon.setImageResource(iconRes);
    }

    public void enable(boolean enable) {
        // A disabled row dims the main icon to 20% opacity and swaps the state icon to the lock.
        ivIcon.setAlpha(enable ? 1.0f : 0.2f);
        ivState.setImageDrawable(enable ? mEnabledIcon : mDisabledIcon);
        mEnabled = enable;
    }

    public boolean enabled() {
        return mEnabled;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }


    public void setTitle(int titleRes) {
        tvTitle.setText(titleRes);
    }


    public void setSubtitleMessage(String message) {
        tvSubTitle.setText(message);
    }

    public void setSubtitleVisible(boolean isVisible) {
        tvSubTitle.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setTitleVisible(boolean isVisible) {
        tvTitle.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Example: 5 shows "5", while 0 or a negative count sets the text but hides the badge.
     */
    public void setBadge(int badge) {
        tvBange.setText(String.valueOf(badge));
        tvBange.setVisibility(badge > 0 ? VISIBLE : GONE);
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }
}
