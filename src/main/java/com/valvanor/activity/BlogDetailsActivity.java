package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.valvanor.fragment.ProgressFragment;
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.rest.dto.BlogDto;
import com.valvanor.rest.dto.BlogResponseDto;
import com.valvanor.rest.dto.CommentDto;
import com.valvanor.rest.dto.IShareable;
import com.valvanor.rest.request.BlogFilterRequestType;
import com.valvanor.rest.request.GetBlogCommentListRequest;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.response.BaseResponseListener;

import javax.inject.Inject;

/**
 * One Our Blog entry with its comments below it, paged on scroll. The header holds the entry and
 * the comment block (add a comment, or sign in for a guest).
 */
public class BlogDetailsActivity extends ShareProgressActivity implements OnCommentListener {

    public static final String EXTRA_BLOG = "EXTRA_BLOG";

    /**
     * A BlogFilterRequestType name().
     */
    public static final String EXTRA_BLOG_FILTER_REQUEST_TYPE = "EXTRA_BLOG_FILTER_REQUEST_TYPE";

    @Inject
    LoginBlockPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BlogDto blog;

    private BlogFilterRequestType blogFilterRequestType;

    private CommentListRecyclerViewAdapter adapter;

    private BlogHeaderHolder headerHolder;

    /**
     * The label of a blog list, also the title of an entry that has none.
     */
    public static String getFilterTitle(BlogFilterRequestType blogFilterRequestType) {
        return blogFilterRequestType == BlogFilterRequestType.HOT ? "Popular" : "Newest";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        ((App) getApplication()).getAppComponent().inject(this);

        blog = (BlogDto) getIntent().getSerializableExtra(EXTRA_BLOG);
        blogFilterRequestType = BlogFilterRequestType.valueOf(getIntent().getStringExtra(EXTRA_BLOG_FILTER_REQUEST_TYPE));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setUpTitle();
        setUpControls();

        executeGetCommentsRequest();
    }

    @Override
    public LoginBlockPresenter presenter() {
        return mPresenter;
    }

    @Override
    public IShareable getShareItem() {
        return blog;
    }

    private void setUpTitle() {
        setTitle(TextUtils.isEmpty(blog.getTitle()) ? getFilterTitle(blogFilterRequestType) : blog.getTitle());
    }

    private void setUpControls() {
        adapter = new CommentListRecyclerViewAdapter(this);
        CommentActionHandler commentActionHandler = new CommentActionHandler(this, this);
        adapter.setCommentActionHandler(commentActionHandler);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(LazyLoadingHelper.getRecyclerScrollListener(this));

        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_blog_details_header, recyclerView, false);
        headerHolder = new BlogHeaderHolder(headerView);
        headerHolder.update();
        final ProgressFragment commentBlock =
                mCommentBlockProvider.newFragment(this, commentActionHandler, RequestType.BLOG, blog.getId());
        // The block's container is in the header, which exists in the window only once attached.
        headerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                getSupportFragmentManager().beginTransaction().replace(R.id.flAddComment, commentBlock).commit();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adapter.setHeaderView(headerView);
    }

    @Override
    public void executeRequest() {
        executeGetCommentsRequest();
    }

    /**
     * Loads the entry with the next page of comments, starting after the comments already shown.
     */
    private void executeGetCommentsRequest() {
        showProgress(true);
        isLoading = true;
        final GetBlogCommentListRequest request = new GetBlogCommentListRequest(blog.getId(), adapter.getDataItemCount());
        getSpiceManager().execute(request, new BaseResponseListener<BlogResponseDto>() {
            @Override
            public void onRequestSuccess(BlogResponseDto response) {
                isLoading = false;
                hideProgress();

                blog = response.getData();
                setUpTitle();
                headerHolder.update();
                adapter.addData(blog.getComments());
                // A page shorter than the requested count is the last one.
                hasMore = blog.getComments().size() >= request.getCount();
                // The share action now hands out the loaded entry.
                supportInvalidateOptionsMenu();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                isLoading = false;
                hideProgress();
                showErrorMessage(BlogDetailsActivity.this);
            }
        });
    }

    @Override
    public void onCommentAdded(CommentDto comment) {
        adapter.addData(0, comment);
    }

    @Override
    public void onCommentUpdated(CommentDto comment) {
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
     * The entry above the comments; update() shows the activity's current blog.
     */
    class BlogHeaderHolder {

        private final ImageView ivBlog;
        private final TextView tvTitle;
        private final TextView tvCreatedAt;
        private final TextView tvContent;
        private final TextView tvLikes;

        private final DateHelper dateHelper = new DateHelper();

        BlogHeaderHolder(View view) {
            ivBlog = (ImageView) view.findViewById(R.id.ivBlog);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvCreatedAt = (TextView) view.findViewById(R.id.tvCreatedAt);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            tvLikes = (TextView) view.findViewById(R.id.tvLikes);
        }

        void update() {
            tvTitle.setText(blog.getTitle());
            ImageHelper.buildImageListView(BlogDetailsActivity.this, RequestType.BLOG, blog.getImage(), ivBlog);
            tvCreatedAt.setText(blog.getCreatedAt() == null ? "" : dateHelper.formatDateTime(blog.getCreatedAt()));
            tvContent.setText(TextUtils.isEmpty(blog.getContent()) ? "" : Html.fromHtml(blog.getContent()));
            tvLikes.setText(getString(R.string.likes, blog.getVotes()));
        }
    }
}
