/*
 * Reads the stored user kind from SharedPreferencesHelper on every call, so the choice follows
 * sign-in and sign-out without a new provider.
 */
package com.valvanor.service;

import com.valvanor.comment.CommentActionHandler;
import com.valvanor.comment.OnCommentListener;
import com.valvanor.fragment.AddCommentFragment;
import com.valvanor.fragment.LoginBlockFragment;
import com.valvanor.fragment.ProgressFragment;
import com.valvanor.rest.request.RequestType;
import com.valvanor.util.SharedPreferencesHelper;

import javax.inject.Inject;

/**
 * Picks the block under a comment thread: a guest gets the sign-in block, an account the field
 * that adds a comment.
 */
public class CommentBlockProvider {
    private final SharedPreferencesHelper mPreferencesHelper;

    @Inject
    public CommentBlockProvider(SharedPreferencesHelper preferencesHelper) {
        mPreferencesHelper = preferencesHelper;
    }

    public ProgressFragment newFragment(OnCommentListener commentListener, CommentActionHandler commentActionHandler,
                                        RequestType requestType, int entityId) {
        // A simple user gets a LoginBlockFragment built without any of the arguments.
        if (mPreferencesHelper.isSimpleUser()) {
            return new LoginBlockFragment();
        }
        // Passes the request type and entity id to the fragment's factory, then attaches
        // commentListener through the chained call and returns that call's result.
        return AddCommentFragment.getInstance(requestType, entityId).onCommentListener(commentListener);
    }
}
