/*
 * Callbacks DeclinePresenter calls after a decline is accepted and after the flag list loads, on
 * top of LoginBlockView.
 */
package com.valvanor.mvp.decline_shoe;

import com.valvanor.mvp.login_block.LoginBlockView;
import com.valvanor.rest.response.v2.FlagData;

import java.util.List;

public interface DeclineView extends LoginBlockView {
    void onSubmitted();

    void onFlagLoaded(final List<FlagData> flagData);
}
