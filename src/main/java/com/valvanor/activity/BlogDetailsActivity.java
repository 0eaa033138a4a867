package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.BlogDto;
import com.valvanor.rest.dto.BlogResponseDto;
import com.valvanor.rest.dto.IShareable;
import com.valvanor.rest.request.BaseRequest;
import com.valvanor.rest.request.BlogFilterRequestType;
import com.valvanor.rest.request.GetBlogCommentListRequest;
import com.valvanor.rest.request.RequestType;

/**
 * One Our Blog entry with its comments below it, paged on scroll. The header holds the entry and
 * the comment block (add a comment, or sign in for a guest).
 */
public class BlogDetailsActivity extends CommentThreadActivity<BlogResponseDto> {

    public static final String EXTRA_BLOG = "EXTRA_BLOG";

    /**
     * A BlogFilterRequestType name().
     */
    public static final String EXTRA_BLOG_FILTER_REQUEST_TYPE = "EXTRA_BLOG_FILTER_REQUEST_TYPE";

    private BlogDto blog;

    private BlogFilterRequestType blogFilterRequestType;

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
        setUpCommentList(RequestType.BLOG, blog.getId());

        executeGetCommentsRequest();
    }

    @Override
    public IShareable getShareItem() {
        return blog;
    }

    private void setUpTitle() {
        setTitle(TextUtils.isEmpty(blog.getTitle()) ? getFilterTitle(blogFilterRequestType) : blog.getTitle());
    }

    @Override
    protected View newHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_blog_details_header, recyclerView, false);
        headerHolder = new BlogHeaderHolder(headerView);
        headerHolder.update();
        return headerView;
    }

    @Override
    protected BaseRequest<BlogResponseDto> newPageRequest(int shift) {
        return new GetBlogCommentListRequest(blog.getId(), shift);
    }

    @Override
    protected void onPageLoaded(BlogResponseDto response, int count) {
        blog = response.getData();
        setUpTitle();
        headerHolder.update();
        addPage(blog.getComments(), count);
        // The share action now hands out the loaded entry.
        supportInvalidateOptionsMenu();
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
