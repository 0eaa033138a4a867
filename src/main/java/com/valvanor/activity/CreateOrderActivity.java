/*
 * Collects a ticket order for one event and sends it to the server. onCreate reads the event from
 * the intent, then fills the title and the buy button from it. A click runs validate, then
 * buildPayment, then executeCreateOrderRequest. executeCreateOrderRequest sets isLoading, so
 * further clicks do nothing while the request runs. buildPayment parses numbers without catching
 * errors and relies on validate having passed first. Both response callbacks clear isLoading and
 * the progress view.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.helper.UIHelper;
import com.valvanor.rest.dto.AddressDto;
import com.valvanor.rest.dto.CardDto;
import com.valvanor.rest.dto.ErrorResponseDto;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.PaymentDto;
import com.valvanor.rest.request.CreateOrderRequest;
import com.valvanor.rest.response.BaseResponseListener;

/**
 * Buys tickets for the event in EXTRA_EVENT: the ticket count, the card and the billing address
 * go to the server as one order. Finishes with RESULT_OK once the server takes it; an error
 * keeps the form open with the server's message.
 */
public class CreateOrderActivity extends ProgressActivity {

    /**
     * Intent key under which callers must put a serialized EventDto; onCreate reads it before
     * anything else uses event.
     */
    public static final String EXTRA_EVENT = "EXTRA_EVENT";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.etTicketCount) EditText etTicketCount;
    @BindView(R.id.etFirstName) EditText etFirstName;
    @BindView(R.id.etLastName) EditText etLastName;
    @BindView(R.id.etCardNumber) EditText etCardNumber;
    @BindView(R.id.etCvv) EditText etCvv;
    @BindView(R.id.etExpirationMonth) EditText etExpirationMonth;
    @BindView(R.id.etExpirationYear) EditText etExpirationYear;
    @BindView(R.id.etAddress) EditText etAddress;
    @BindView(R.id.etCity) EditText etCity;
    @BindView(R.id.etState) EditText etState;
    @BindView(R.id.etZip) EditText etZip;
    @BindView(R.id.etCountry) EditText etCountry;
    @BindView(R.id.btnBuy) Button btnBuy;

    /**
     * Set once in onCreate; supplies the title, the price on the button and the event id sent with
     * the order.
     */
    private EventDto event;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        // Must follow setContentView: the binding looks the views up in that layout and throws if
        // a required one is missing.
        ButterKnife.bind(this);

        // Read before setUpTitle and setUpControls, since both dereference event.
        event = (EventDto) getIntent().getSerializableExtra(EXTRA_EVENT);

        setUpTitle();
        setUpControls();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's up arrow closes the screen without calling setResult, so the caller gets
        // the default cancelled result.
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
        setTitle(event.getTitle());
    }

    private void setUpControls() {
        // The button label is R.string.buy_ticket formatted with the event price.
        btnBuy.setText(getString(R.string.buy_ticket, event.getPrice()));
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a request is in flight, taps are ignored so one order is not sent twice.
                // validate runs first because buildPayment's parseInt calls need fields that are
                // filled and numeric.
                if (!isLoading && validate()) {
                    executeCreateOrderRequest(buildPayment());
                }
            }
        });
    }

    /**
     * Marks every empty or invalid field; true only when none is.
     */
    private boolean validate() {
        boolean result = true;
        // Each of these twelve fields gets the required error when its trimmed text is empty.
        EditText[] required = {etTicketCount, etFirstName, etLastName, etCardNumber, etCvv,
                etExpirationMonth, etExpirationYear, etAddress, etCity, etState, etZip, etCountry};
        for (EditText field : required) {
            if (TextUtils.isEmpty(text(field))) {
                field.setError(getString(R.string.required));
                result = false;
            }
        }
        // &= rather than && lets every range check run and mark its own field. Example: ticket
        // count 0 and month 13 mark two fields, not just the first. checkRange skips empty fields,
        // so a blank one shows only the required error.
        result &= checkRange(etTicketCount, 1, Integer.MAX_VALUE);
        result &= checkRange(etCvv, 0, 9999);
        result &= checkRange(etExpirationMonth, 1, 12);
        result &= checkRange(etExpirationYear, 0, 9999);
        return result;
    }

    /**
     * A non-empty field must hold a whole number from min to max.
     */
    private boolean checkRange(EditText field, int min, int max) {
        String value = text(field);
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        boolean valid;
        try {
            // Non-digits, or a number beyond int range, throw NumberFormatException and count as
            // invalid. Example: month "13" parses but fails 13 <= 12; "ab" throws.
            int number = Integer.parseInt(value);
            valid = number >= min && number <= max;
        } catch (NumberFormatException e) {
            valid = false;
        }
        if (!valid) {
            field.setError(getString(R.string.error_invalid_value));
        }
        return valid;
    }

    private PaymentDto buildPayment() {
        PaymentDto payment = new PaymentDto();
        payment.setEventId(event.getId());
        // Once validate has passed this cannot throw, because checkRange already parsed the same
        // trimmed text.
        payment.setTicketCount(Integer.parseInt(text(etTicketCount)));
        payment.setCard(new CardDto(text(etFirstName), text(etLastName), text(etCardNumber),
                Integer.parseInt(text(etCvv)), Integer.parseInt(text(etExpirationMonth)),
                Integer.parseInt(text(etExpirationYear))));
        AddressDto address = new AddressDto();
        address.setAddress(text(etAddress));
        address.setCity(text(etCity));
        address.setState(text(etState));
        address.setZip(text(etZip));
        address.setCountry(text(etCountry));
        payment.setAddress(address);
        return payment;
    }

    private static String text(EditText field) {
        // Validation and the payment both use the trimmed text, so a field of only spaces counts
        // as empty and no padding reaches the server.
        return field.getText().toString().trim();
    }

    private void executeCreateOrderRequest(PaymentDto payment) {
        // Set before the request starts so the click guard holds until one of the callbacks clears
        // it.
        isLoading = true;
        showProgress(true);
        UIHelper.hideKeyboard(this);

        // Success here means the exchange completed; the body can still carry error messages that
        // refuse the order.
        getSpiceManager().execute(new CreateOrderRequest(payment), new BaseResponseListener<ErrorResponseDto>() {
            @Override
            public void onRequestSuccess(ErrorResponseDto errorResponseDto) {
                isLoading = false;
                hideProgress();
                // An answer that names errors is a refused order.
                if (errorResponseDto != null && errorResponseDto.getErrors() != null
                        && errorResponseDto.getErrors().getMessage() != null
                        && !errorResponseDto.getErrors().getMessage().isEmpty()) {
                    // Only the first server message is shown, and the form keeps its input for
                    // correction.
                    UIHelper.showMessage(CreateOrderActivity.this, getString(R.string.server_error_message_title),
                            errorResponseDto.getErrors().getMessage().get(0), null, null);
                } else {
                    // Reached also when the body is null or has no messages.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                isLoading = false;
                hideProgress();
                // isLoading is already false at this point, so the user can tap buy again to
                // retry.
                showErrorMessage(CreateOrderActivity.this);
            }
        });
    }
}
