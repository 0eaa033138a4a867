/*
 * Shows the results for one trivia, with the trivia id read from the launching intent. The results
 * are requested once in onCreate. A success stores them, builds the answers list and sets the
 * toolbar title from the trivia. A failure hides the progress and shows an error message. The
 * toolbar's home button closes the activity.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.adapter.ResultsListAdapter;
import com.valvanor.rest.dto.MyTriviaResultsDto;
import com.valvanor.rest.request.GetTrvivaResults;
import com.valvanor.rest.response.BaseResponseListener;

public class TriviaResultsActivity extends ProgressActivity {

    /**
     * The caller must put an Integer under this key; onCreate casts it and unboxes it to int
     * directly.
     */
    public static final String EXTRA_SELECTED_TRIVIA_ID = "extra_selected_trivia_id";

    @BindView(R.id.recyclerAnswers)
    RecyclerView recyclerAnswers;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Null until the request succeeds; updateRecycler and updateTitle read it only from the
     * success callback.
     */
    private MyTriviaResultsDto results;
    private int nSelectedTriviaID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trivia_results);
        ButterKnife.bind(this);

        nSelectedTriviaID = (int) getIntent().getSerializableExtra(EXTRA_SELECTED_TRIVIA_ID);

        setUpTitle();
        setUpRecycler();
        requestResults();
    }

    private void setUpTitle() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        // Blank until the results arrive and updateTitle sets the trivia title.
        setTitle("");
    }


    private void setUpRecycler() {
    }

    /**
     * The adapter and layout manager are created per successful response from the stored answers,
     * not up front.
     */
    private void updateRecycler() {
        ResultsListAdapter adapter = new ResultsListAdapter(results.answers);
        recyclerAnswers.setAdapter(adapter);
        recyclerAnswers.setLayoutManager(new LinearLayoutManager(this));
    }

    private void updateTitle() {
        setTitle(results.hottrivia.getTitle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The home (up) button finishes the activity; all other items go to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void requestResults() {
        showProgress(true);
        GetTrvivaResults getTrvivaResults = new GetTrvivaResults(nSelectedTriviaID, false);
        getSpiceManager().execute(getTrvivaResults, new BaseResponseListener<MyTriviaResultsDto>() {
            @Override
            public void onRequestSuccess(MyTriviaResultsDto myTriviaResultsDto) {
                hideProgress();
                // Assigned before the two update calls because both read this field.
                results = myTriviaResultsDto;

                updateRecycler();
                updateTitle();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                // The list stays empty and the title blank; only the error message is shown.
                showErrorMessage(TriviaResultsActivity.this);
            }
        });
    }
}
