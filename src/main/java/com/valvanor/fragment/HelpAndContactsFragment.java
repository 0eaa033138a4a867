/*
 * Help screen that shows the app version and a background image, and wires three rows to outside
 * destinations: the FAQ page, the support page and the app's store listing. Views are bound in
 * onCreateView and set up once the view exists.
 */
package com.valvanor.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.helper.ImageHelper;

public class HelpAndContactsFragment extends ProgressFragment {
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvAskQuestion)
    View tvAskQuestion;
    @BindView(R.id.tvFeedback)
    View tvFeedback;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    @BindView(R.id.tvRateApp)
    View tvRateApp;
    View.OnClickListener supportClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ActivityLauncher.showUrlInBrowser(getContext(),
                    "http://www.app-support.example/support");
        }
    };
    View.OnClickListener faqClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ActivityLauncher.showUrlInBrowser(getContext(),
                    "http://www.app-support.example/faqs");
        }
    };
    View.OnClickListener rateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tries the store app first through a market URI built from this app's package name.
            final Uri marketUri = Uri.parse("market://details?id=" + getContext().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
            // Opens the listing as a separate document and task that is kept out of history.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                ActivityLauncher.showUrlInBrowser(getContext(), "http://play.google.com/store/apps/details?id=" + getContext().getPackageName());
            }

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_contacts, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpControls();
    }

    private void setUpControls() {
        // The version name and build number are fixed values passed as format arguments to the
        // version string resource.
        tvVersion.setText(getString(R.string.version, "1.0.5_RELEASE", 47));
        // The ask-question row opens the FAQ page, while the feedback row opens the support page.
        tvAskQuestion.setOnClickListener(faqClickListener);
        tvFeedback.setOnClickListener(supportClickListener);
        tvRateApp.setOnClickListener(rateClickListener);
        // Loads the help-themed background into the image view.
        ImageHelper.buildBackground(getActivity(), ImageHelper.BackgroundType.HELP, ivBackground);
    }
}
