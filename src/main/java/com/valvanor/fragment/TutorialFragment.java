/*
 * Shows one tutorial page made of a background image, a title and a description, each given as an
 * Android resource id. newInstance stores the three ids in the arguments, and onViewCreated binds
 * the views and applies them, so a re-created fragment shows the same page.
 */
package com.valvanor.fragment;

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

public class TutorialFragment extends ProgressFragment {
    private static final String BACKGROUND_ID = "background_id";
    private static final String TUTORIAL_TITLE_ID = "tutorial_title_id";
    private static final String TUTORIAL_DESCRIPTION_ID = "tutorial_description_id";

    @BindView(R.id.tutorial_title)
    TextView mTitle;
    @BindView(R.id.tutorial_description)
    TextView mDesc;
    @BindView(R.id.tutorial_background)
    ImageView mBackground;

    public static TutorialFragment newInstance(int imageId, int titleId, int descId) {
        Bundle args = new Bundle();
        args.putInt(BACKGROUND_ID, imageId);
        args.putInt(TUTORIAL_TITLE_ID, titleId);
        args.putInt(TUTORIAL_DESCRIPTION_ID, descId);

        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound later, in onViewCreated, so the view fields stay null until then.
        return inflater.inflate(R.layout.fragment_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mBackground.setImageResource(getArguments().getInt(BACKGROUND_ID));
        // The int overload of setText treats the value as a string resource id, so titleId and
        // descId must name string resources.
        mTitle.setText(getArguments().getInt(TUTORIAL_TITLE_ID));
        mDesc.setText(getArguments().getInt(TUTORIAL_DESCRIPTION_ID));
    }
}
