/*
 * Runs the like, delete, edit and flag actions on a single comment, and reports each result to a
 * callback that serves as both progress view and comment listener. The like and flag-list paths
 * first pass through isEnabled, which blocks simple users and slides out a panel explaining the
 * missing permission. Delete and edit open confirmation or text dialogs directly. Flagging is a
 * chain: fetch the flag list, show a single-choice dialog, then send the chosen flag id. Every
 * network call shows progress before it starts and hides it on both success and failure, then
 * updates the passed CommentDto in place or tells the listener to drop it.
 */
package com.valvanor.comment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.dto.CommentDto;
import com.valvanor.rest.dto.CommentFlagDto;
import com.valvanor.rest.dto.CommentFlagListResponseDto;
import com.valvanor.rest.dto.CommentFlagParamDto;
import com.valvanor.rest.dto.CommentUpdateDto;
import com.valvanor.rest.dto.VoteResponseDto;
import com.valvanor.rest.request.CommentDeleteRequest;
import com.valvanor.rest.request.CommentFlagRequest;
import com.valvanor.rest.request.CommentUpdateRequest;
import com.valvanor.rest.request.GetCommentFlagListRequest;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.request.VoteRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.ui.IProgress;
import com.valvanor.ui.SlidingBlockPanel;
import com.valvanor.util.SharedPreferencesHelper;

import java.util.List;

import javax.inject.Inject;

public class CommentActionHandler {

    /**
     * Filled by the injection call in the constructor, so isEnabled can read it from the moment
     * the handler exists.
     */
    @Inject
    SharedPreferencesHelper mPreferencesHelper;

    private Context              context;
    private IProgress            progressView;
    private SlidingBlockPanel    mBlockerPanel;
    private OnCommentListener commentListener;
    /**
     * Flag id chosen in the flag dialog, shared between its list clicks and its positive button;
     * -1 means no flag is chosen.
     */
    private int               selectedFlagId = -1;

    public enum Action {
        LIKE,
        BOOKMARK,
        FLAG,
        COMMENT
    }

    /**
     * The context is cast to Activity for the blocker panel, and the callback is cast to both
     * IProgress and OnCommentListener, so both must be implemented or the casts throw
     * ClassCastException.
     */
    public CommentActionHandler(Context context, Object callback) {
        ((App) context.getApplicationContext()).getAppComponent().inject(this);
        this.context = context;
        mBlockerPanel = new SlidingBlockPanel((Activity) context, R.string.error_permission_leave_comments_desc);
        this.progressView = (IProgress) callback;
        this.commentListener = (OnCommentListener) callback;
    }

    /**
     * Returns false for simple users and, as a side effect, opens the blocker panel with a message
     * matching the action. For example, a simple user tapping like sees the likes message and no
     * request is sent. COMMENT falls to the default leave-comments message, which is also the text
     * the panel is built with.
     */
    public boolean isEnabled(Action action) {
        boolean isEnabled = !mPreferencesHelper.isSimpleUser();

        if (!isEnabled) {
            int description;
            switch (action) {
                case LIKE:
                    description = R.string.error_permission_likes_desc;
                    break;
                case FLAG:
                    description = R.string.error_permission_flag_desc;
                    break;
                case BOOKMARK:
                    description = R.string.error_permission_bookmark_desc;
                    break;
                default:
                    description = R.string.error_permission_leave_comments_desc;
                    break;
            }
            mBlockerPanel.changeDescription(description);
            mBlockerPanel.openDrawer();
        }

        return isEnabled;
    }

