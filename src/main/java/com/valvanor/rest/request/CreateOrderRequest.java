/*
 * Places a ticket order by unpacking a PaymentDto into separate card and address values for
 * createOrder, and returns an ErrorResponseDto.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.ErrorResponseDto;
import com.valvanor.rest.dto.PaymentDto;

public class CreateOrderRequest extends BaseRequest<ErrorResponseDto> {
    private PaymentDto payment;

    public CreateOrderRequest(PaymentDto payment) {
        super(ErrorResponseDto.class);
        this.payment = payment;
    }

    @Override
    public ErrorResponseDto loadDataFromNetwork() throws Exception {
        // The payment method is fixed to "card", and getCard and getAddress must be non-null or
        // this throws NullPointerException. The expiry month is zero-padded to two digits, so 3
        // becomes "03" while 11 stays "11".
        return getService().createOrder(payment.getEventId(),
                payment.getTicketCount(),
                "card",
                payment.getCard().getFirstName(),
                payment.getCard().getLastName(),
                payment.getCard().getCardNumber(),
                payment.getCard().getCvv(),
                String.format("%02d", Integer.valueOf(payment.getCard().getExpirationMonth())),
                payment.getCard().getExpirationYear(),
                payment.getAddress().getAddress(),
                payment.getAddress().getCity(),
                payment.getAddress().getState(),
                payment.getAddress().getZip(),
                payment.getAddress().getCountry());
    }
}
