/*
 * Shows the score summary of one taken trivia, which arrives as a serialized MyTriviaDto, and
 * offers back and retake actions. onCreate reads the extra first. The toolbar title, the text
 * fields and the click handlers all read that object afterwards. The retake handler copies the
 * nested hot trivia's id and title into a new HotTriviaDto and passes it to ActivityLauncher. Only
 * the back and retake buttons get click handlers here.
 */
package com.valvanor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.rest.dto.MyTriviaDto;
import com.valvanor.rest.dto.trivia.HotTriviaDto;

import java.text.SimpleDateFormat;

public class HotTriviaStatisticActivity extends AppCompatActivity {
    public static final String EXTRA_MY_TRIVIA = "EXTRA_MY_TRIVIA";

    /**
     * Pattern gives the full month name, a two-digit day and a four-digit year, using the device's
     * default locale.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd yyyy");

    private MyTriviaDto myTrivia;
    /**
     * Holds this activity so the anonymous click listener can pass it to ActivityLauncher.
     */
    private Activity thisContext;

    @BindView(R.id.toolbar)             Toolbar toolbar;
    @BindView(R.id.btnBack)             Button btnBack;
    @BindView(R.id.btnTriviaRetake)     Button btnRetake;
    @BindView(R.id.btnTriviaResults)    Button btnResults;
    @BindView(R.id.btnTriviaTakeNew)    Button btnTakeNew;
    @BindView(R.id.tvResult)            TextView tvResult;
    @BindView(R.id.tvCountTrueAnswer)   TextView tvCountTrueAnswer;
    @BindView(R.id.tvDate)              TextView tvDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trivia_statistic);
        ButterKnife.bind(this);
        thisContext = this;

        // Callers must supply this extra. The setup methods dereference myTrivia and its nested
        // hot trivia without a null check.
        myTrivia = (MyTriviaDto) getIntent().getSerializableExtra(EXTRA_MY_TRIVIA);

        setUpTitle();
        setUpControls();
        setUpHandlers();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retval = true;
        int itemId = item.getItemId();

        if (itemId == android.R.id.home)
            finish();
        else
            retval = super.onOptionsItemSelected(item);
        return retval;
    }

    private void setUpHandlers() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnRetake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotTriviaDto hotTriviaDto = new HotTriviaDto(myTrivia.getHotTrivia().getId());
                hotTriviaDto.setTitle(myTrivia.getHotTrivia().getTitle());
                ActivityLauncher.showHotTriviaRetakenActivity(thisContext, hotTriviaDto);
            }
        });
    }

    private void setUpControls() {
        // The result is treated as a fraction, then scaled and truncated. For example, 0.756
        // becomes 75.6, which becomes 75.
        tvResult.setText(getString(R.string.trivia_result, (int)(myTrivia.getResult() * 100.0)));
        // The format string receives the correct count first and the total second, for example 7
        // and 10.
        tvCountTrueAnswer.setText(getString(R.string.count_true_answer, myTrivia.getCountTrueAnswer(), myTrivia.getCountAnswer()));
        // When there is no creation date, the date row is hidden entirely rather than left blank.
        if (myTrivia.getCreatedAt() != null) {
            tvDate.setText(sdf.format(myTrivia.getCreatedAt()));
            tvDate.setVisibility(View.VISIBLE);
        }
        else
            tvDate.setVisibility(View.GONE);
    }

    private void setUpTitle() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        // Unlike the results details screen, the title here is the trivia's own title.
        setTitle(myTrivia.getHotTrivia().getTitle());
    }
}
