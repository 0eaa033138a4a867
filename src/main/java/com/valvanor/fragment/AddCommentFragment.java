/*
 * Shows a single comment box for one entity and posts its trimmed text to the server. The entity
 * kind and id arrive as arguments written by getInstance and are read back in onViewCreated, so
 * instances must be created through getInstance. The send button and the keyboard action both go
 * through sendComment, which checks the isLoading flag and validate before executeAddComment runs
 * the AddCommentRequest on the spice manager. The outcome goes to an OnCommentListener, either one
 * set through onCommentListener or the host activity, and a successful post is also logged through
 * MixpanelHelper.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.comment.OnCommentListener;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.helper.UIHelper;
import com.valvanor.rest.dto.CommentResponseDto;
import com.valvanor.rest.request.AddCommentRequest;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.HashMap;
import java.util.Map;

public class AddCommentFragment extends ProgressFragment {

    /**
     * Argument keys shared by getInstance, which writes them, and onViewCreated, which reads them.
     */
    private static final String EXTRA_REQUEST_TYPE = "EXTRA_REQUEST_TYPE";
    private static final String EXTRA_ENTITY_ID = "EXTRA_ENTITY_ID";

    @BindView(R.id.etComment)
    EditText etComment;

    @BindView(R.id.btnCommentSend)
    Button btnCommentSend;

    /**
     * Placeholder until onViewCreated replaces it with the argument value; it also picks the
     * tracking label in getMixpanelCommentType.
     */
    private RequestType requestType = RequestType.BLOG;
    private int entityId;

    /**
     * Explicit listener; when it is null, getOnCommentListener falls back to the host activity.
     */
    private OnCommentListener onCommentListener;

    public static AddCommentFragment getInstance(RequestType requestType, int entityId) {
        Bundle bundle = new Bundle();
        // The enum is stored by ordinal and rebuilt with RequestType.values() in onViewCreated, so
        // the value only round-trips while the enum order stays the same.
        bundle.putInt(EXTRA_REQUEST_TYPE, requestType.ordinal());
        bundle.putInt(EXTRA_ENTITY_ID, entityId);

        AddCommentFragment fragment = new AddCommentFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_add_comment, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() is null for a fragment not built by getInstance, and this line would then
        // throw.
        requestType = RequestType.values()[getArguments().getInt(EXTRA_REQUEST_TYPE)];
        entityId =  getArguments().getInt(EXTRA_ENTITY_ID);

        btnCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // IME_ACTION_UNSPECIFIED has the value 0, the same as IME_NULL, which a hardware
                // Enter key reports, so Enter also sends; any other action returns false and keeps
                // the default handling.
                if (actionId == R.id.MenuSend || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    sendComment();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private boolean validate() {

        boolean result = true;
        // Because the text is trimmed, text made only of spaces or newlines counts as empty and is
        // rejected with the dialog.
        String comment = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            result = false;

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setTitle(R.string.error_comment_title);
            dialog.setMessage(R.string.error_comment_length);
            dialog.setPositiveButton(android.R.string.ok, null);

            dialog.show();
        }

        return result;
    }

    public void clear() {
        etComment.getText().clear();
    }

    private void sendComment() {
        // isLoading is true from executeAddComment until either callback resets it, so extra taps
        // or Enter presses during a request are ignored.
        if (!isLoading && validate()) {
            executeAddComment();
        }
    }

    protected void executeAddComment() {
        isLoading = true;
        showProgress(true);
        UIHelper.hideKeyboard(getActivity());

        // Sends the same trimmed text that validate checked, with the kind and id taken from the
        // arguments.
        AddCommentRequest request = new AddCommentRequest(this.requestType, entityId, etComment.getText().toString().trim());

        getSpiceManager().execute(request, new BaseResponseListener<CommentResponseDto>() {
            @Override
            public void onRequestSuccess(CommentResponseDto commentResponseDto) {
                // The box is cleared only on success; on failure the typed text stays so the user
                // can retry.
                etComment.getText().clear();

                OnCommentListener commentListener = getOnCommentListener();
                if (commentListener != null) {
                    commentListener.onCommentAdded(commentResponseDto.getData());
                }

                // track comment added
                trackCommentAdded();

                hideProgress();
                isLoading = false;
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);

                hideProgress();
                // The flag is reset before the error is shown and the listener is told, so a retry
                // works right away.
                isLoading = false;
                showErrorMessage(getActivity());

                OnCommentListener commentListener = getOnCommentListener();
                if (commentListener != null) {
                    commentListener.onCommentFailure();
                }
            }
        });
    }


    private void trackCommentAdded() {
        Map<String, Object> properties = new HashMap<>();
        // Example: a VIDEO comment is logged with type "SuddenlyWendy", while a BLOG comment falls
        // to the default branch and uses the enum name "BLOG".
        properties.put("type", getMixpanelCommentType());
        MixpanelHelper.trackEvent("Commented", properties);
    }

    /**
     * Returns this so the call can be chained right after getInstance.
     */
    public AddCommentFragment onCommentListener(OnCommentListener commentListener) {
        this.onCommentListener = commentListener;
        return this;
    }

    private String getMixpanelCommentType() {
        String result;
        switch (requestType) {
            case POST:
                result = "HotTopics";
                break;
            case VIDEO:
                result = "SuddenlyWendy";
                break;
            case SHOP:
                result = "Shopping";
                break;
            case EVENT:
                result = "EVENTS";
                break;
            default:
                result = requestType.toString();
        }

        return result;
    }

    private OnCommentListener getOnCommentListener() {
        // Checks in order: the listener set through onCommentListener, then the activity if it
        // implements OnCommentListener, else null. Both request callbacks check for null before
        // using the result.
        return (onCommentListener != null) ? onCommentListener : (getActivity() instanceof OnCommentListener) ? ((OnCommentListener)getActivity()) : null;
    }
}
