/*
 * Shows a post above its comments in one RecyclerView and loads the comments in pages.
 * onViewCreated injects the presenter and preferences, reads the post from the arguments, sets up
 * the adapter with a header view, places the comment block fragment in that header and asks for
 * the first page. Each executeGetCommentsRequest asks for the comments after those the adapter
 * already holds, then replaces the post, refreshes the header and appends the page. The
 * OnCommentListener callbacks, with this fragment passed to CommentActionHandler as its listener,
 * keep the adapter's list in step with added, changed and deleted comments.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.adapter.CommentListRecyclerViewAdapter;
import com.valvanor.comment.CommentActionHandler;
import com.valvanor.comment.OnCommentListener;
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.rest.dto.CommentDto;
import com.valvanor.rest.dto.PostDto;
import com.valvanor.rest.dto.PostResponseDto;
import com.valvanor.rest.request.GetPostCommentListRequest;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.util.SharedPreferencesHelper;

import javax.inject.Inject;

/**
 * One post with its comments below it, paged on scroll. The header holds the post and the comment
 * block (add a comment, or sign in for a guest).
 */
public class PostDetailsFragment extends SignFragment implements OnCommentListener {

    public static final String EXTRA_POST = "EXTRA_POST";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Both injected fields stay null until the inject call in onViewCreated.
     */
    @Inject
    LoginBlockPresenter mPresenter;

    @Inject
    SharedPreferencesHelper mPreferencesHelper;

    /**
     * Starts as the post from the arguments and is replaced by each loaded response; the header
     * always draws from this field.
     */
    private PostDto post;

    private CommentListRecyclerViewAdapter adapter;

    /**
     * One handler is given to both the adapter and the comment block, so actions from either
     * report back to this fragment.
     */
    private CommentActionHandler mCommentActionHandler;

    private PostHeaderHolder headerHolder;

    /**
     * The post must not be null, since onViewCreated reads its id.
     */
    public static PostDetailsFragment getInstance(PostDto post) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_POST, post);

        PostDetailsFragment fragment = new PostDetailsFragment();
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

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((App) getActivity().getApplication()).getAppComponent().inject(this);

        post = (PostDto) getArguments().getSerializable(EXTRA_POST);
        adapter = new CommentListRecyclerViewAdapter(getContext());
        mCommentActionHandler = new CommentActionHandler(getActivity(), this);
        adapter.setCommentActionHandler(mCommentActionHandler);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(LazyLoadingHelper.getRecyclerScrollListener(this));

        // Inflated with the RecyclerView as parent for its layout params but not attached; the
        // adapter shows it as the header.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_post_details_header, recyclerView, false);
        headerHolder = new PostHeaderHolder(headerView);
        // The header shows the argument's post at once, before any response arrives.
        headerHolder.update();
        // Made once here with the post's id; the same instance is committed into the header on
        // each attach.
        final ProgressFragment commentBlock = mCommentBlockProvider.newFragment(this, mCommentActionHandler, RequestType.POST, post.getId());
        // The block's container is in the header, which exists in the window only once attached.
        headerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // replace rather than add, so a header that detaches and attaches again still
                // holds one block in flAddComment.
                getChildFragmentManager().beginTransaction().replace(R.id.flAddComment, commentBlock).commit();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adapter.setHeaderView(headerView);

        // The adapter holds no comments yet, so this first request starts at 0.
        executeGetCommentsRequest();

        MixpanelHelper.trackEvent("Viewed", "type", MixpanelHelper.VIEW_TYPE_HOT_TOPIC);
    }

    /**
     * Runs the base request, then loads the comments after those already held; this method clears
     * nothing, so the result is appended.
     */
    @Override
    public void executeRequest() {
        super.executeRequest();

        executeGetCommentsRequest();
    }

    /**
     * Loads the post with the next page of comments, starting after the comments already shown.
     */
    protected void executeGetCommentsRequest() {
        showProgress(true);
        isLoading = true;
        // The second argument is the number of comments held, for example 20 after 20 have loaded,
        // so the request asks for what follows them.
        final GetPostCommentListRequest request = new GetPostCommentListRequest(post.getId(), adapter.getDataItemCount());
        getSpiceManager().execute(request, new BaseResponseListener<PostResponseDto>() {
            @Override
            public void onRequestSuccess(PostResponseDto response) {
                // The loading state and the progress are reset before the isAdded check, so they
                // are cleared even when the result is dropped.
                isLoading = false;
                hideProgress();
                // A screen left before the answer came has no header to show it in.
                if (!isAdded()) {
                    return;
                }

                // The whole post is taken from the response, so the title, votes and other header
                // data refresh with every page.
                post = response.getData();
                headerHolder.update();
                // The page goes after what is already shown. With a requested count of 20, a page
                // of 20 comments leaves more to load and a page of 7 ends the paging.
                adapter.addData(post.getComments());
                // A page shorter than the requested count is the last one.
                hasMore = post.getComments().size() >= request.getCount();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // The base listener handles the failure first; then the loading state is reset as
                // on success, and the error is shown for this fragment.
                super.onRequestFailure(spiceException);
                isLoading = false;
                hideProgress();
                showErrorMessage(PostDetailsFragment.this);
            }
        });
    }

    @Override
    public void onCommentAdded(CommentDto comment) {
        // A new comment goes to position 0 of the comment data, the top of the list.
        adapter.addData(0, comment);
    }

    @Override
    public void onCommentUpdated(CommentDto comment) {
        // indexOf relies on CommentDto's equals; a found comment has only its row redrawn,
        // otherwise the whole list is redrawn.
        int position = adapter.getData().indexOf(comment);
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

    @Override
    public void onCommentFailure() {
    }

    /**
     * The post above the comments; update() shows the fragment's current post.
     */
    class PostHeaderHolder {

        private final ImageView ivPost;
        private final TextView tvTitle;
        private final TextView tvCreatedAt;
        private final TextView tvContent;
        private final TextView tvLikes;

        private final DateHelper dateHelper = new DateHelper();

        /**
         * Views are found once here; update only sets their contents.
         */
        PostHeaderHolder(View view) {
            ivPost = (ImageView) view.findViewById(R.id.ivPost);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvCreatedAt = (TextView) view.findViewById(R.id.tvCreatedAt);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            tvLikes = (TextView) view.findViewById(R.id.tvLikes);
        }

        /**
         * Rewrites every header view from the current post: a null date or empty content gives
         * empty text, content is rendered as HTML, and the likes line formats the post's votes
         * with R.string.likes.
         */
        void update() {
            tvTitle.setText(post.getTitle());
            ImageHelper.buildImageListView(getContext(), RequestType.POST, post.getImage(), ivPost);
            tvCreatedAt.setText(post.getCreatedAt() == null ? "" : dateHelper.formatDateTime(post.getCreatedAt()));
            tvContent.setText(TextUtils.isEmpty(post.getContent()) ? "" : Html.fromHtml(post.getContent()));
            tvLikes.setText(getString(R.string.likes, post.getVotes()));
        }
    }
}
