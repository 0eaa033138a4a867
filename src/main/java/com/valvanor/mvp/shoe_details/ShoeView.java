/*
 * Callbacks ShoePresenter invokes on the main thread; onUnflagged also follows a successful ban.
 */
package com.valvanor.mvp.shoe_details;

import com.valvanor.mvp.login_block.LoginBlockView;
import com.valvanor.rest.response.v2.FlagData;

import java.util.List;

public interface ShoeView extends LoginBlockView{
    void flags(List<FlagData> flags);
    void onFlagged();
    void onUnflagged();
}
