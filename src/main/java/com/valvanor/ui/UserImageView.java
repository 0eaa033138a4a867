/*
 * Displays the signed-in user's photo in a circular image view. It picks the source in this order:
 * a stored local file, then a photo URL, then a bundled placeholder. Both constructors inflate the
 * layout into this frame, bind the views and call showUser, so loading starts during construction.
 * showUser reads the user from the session and loads nothing in the layout editor or when no user
 * is set. setImageBitmap lets callers replace the image with another file later.
 */
package com.valvanor.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.valvanor.Preferences;
import com.valvanor.R;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.UserDto;

import java.io.File;

/**
 * Generic view to show an user's image + a progress bar.
 * The root tag on the view hierarchy is a {@link FrameLayout}.
 */
public class UserImageView extends FrameLayout
{
    @BindView(R.id.ivUser)
    CircularImageView ivUser;

    @BindView(R.id.photoProgress)
    ProgressBar progressBar;

    public UserImageView(@NonNull final Context context)
    {
        super(context);

        final LayoutInflater inflater;
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate adds the layout as a child and returns this frame
        // itself, so binding against view finds ivUser and photoProgress.
        final View view = inflater.inflate(R.layout.layout_user_image_view, this, true);
        ButterKnife.bind(this, view);
        showUser();
    }

    public UserImageView(final Context context, @Nullable final AttributeSet attrs)
    {
        super(context, attrs);

        final LayoutInflater inflater;
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.layout_user_image_view, this, true);
        ButterKnife.bind(this, view);
        showUser();
    }

    private void showUser()
    {
        // The editor preview does no session lookup and no loading, so the image stays as the
        // layout defines it.
        if (!isInEditMode())
        {
            final UserDto user = SessionContext.getInstance().getUser();
            if (user != null)
            {
                loadUserPhoto(user);
            }
        }
    }

    private void loadUserPhoto(final UserDto user)
    {
        // Becomes true only when a local file exists and is loaded. The remote branch below
        // therefore runs when the path is null or the file is missing.
        boolean hasLocalUserFile = false;
        final String localUserPhotoPath = Preferences.getUserPicturePath(getContext(), user.getPic());
        if (localUserPhotoPath != null)
        {
            File localUserPhotoFile = new File(localUserPhotoPath);
            if (localUserPhotoFile.exists())
            {
                hasLocalUserFile = true;
                Glide.with(getContext())
                        .load(localUserPhotoFile)
                        .asBitmap()
                        .fitCenter()
                        .into(ivUser);
            }
        }

        if (!hasLocalUserFile)
        {
            final String userPhotoUrl = ImageHelper.getUserPhotoUrl(getContext(), user);
            // A null or empty URL loads the placeholder directly. Otherwise a failed download
            // falls back to the same placeholder through error.
            if (TextUtils.isEmpty(userPhotoUrl))
            {
                Glide.with(getContext())
                        .load(R.drawable.user)
                        .asBitmap()
                        .fitCenter()
                        .into(ivUser);
            }
            else
            {
                Glide.with(getContext())
                        .load(userPhotoUrl)
                        .asBitmap()
                        .error(R.drawable.user)
                        .fitCenter()
                        .into(ivUser);
            }

        }
    }

    /**
     * Loads the given file directly, without the existence check that loadUserPhoto performs.
     */
    public void setImageBitmap(final File file)
    {
        Glide.with(getContext())
                .load(file)
                .asBitmap()
                .fitCenter()
                .into(ivUser);
    }
}
