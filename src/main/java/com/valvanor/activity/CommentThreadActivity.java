package com.valvanor.activity;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.adapter.CommentListRecyclerViewAdapter;
import com.valvanor.comment.CommentActionHandler;
import com.valvanor.comment.OnCommentListener;
import com.valvanor.fragment.ProgressFragment;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.rest.dto.CommentDto;
import com.valvanor.rest.request.BaseRequest;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Base of the screens that show one item with its comments, paged on scroll: the comment list and
 * its action handler, the comment block (add a comment, or sign in for a guest), the page requests
 * and the list updates for added, edited and deleted comments. A subclass gives the header, the
 * request for a page (T is its response) and shows what a page brings.
 */
public abstract class CommentThreadActivity<T> extends ShareProgressActivity implements OnCommentListener {

    @Inject
    LoginBlockPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CommentListRecyclerViewAdapter adapter;

    /**
     * The request for the page of comments that starts after the first shift ones.
     */
    protected abstract BaseRequest<T> newPageRequest(int shift);

    /**
     * Shows a loaded page: takes the item the response brings, updates the screen, and passes the
     * item's comments with count to addPage.
     *
     * @param count the number of comments the request asked for
     */
    protected abstract void onPageLoaded(T response, int count);

    /**
     * The view above the comments, inflated into recyclerView (whose layout manager is set by
     * then); null for none. A header that holds R.id.flAddComment gets the comment block.
     */
    @Nullable
    protected View newHeaderView() {
        return null;
    }

    @Override
    public LoginBlockPresenter presenter() {
        return mPresenter;
    }

    /**
     * Sets up the comment list with its header, and the comment block for the given item.
     */
    protected void setUpCommentList(RequestType requestType, int entityId) {
        adapter = new CommentListRecyclerViewAdapter(this);
        CommentActionHandler commentActionHandler = new CommentActionHandler(this, this);
        adapter.setCommentActionHandler(commentActionHandler);

        recyclerView.setAdapter(adapter);
        // Set before the header: inflating the header into the list asks the layout manager for its
        // params.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(LazyLoadingHelper.getRecyclerScrollListener(this));

        View headerView = newHeaderView();
        final ProgressFragment commentBlock =
                mCommentBlockProvider.newFragment(this, commentActionHandler, requestType, entityId);
        if (headerView != null && headerView.findViewById(R.id.flAddComment) != null) {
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
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.flAddComment, commentBlock).commit();
        }
        if (headerView != null) {
            adapter.setHeaderView(headerView);
        }
    }

    @Override
    public void executeRequest() {
        executeGetCommentsRequest();
    }

    /**
     * Clears the comments and loads them again from the first page.
     */
    protected void reloadComments() {
        adapter.clear();
        executeGetCommentsRequest();
    }

    /**
     * Loads the item with the next page of comments, starting after the comments already shown.
     */
    protected void executeGetCommentsRequest() {
        showProgress(true);
        isLoading = true;
        final BaseRequest<T> request = newPageRequest(adapter.getDataItemCount());
        getSpiceManager().execute(request, new BaseResponseListener<T>() {
            @Override
            public void onRequestSuccess(T response) {
                isLoading = false;
                hideProgress();
                onPageLoaded(response, request.getCount());
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                isLoading = false;
                hideProgress();
                showErrorMessage(CommentThreadActivity.this);
            }
        });
    }

    /**
     * Appends a page of comments.
     *
     * @param count the number of comments the request asked for
     */
    protected void addPage(List<CommentDto> comments, int count) {
        adapter.addData(comments);
        // A page shorter than the requested count is the last one.
        hasMore = comments.size() >= count;
    }

    @Override
    public void onCommentAdded(CommentDto comment) {
        // A comment the user just added goes to the top of the list.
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
}
