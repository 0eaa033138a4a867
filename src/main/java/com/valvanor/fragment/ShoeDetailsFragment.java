/*
 * Shows one shoe as a RecyclerView whose header holds the shoe's details and whose rows are its
 * comments. onViewCreated reads the ShoeDto from the arguments and builds the comment adapter, the
 * header holder and the comment block. onStart loads a page of comments, which also replaces the
 * shoe with the server copy and redraws the header. Each comment response then schedules a poll
 * that inserts newer comments at the top every 15 seconds until onStop. The header holder reads
 * the fragment's shoe field and preferences directly and turns taps into bookmark, rating, flag
 * and moderator actions, whose results come back through listener callbacks and the ShoeView and
 * OnCommentListener methods.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.activity.ShoeDetailsActivity;
import com.valvanor.adapter.CommentListRecyclerViewAdapter;
import com.valvanor.comment.CommentActionHandler;
import com.valvanor.comment.OnCommentListener;
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.helper.ShoeHelper;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.mvp.shoe_details.ShoePresenter;
import com.valvanor.mvp.shoe_details.ShoeView;
import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.dto.CommentDto;
import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.dto.shoe.MyShoeRatingDto;
import com.valvanor.rest.dto.shoe.ShoeDto;
import com.valvanor.rest.dto.shoe.ShoeResponseDto;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.request.shoe.AddShoeBookmarkRequest;
import com.valvanor.rest.request.shoe.DeleteShoeBookmarkRequest;
import com.valvanor.rest.request.shoe.GetShoeCommentListRequest;
import com.valvanor.rest.request.shoe.RateShoeRequest;
import com.valvanor.rest.request.v2.Flag;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.rest.response.v2.FlagData;
import com.valvanor.ui.SlidingBlockPanel;
import com.valvanor.util.JsonUtils;
import com.valvanor.util.SharedPreferencesHelper;

import java.util.List;

import javax.inject.Inject;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ShoeDetailsFragment extends SignFragment implements OnCommentListener, ShoeView {

    /**
     * Argument key under which getInstance stores the serialized shoe and from which onViewCreated
     * reads it back.
     */
    public static final String EXTRA_SHOE = "EXTRA_SHOE";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Both injected fields are filled by the app component in onViewCreated, so they are null
     * before that point and nothing that reads them may run earlier.
     */
    @Inject
    SharedPreferencesHelper mPreferencesHelper;
    @Inject
    ShoePresenter mPresenter;

    private ShoeHeaderHolder shoeHeaderHolder;
    private CommentActionHandler mCommentActionHandler;
    private CommentListRecyclerViewAdapter adapter;
    private ShoeDto shoe;
    /**
     * Bound to the looper of the thread that creates the fragment and used only for the comment
     * poll; updateCommentsRunnable is the single runnable posted and removed, which lets
     * removeCallbacks cancel it.
     */
    private Handler handler = new Handler();
    private Runnable updateCommentsRunnable = () -> executeRefreshCommentsRequest();
    /**
     * Created only for simple users in setUpControls and null otherwise; the rating listener
     * checks for null before using it.
     */
    @Nullable
    SlidingBlockPanel mBlockerPanel;

    /**
     * The shoe travels in the fragment arguments, which the framework restores when the fragment
     * is recreated, unlike a plain field.
     */
    public static ShoeDetailsFragment getInstance(ShoeDto shoe) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_SHOE, shoe);

        ShoeDetailsFragment fragment = new ShoeDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LoginBlockPresenter presenter() {
        return mPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Injection must come before setUpControls because the header holder reads mPreferencesHelper.
     * The adapter and mCommentActionHandler must also exist first, since the header and the
     * comment block use them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((App) getActivity().getApplication()).getAppComponent().inject(this);

        shoe = (ShoeDto) getArguments().getSerializable(EXTRA_SHOE);
        adapter = new CommentListRecyclerViewAdapter(getContext());
        mCommentActionHandler = new CommentActionHandler(getActivity(), this);
        adapter.setCommentActionHandler(mCommentActionHandler);
        setUpControls(savedInstanceState);
    }

    /**
     * Each start requests the next page, with the shift taken from the comments already in the
     * adapter, and that request's response restarts polling.
     */
    @Override
    public void onStart() {
        super.onStart();

        executeGetCommentsRequest();

        MixpanelHelper.trackEvent("Viewed", "type", "Shoe");
    }

    @Override
    public void onStop() {
        // Polling runs only while the shoe is shown.
        handler.removeCallbacks(updateCommentsRunnable);
        super.onStop();
    }

    /**
     * The adapter is set before replaceBlock hands it the header view. mBlockerPanel is created
     * before the header holder is built, because the holder's listeners may open it.
     */
    public void setUpControls(Bundle savedInstanceState) {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads another page only when a fling starts settling, more pages are expected
                // and no load is running; the isLoading check keeps a second fling from requesting
                // the same shift twice.
                if (hasMore() && !isLoading() && (newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                    executeGetCommentsRequest();
                }
            }
        });

        if (mPreferencesHelper.isSimpleUser()) {
            mBlockerPanel = new SlidingBlockPanel(getActivity(), R.string.error_permission_rate_desc);
        }

        // replaceBlock builds the header holder, so shoeHeaderHolder stays null until this line
        // has run.
        replaceBlock(mCommentBlockProvider.newFragment(this, mCommentActionHandler, RequestType.SHOE, shoe.getId()));
    }

    /**
     * Creates the header view and puts the given fragment into it once the header
     * is attached to the window.
     *
     * @param fragment fragment to place into the header's comment container
     */
    private void replaceBlock(ProgressFragment fragment) {
        View shoeDetailsHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_shoe_details_header, recyclerView, false);
        shoeHeaderHolder = new ShoeHeaderHolder(shoeDetailsHeaderView);

        // The flAddComment container lives inside the header, which enters the view hierarchy only
        // when the RecyclerView attaches it, so the child transaction waits for that; it runs
        // again with the same fragment on each reattach.
        shoeDetailsHeaderView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                getChildFragmentManager().beginTransaction().replace(R.id.flAddComment, fragment).commit();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adapter.setHeaderView(shoeDetailsHeaderView);
    }

    /**
     * Removing first keeps at most one poll pending. 15 * 1000 is 15000 ms, so the next refresh
     * runs 15 seconds after the latest response.
     */
    private void refreshCommentDelayed() {
        handler.removeCallbacks(updateCommentsRunnable);
        handler.postDelayed(updateCommentsRunnable, 15 * 1000);
    }

    /**
     * On success the rate is recorded on the local shoe instead of being reloaded, so the header
     * shows it at once; because rated is now true, updateRate turns the bar read-only.
     */
    protected void executeRateShoeRequest(final ShoeDto shoe, int rate) {
        showProgress(true);
        getSpiceManager().execute(new RateShoeRequest(shoe.getId(), rate), new BaseResponseListener<BaseResponseDto>() {
            @Override
            public void onRequestSuccess(BaseResponseDto response) {
                hideProgress();
                shoe.setMyShoeRating(new MyShoeRatingDto(rate));
                shoe.setRated(true);
                shoeHeaderHolder.updateRate();
                shoeHeaderHolder.updateRating();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                showErrorMessage(getActivity());
            }
        });
    }

    /**
     * Appends one page. The shift equals the number of comments already loaded, so with 20 shown
     * the server is asked for comments from position 20 on.
     */
    protected void executeGetCommentsRequest() {
        showProgress(true);
        isLoading = true;
        GetShoeCommentListRequest request = new GetShoeCommentListRequest(shoe.getId());
        request.setShift(adapter.getDataItemCount());
        getSpiceManager().execute(request, new BaseResponseListener<ShoeResponseDto>() {
            @Override
            public void onRequestSuccess(ShoeResponseDto shoeResponse) {
                isLoading = false;
                // The response replaces the shoe field, so the header, the poll and later requests
                // all use the server copy.
                shoe = shoeResponse.getData();
                adapter.addData(shoe.getComments());
                // A full page means more may follow: if getCount were 20, receiving 20 comments
                // keeps hasMore true and receiving 7 sets it false.
                hasMore = shoe.getComments().size() >= request.getCount();
                shoeHeaderHolder.updateControls();
                hideProgress();

                // Success and failure both reschedule the poll, so polling continues after an
                // error.
                refreshCommentDelayed();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                isLoading = false;
                hideProgress();
                refreshCommentDelayed();
            }
        });
    }

    /**
     * Inserts comments newer than the ones already shown at the top of the list.
     */
    protected void executeRefreshCommentsRequest() {
        // No shift is set, so the request returns comments from the start of the list.
        GetShoeCommentListRequest request = new GetShoeCommentListRequest(shoe.getId());
        getSpiceManager().execute(request, new BaseResponseListener<ShoeResponseDto>() {
            @Override
            public void onRequestSuccess(ShoeResponseDto response) {
                int position = 0;
                // This local shoe shadows the field, so the poll only adds rows and leaves the
                // header and the stored shoe unchanged.
                ShoeDto shoe = response.getData();

                // Treats the page as newest first and stops at the first comment already shown,
                // inserting new ones at 0, 1, 2 so their order is kept. With [C5, C4, C3] returned
                // and [C3, C2] shown, C5 goes to 0, C4 to 1, and the loop stops at C3. contains
                // relies on CommentDto equality.
                for (CommentDto commentDto : shoe.getComments()) {
                    if (adapter.getData().contains(commentDto)) {
                        break;
                    } else {
                        adapter.addData(position, commentDto);
                        position++;
                    }
                }

                refreshCommentDelayed();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                refreshCommentDelayed();
            }
        });
    }

    /**
     * The bookmark state changes only after the server confirms; updateBookmark then swaps the
     * icon.
     */
    private void executeAddBookmarkRequest() {
        showProgress(true);

        AddShoeBookmarkRequest request = new AddShoeBookmarkRequest(shoe.getId());
        getSpiceManager().execute(request, new BaseResponseListener<BaseResponseDto>() {
            @Override
            public void onRequestSuccess(BaseResponseDto baseResponseDto) {
                hideProgress();
                shoe.setBookmarked(true);
                shoeHeaderHolder.updateBookmark();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                showErrorMessage(ShoeDetailsFragment.this);
            }
        });
    }

    private void executeDeleteBookmarkRequest() {
        showProgress(true);

        DeleteShoeBookmarkRequest request = new DeleteShoeBookmarkRequest(shoe.getId());
        getSpiceManager().execute(request, new BaseResponseListener<BaseResponseDto>() {
            @Override
            public void onRequestSuccess(BaseResponseDto baseResponseDto) {
                hideProgress();
                shoe.setBookmarked(false);
                shoeHeaderHolder.updateBookmark();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                showErrorMessage(ShoeDetailsFragment.this);
            }
        });
    }

    @Override
    public void onCommentAdded(CommentDto comment) {
        adapter.addData(0, comment);
    }

    @Override
    public void onCommentFailure() {
    }

    @Override
    public void onCommentUpdated(CommentDto commentDto) {
        // indexOf relies on CommentDto equality; when the edited comment is not found, the whole
        // list is redrawn instead of one row.
        int position = adapter.getData().indexOf(commentDto);
        if (position >= 0) {
            adapter.notifyMyItemChanged(position);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentDeleted(CommentDto comment) {
        adapter.removeData(comment);
    }

    /**
     * Disabling mFlag after a successful flag stops a second flag, the same state updateControls
     * gives shoes whose status is flagged.
     */
    @Override
    public void onFlagged() {
        hideProgress();
        shoeHeaderHolder.mFlag.setEnabled(false);
    }

    @Override
    public void onUnflagged() {
        hideProgress();
        shoeHeaderHolder.mFlag.setEnabled(true);
        shoeHeaderHolder.mModeratorActions.setVisibility(View.GONE);
    }

    @Override
    public void flags(final List<FlagData> flagList) {
        // The progress shown while the flags loaded ends here, also when the dialog is cancelled.
        hideProgress();
        // Dialog items are the flag descriptions in list order, so the index the dialog reports
        // maps straight back into flagList.
        List<String> descriptions = Stream.of(flagList).map(i -> i.description).collect(Collectors.toList());
        CharSequence[] cs = descriptions.toArray(new CharSequence[flagList.size()]);
        final Flag flag = new Flag(shoe.getId());
        // The dialog preselects the first entry, so flag starts with that entry's values; this
        // expects flagList to hold at least one entry.
        FlagData fData = flagList.get(0);
        flag.setDescription(fData.description)
            .setFlagId(fData.id);
        new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
            .setTitle("")
            .setSingleChoiceItems(cs, 0, (dialog, which) -> {
                FlagData flagData = flagList.get(which);
                flag.setDescription(flagData.description)
                    .setFlagId(flagData.id);
            })
            .setPositiveButton(R.string.submit_in_review, (dialog, which) -> {
                mPresenter.flagShoe(flag);
            })
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .show();
    }

    /**
     * Holds the header views and keeps them in step with the outer fragment's shoe field. Each
     * update method reads that field when called, so calling one after the fragment replaces shoe
     * redraws the header with the new data.
     */
    class ShoeHeaderHolder {

        @BindView(R.id.ivShoe)
        ImageView ivShoe;

        @BindView(R.id.ivUser)
        ImageView ivUser;

        @BindView(R.id.tvUserName)
        TextView tvUserName;

        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;

        @BindView(R.id.ivBookmark)
        ImageView ivBookmark;

        @BindView(R.id.rbShoe)
        RatingBar rbShoe;

        @BindView(R.id.llStatus)
        View llStatus;

        @BindView(R.id.tvStatus)
        TextView tvStatus;

        @BindView(R.id.declined_by)
        TextView declinedBy;

        @BindView(R.id.shoe_details_brand)
        TextView mBrand;

        @BindView(R.id.reason_layout)
        LinearLayout mReasonLayout;

        @BindView(R.id.reason_text)
        TextView mReason;

        @BindView(R.id.moderator_actions)
        ViewGroup mModeratorActions;

        @BindView(R.id.tvComments)
        TextView tvComments;

        @BindView(R.id.rbMyShoeRating)
        RatingBar rbMyShoeRating;

        @BindView(R.id.tvContent)
        HtmlTextView tvContent;

        @BindView(R.id.shoe_details_decline_reason_title)
        TextView mDeclineReasonTitle;

        @BindView(R.id.tvDeclineReason)
        HtmlTextView tvDeclineReason;

        @BindView(R.id.tvSendRate)
        TextView tvSendRate;

        @BindView(R.id.shoe_details_flag_image_view)
        ImageView mFlag;

        @BindView(R.id.shoe_details_banned_image_view)
        ImageView mTrash;

        @BindView(R.id.shoe_detail_rate_layout)
        LinearLayout mRateLayout;

        @BindView(R.id.rate_divider)
        View mDivider;

        private DateHelper dateHelper = new DateHelper();
        View view;

        /**
         * Binds first so the view fields exist before setUpControls reads them.
         */
        public ShoeHeaderHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
            setUpControls();

        }

        public void setUpControls() {

            // The moderator reason and action rows appear only when a moderator views a shoe whose
            // status is exactly "flagged".
            boolean isFlagged = mPreferencesHelper.isModerator() && "flagged".equals(shoe.getStatus());
            mReasonLayout.setVisibility(isFlagged ? View.VISIBLE : View.GONE);
            mModeratorActions.setVisibility(isFlagged ? View.VISIBLE : View.GONE);

            mReason.setText(JsonUtils.flaggedReason(shoe.getFlag()));
            declinedBy.setText(JsonUtils.declinedBy(shoe.getFlag()));

            updateControls();
            mBrand.setText(shoe.getBrand().getTitle());

            ivBookmark.setOnClickListener(v -> {
                // Nothing happens when the comment action handler disallows bookmarks; otherwise
                // the current bookmark state decides between removing and adding.
                if (mCommentActionHandler.isEnabled(CommentActionHandler.Action.BOOKMARK)) {
                    if (shoe.isBookmarked()) {
                        executeDeleteBookmarkRequest();
                    } else {
                        executeAddBookmarkRequest();
                    }
                }
            });

            rbMyShoeRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                // fromUser filters out the changes updateRate makes through setRating, so only a
                // touch opens the dialog.
                if (fromUser) {
                    if (!mPreferencesHelper.isSimpleUser()) {
                        new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.rating_submission)
                            .setMessage(String.format(getString(R.string.selected_rating_is), String.valueOf((int) rating)))
                            .setPositiveButton(R.string.send, (dialogInterface, wichButton) -> {
                                // The bar is locked and the send hint hidden before the request
                                // starts, so no second rating can begin while it runs. The cast to
                                // int truncates, so 3.5 stars is sent as 3, matching the number in
                                // the dialog text.
                                rbMyShoeRating.setIsIndicator(true);
                                tvSendRate.setVisibility(View.GONE);
                                executeRateShoeRequest(shoe, (int) rbMyShoeRating.getRating());
                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .setCancelable(true)
                            .create().show();
                    } else if (mBlockerPanel != null) {
                        // Resets the bar to the stored rating, undoing the touch, before the
                        // permission panel opens.
                        updateRate();
                        mBlockerPanel.changeDescription(R.string.error_permission_rate_desc);
                        mBlockerPanel.openDrawer();
                    }
                }
            });
        }

        @OnClick(R.id.shoe_details_flag_image_view)
        void flagShoe() {
            // Users who are not simple users see progress while the presenter fetches the flag
            // choices, which arrive in flags; simple users get the blocker panel instead.
            if (!mPreferencesHelper.isSimpleUser()) {
                showProgress();
                mPresenter.flags();
            } else {
                mBlockerPanel.changeDescription(R.string.error_permission_flag_shoes_desc);
                mBlockerPanel.openDrawer();
            }
        }

        @OnClick(R.id.shoe_its_ok)
        void unflag() {
            // The progress shown here is hidden again in onUnflagged.
            showProgress();
            mPresenter.unflagShoe(shoe.getId());
        }

        /**
         * The cast expects the host activity to be a ShoeDetailsActivity and throws for any other
         * host.
         */
        @OnClick(R.id.shoe_edit)
        void edit() {
            ((ShoeDetailsActivity) getActivity()).inflateFragment(EditShoeFragment.newInstance(shoe));
        }

        @OnClick(R.id.shoe_decline)
        void decline() {
            ((ShoeDetailsActivity) getActivity()).inflateFragment(DeclineShoeFragment.newInstance(shoe.getId()));
        }

        /**
         * Uses the same flAddComment container inside this header as replaceBlock does.
         */
        public void replaceFragment(Fragment fragment) {
            getChildFragmentManager().beginTransaction().replace(R.id.flAddComment, fragment).commit();
        }

        /**
         * Redraws the whole header from the shoe field. Declined or flagged shoes hide the
         * description and show the status row. The decline reason appears only for a declined shoe
         * with a non-empty decline description. The user's own shoes hide the rating controls,
         * divider and flag, and show the trash icon only when banned.
         */
        public void updateControls() {
            ImageHelper.buildImageView(getContext(), ImageHelper.getPictureUrl(shoe), ivShoe);
            updateRate();
            updateRating();
            updateBookmark();
            updateComments();

            UserDto userDto = shoe.getAuthor();
            if (userDto != null) {
                Glide.with(getContext())
                    .load(ImageHelper.getUserPhotoUrl(getContext(), userDto))
                    .asBitmap()
                    .error(R.drawable.user)
                    .into(ivUser);
                tvUserName.setText(getContext().getString(R.string.full_user_name, userDto.getFirstName(), userDto.getLastName()));
            }
            // Falls back to the creation date when the shoe has no publish date.
            tvCreatedAt.setText(dateHelper.formatSimpleDate(shoe.getPublishedAt() == null ? shoe.getCreatedAt() : shoe.getPublishedAt()));
            rbShoe.setRating(shoe.getRating());
            tvContent.setVisibility(ShoeHelper.isDeclined(shoe) || ShoeHelper.isFlagged(shoe) ? View.GONE : View.VISIBLE);
            tvContent.setHtml(shoe.getDescription() == null ? "" : shoe.getDescription());

            llStatus.setVisibility(ShoeHelper.isDeclined(shoe) || ShoeHelper.isFlagged(shoe) ? View.VISIBLE : View.GONE);
            tvStatus.setText(TextUtils.isEmpty(shoe.getStatus()) ? "" : shoe.getStatus());
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), ShoeHelper.getColorByStatus(shoe)));
            if (!ShoeHelper.isDeclined(shoe) || TextUtils.isEmpty(shoe.getDeclineDescription())) {
                tvDeclineReason.setVisibility(View.GONE);
                mDeclineReasonTitle.setVisibility(View.GONE);
            } else {
                tvDeclineReason.setText(Html.fromHtml(getString(R.string.decline_reason, shoe.getDeclineDescription())));
                tvDeclineReason.setVisibility(View.VISIBLE);
                mDeclineReasonTitle.setVisibility(View.VISIBLE);
            }

            mTrash.setVisibility(ShoeHelper.isBanned(shoe) && ShoeHelper.isMy(shoe) ? View.VISIBLE : View.GONE);
            mDivider.setVisibility(ShoeHelper.isMy(shoe) ? View.GONE : View.VISIBLE);
            mRateLayout.setVisibility(ShoeHelper.isMy(shoe) ? View.GONE : View.VISIBLE);
            mFlag.setVisibility(ShoeHelper.isMy(shoe) ? View.GONE : View.VISIBLE);
            // The flag button stays disabled while the shoe is flagged.
            mFlag.setEnabled(!ShoeHelper.isFlagged(shoe));
        }

        /**
         * An already rated shoe makes the bar read-only; without a stored rating the bar shows 0.
         */
        public void updateRate() {
            rbMyShoeRating.setIsIndicator(shoe.isRated());
            if (shoe.getMyShoeRating() != null) {
                rbMyShoeRating.setRating(shoe.getMyShoeRating().getRate());
            } else {
                rbMyShoeRating.setRating(0);
            }
        }

        public void updateRating() {
            rbShoe.setRating(shoe.getRating());
            // The overall rating is hidden for declined or flagged shoes.
            rbShoe.setVisibility(ShoeHelper.isDeclined(shoe) || ShoeHelper.isFlagged(shoe) ? View.GONE : View.VISIBLE);
        }

        public void updateComments() {
            tvComments.setText(String.valueOf(shoe.getCountComments()));
        }

        public void updateBookmark() {
            // Declined shoes show no bookmark icon; for other shoes the drawable follows
            // isBookmarked.
            ivBookmark.setVisibility(ShoeHelper.isDeclined(shoe) ? View.GONE : View.VISIBLE);
            ivBookmark.setImageResource(shoe.isBookmarked() ? R.drawable.bookmark_on : R.drawable.bookmark_off);
        }

        public View getView() {
            return view;
        }
    }
}
