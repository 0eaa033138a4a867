/*
 * Shows a single post. The post from the starting intent goes to a details fragment in the content
 * area. The toolbar title is the post's own title or, when that is empty, a label for the list
 * type the post was opened from. The login-block presenter is injected through the application
 * component and handed to the base class through presenter(), and getShareItem exposes the post.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.fragment.PostDetailsFragment;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.rest.dto.IShareable;
import com.valvanor.rest.dto.PostDto;
import com.valvanor.rest.request.GetPostListRequest;

import javax.inject.Inject;

public class PostDetailsActivity extends ShareProgressActivity {

    public static final String EXTRA_POST = "EXTRA_POST";

    /**
     * Must hold the name of a PostRequestType constant; valueOf throws on a missing or unknown
     * name.
     */
    public static final String EXTRA_POST_REQUEST_TYPE = "EXTRA_POST_REQUEST_TYPE";

    public static final String URL = "https://www.showapp.example/application";

    @Inject
    LoginBlockPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private PostDto post;

    /**
     * Only a starting value; onCreate always overwrites it from the intent.
     */
    private GetPostListRequest.PostRequestType postRequestType = GetPostListRequest.PostRequestType.ALL;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);
        // Binding comes first, then injection fills mPresenter, which presenter() returns when the
        // base class attaches the view in onStart.
        ButterKnife.bind(this);
        ((App) getApplication()).getAppComponent().inject(this);

        post = (PostDto) getIntent().getSerializableExtra(EXTRA_POST);
        postRequestType = GetPostListRequest.PostRequestType.valueOf(getIntent().getStringExtra(EXTRA_POST_REQUEST_TYPE));

        setUpControls();
        setUpTitle();
    }

    @Override
    public LoginBlockPresenter presenter() {
        return mPresenter;
    }

    @Override
    public IShareable getShareItem() {
        return post;
    }

    private void setUpControls() {
        // replace leaves only this fragment in the container, even when the activity is recreated
        // and onCreate runs again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flPostDetails, PostDetailsFragment.getInstance(post))
                .commit();
    }

    private void setUpTitle() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        // TextUtils.isEmpty treats null as empty; for example, a post with no title opened from
        // the HOT list shows "Hot".
        if (TextUtils.isEmpty(post.getTitle())) {
            switch (postRequestType) {
                case ALL:
                    setTitle("All");
                    break;
                case HOT:
                    setTitle("Hot");
                    break;
                case MY:
                    setTitle("My Posts");
                    break;
            }
        } else {
            setTitle(post.getTitle());
        }
    }
}