    /**
     * Sends a vote for the comment and copies the server's vote count and direction back into the
     * same CommentDto before notifying the listener.
     */
    public void executeLikeRequest(final CommentDto commentDto) {
        if (isEnabled(Action.LIKE)) {
            progressView.showProgress(true);
            VoteRequest voteRequest = new VoteRequest(RequestType.COMMENT, commentDto.getId());
            progressView.getSpiceManager().execute(voteRequest, new BaseResponseListener<VoteResponseDto>() {
                @Override
                public void onRequestSuccess(VoteResponseDto voteResponseDto) {
                    progressView.hideProgress();
                    commentDto.setVotes(voteResponseDto.getData().getVotes());
                    // A positive direction counts as voted, so a direction of 1 gives true and 0
                    // or -1 gives false.
                    commentDto.setVoted(voteResponseDto.getData().getDirection() > 0);

                    commentListener.onCommentUpdated(commentDto);
                }

                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    super.onRequestFailure(spiceException);
                    progressView.hideProgress();
                }
            });
        }
    }

    /**
     * Performs no permission check here; the request is only sent when the dialog's delete button
     * is pressed.
     */
    public void executeDeleteRequest(CommentDto commentDto) {
        showDeleteDialog(commentDto);
    }

    public void executeEditRequest(CommentDto commentDto) {
        showEditDialog(commentDto);
    }

    /**
     * First step of flagging: loads the available flags from the server, then hands them to
     * showFlagDialog.
     */
    public void executeGetFlagsRequest(final CommentDto commentDto) {

        if (isEnabled(Action.FLAG)) {

            progressView.showProgress(true);

            GetCommentFlagListRequest getCommentFlagListRequest = new GetCommentFlagListRequest();
            progressView.getSpiceManager().execute(getCommentFlagListRequest, new BaseResponseListener<CommentFlagListResponseDto>() {
                @Override
                public void onRequestSuccess(CommentFlagListResponseDto responseDto) {
                    progressView.hideProgress();
                    showFlagDialog(commentDto, responseDto.getData());
                }

                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    super.onRequestFailure(spiceException);
                    progressView.hideProgress();
                    Log.e("Tom", "GetCommentFlags error", spiceException);
                }
            });
        }
    }

    /**
     * Reached from the flag dialog's positive button with the id held in selectedFlagId, and
     * performs no permission check of its own.
     */
    public void executeFlagCommentRequest(final CommentDto commentDto, int flagId) {

        progressView.showProgress(true);

        CommentFlagParamDto param = new CommentFlagParamDto(commentDto.getId(), flagId);
        CommentFlagRequest getCommentFlagRequest = new CommentFlagRequest(param);
        progressView.getSpiceManager().execute(getCommentFlagRequest, new BaseResponseListener<BaseResponseDto>() {
            @Override
            public void onRequestSuccess(BaseResponseDto responseDto) {
                progressView.hideProgress();
                // a flagged comment is removed from the list like a deleted one
                commentListener.onCommentDeleted(commentDto);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                progressView.hideProgress();
                Log.e("Tom", "GetCommentFlags error", spiceException);
            }
        });
    }


    /**
     * The negative button has no listener, so it only closes the dialog. The delete request is
     * sent only from the positive button.
     */
    private void showDeleteDialog(final CommentDto comment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.delete_comment_title);

        builder.setPositiveButton(R.string.delete_comment_do_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                progressView.showProgress(true);

                CommentDeleteRequest commentDeleteRequest = new CommentDeleteRequest(comment.getId());
                progressView.getSpiceManager().execute(commentDeleteRequest, new BaseResponseListener<BaseResponseDto>() {
                    @Override
                    public void onRequestSuccess(BaseResponseDto baseResponseDto) {
                        progressView.hideProgress();
                        commentListener.onCommentDeleted(comment);
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);
                        progressView.hideProgress();
                        Log.e("Ned", "CommentDelete error", spiceException);
                    }
                });

            }
        });

        builder.setNegativeButton(R.string.delete_comment_no_thx, null);
        builder.show();
    }

    /**
     * Prefills an EditText with the current text. Save validates the text and then sends an update
     * with the comment id and the new text.
     */
    private void showEditDialog(final CommentDto comment) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.edit_comment_title);

        final EditText editText = new EditText(context);
        editText.setText(comment.getComment());

        builder.setView(editText);
        builder.setNegativeButton(R.string.edit_comment_cancel, null);
        builder.setPositiveButton(R.string.edit_comment_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String commentStr = editText.getText().toString();
                // When the trimmed text is empty, validate shows its own error dialog and this
                // edit dialog is closed without sending anything.
                if (!validate(context, commentStr)) {
                    dialogInterface.dismiss();
                } else {
                    progressView.showProgress(true);

                    final CommentUpdateDto commentUpdateDto = new CommentUpdateDto();
                    commentUpdateDto.id = comment.getId();
                    commentUpdateDto.comment = editText.getText().toString();

                    CommentUpdateRequest commentUpdateRequest = new CommentUpdateRequest(commentUpdateDto);
                    progressView.getSpiceManager().execute(commentUpdateRequest, new BaseResponseListener<BaseResponseDto>() {
                        @Override
                        public void onRequestSuccess(BaseResponseDto baseResponseDto) {
                            progressView.hideProgress();
                            // The local DTO is changed only after the server accepts the update,
                            // so a failed request leaves the shown text as it was.
                            comment.setComment(commentUpdateDto.getComment());

                            commentListener.onCommentUpdated(comment);
                        }

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            super.onRequestFailure(spiceException);
                            progressView.hideProgress();
                            Log.e("Ned", "CommentUpdate error", spiceException);
                        }
                    });
                }
            }
        });
        builder.show();
    }

    /**
     * Whitespace-only text counts as empty, so "   " trims to "" and the error dialog appears. Any
     * other text passes unchanged, without trimming.
     */
    private boolean validate(Context context, String comment) {
        if (TextUtils.isEmpty(comment.trim())) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle(R.string.error_comment_title);
            dialog.setMessage(R.string.error_comment_length);
            dialog.setPositiveButton(android.R.string.ok, null);
            dialog.show();
            return false;
        }

        return true;
    }

    private void showFlagDialog(final CommentDto comment, final List<CommentFlagDto> flags) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        // Labels come from each flag's toString, in list order, so a list position maps straight
        // back to flags.get(position).
        CharSequence[] items = new CharSequence[flags.size()];
        for (int i = 0; i < flags.size(); i++) {
            items[i] = flags.get(i).toString();
        }

        // the first item is shown as checked, so it is the initial selection
        selectedFlagId = flags.isEmpty() ? -1 : flags.get(0).getId();

        builder.setTitle(R.string.dialog_flag_title);
        // Position 0 is pre-checked, matching the initial selectedFlagId set above. A click stores
        // the id of the flag at that position.
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedFlagId = flags.get(which).getId();
            }
        });
        builder.setPositiveButton(R.string.dialog_flag_positive_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                executeFlagCommentRequest(comment, selectedFlagId);
            }
        });
        builder.setNegativeButton(R.string.dialog_flag_negative_btn, null);
        builder.show();
    }
}
