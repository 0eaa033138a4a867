package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.fragment.EventPostListFragment;
import com.valvanor.rest.dto.EventDto;

/**
 * Hosts EventPostListFragment for a single event, identified only by its id.
 */
public class EventPostListActivity extends ProgressActivity {

    public static final String EXTRA_EVENT = "EXTRA_EVENT";

    @BindView(R.id.toolbar) Toolbar toolbar;

    EventDto event;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_post_list);
        ButterKnife.bind(this);

        // The event extra is required, because setUpControls reads its id.
        event = (EventDto)(getIntent().getSerializableExtra(EXTRA_EVENT));

        setUpControls();
        setUpTitle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void setUpTitle() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        setTitle(R.string.hot_posts);
    }

    private void setUpControls() {
        // replace rather than add, so if the activity is re-created, contentView ends up holding
        // one fragment instead of stacked copies.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.contentView,
                        EventPostListFragment.getInstance(event.getId() ))
                .commit();
    }
}
