/*
 * Builds a menu screen of shoe list entries over a background image, with a sliding-up panel whose
 * header toggles it open and closed. onCreateView inflates the layout and binds the views.
 * onViewCreated then injects the presenter and preferences helper before setUpControls wires the
 * listeners, so that method can rely on both the views and the injected fields. When the
 * preferences helper reports a simple user, two entries are disabled and their clicks open a
 * shared blocking panel instead of a list screen.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valvanor.App;
import com.valvanor.Preferences;
import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.helper.ImageHelper;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.ui.SimpleListItemView;
import com.valvanor.ui.SlidingBlockPanel;
import com.valvanor.ui.TopCropImageView;
import com.valvanor.util.SharedPreferencesHelper;

import javax.inject.Inject;

public class ShoeCategoryListFragment extends SignFragment {
    @BindView(R.id.vAllShoes)
    SimpleListItemView vAllShoes;
    @BindView(R.id.vMyShoes)
    SimpleListItemView vMyShoes;
    @BindView(R.id.vBookmarkedShoes)
    SimpleListItemView vBookmarkedShoes;
    @BindView(R.id.vShoeVideo)
    SimpleListItemView vShoeVideo;
    
    @BindView(R.id.slidingUpPanel)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.vSlidingUpPanelHeader)
    View headerView;
    @BindView(R.id.tvMenu)
    View tvMenu;
    @BindView(R.id.ivIcon)
    ImageView ivMenuArrow;

    @BindView(R.id.ivBackground)
    TopCropImageView ivBackground;

    /**
     * Stays null unless inflateBlocker runs, which happens only for simple users; the two
     * disabled-entry click handlers are its only readers.
     */
    @Nullable
    SlidingBlockPanel mBlockerPanel;
    
    @Inject LoginBlockPresenter mPresenter;
    @Inject SharedPreferencesHelper mPreferencesHelper;

    private View.OnClickListener comingSoonClickListener = v -> Toast.makeText(getContext(), "Cooming soon...", Toast.LENGTH_SHORT).show();

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads it back.
     */
    public static ShoeCategoryListFragment getInstance() {
        ShoeCategoryListFragment fragment = new ShoeCategoryListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_shoe_category_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((App) getActivity().getApplication()).getAppComponent().inject(this);
        setUpControls();
    }

    @Override
    public LoginBlockPresenter presenter() {
        // Returns the injected presenter, which is still null if this is asked before
        // onViewCreated has run the injection.
        return mPresenter;
    }

    @Override public void onStart() {
        super.onStart();
    }

    private void playShoeVideoTutorial() {
        ActivityLauncher.showVideoPlayerActivity(getContext(), Preferences.getShoeVideoTutorial(getContext()));
    }

    private void setUpControls() {
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override public void onPanelSlide(View panel, float slideOffset) {
            }

            // Only COLLAPSED shows the up chevron and the menu label; any other state shows the
            // down chevron and hides the label.
            @Override public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    ivMenuArrow.setImageResource(R.drawable.ic_chevron_up_grey600_18dp);
                    tvMenu.setVisibility(View.VISIBLE);
                } else {
                    ivMenuArrow.setImageResource(R.drawable.ic_chevron_down_grey600_18dp);
                    tvMenu.setVisibility(View.GONE);
                }
            }
        });

        // A collapsed panel expands, and a panel in any other state collapses, so a tap during a
        // drag also collapses it.
        headerView.setOnClickListener(v -> {
            if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED)
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            else
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        });

        ImageHelper.buildBackground(getActivity(), ImageHelper.BackgroundType.SHOE_CAM, ivBackground);
        vAllShoes.setOnClickListener(v -> ActivityLauncher.showShoeListActivity(getContext()));

        // Disabling happens before the click listeners are attached; the listeners check enabled()
        // on each click, so the same handlers serve both kinds of user.
        if(mPreferencesHelper.isSimpleUser()){
            vMyShoes.enable(false);
            vBookmarkedShoes.enable(false);
            inflateBlocker();
        }
        vMyShoes.setOnClickListener(v -> {
            if(vMyShoes.enabled())
                ActivityLauncher.showMyShoeListActivity(getContext());
            else {
                // Both entries share one blocker panel, so each click sets its own description
                // before opening it; tapping bookmarks and then my shoes switches the text back.
                mBlockerPanel.changeDescription(R.string.error_permission_shoe_cam_desc);
                mBlockerPanel.openDrawer();
            }
        });
        vBookmarkedShoes.setOnClickListener(v -> {
            if(vBookmarkedShoes.enabled())
                ActivityLauncher.showBookmarkedShoeListActivity(getContext());
            else {
                mBlockerPanel.changeDescription(R.string.error_permission_bookmark_desc);
                mBlockerPanel.openDrawer();
            }
        });
        vShoeVideo.setOnClickListener(v -> playShoeVideoTutorial());
    }

    private void inflateBlocker() {
        // Creates the panel with the my-shoes description as its first text, though each click
        // handler sets the description again before opening.
        mBlockerPanel = new SlidingBlockPanel(getActivity(), R.string.error_permission_shoe_cam_desc);
    }
}
