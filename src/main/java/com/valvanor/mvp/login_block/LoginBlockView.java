/*
 * View contract for being told which email's account was accepted.
 */
package com.valvanor.mvp.login_block;

import com.valvanor.mvp.MainView;

public interface LoginBlockView extends MainView {
    void onAcceptedAccount(String email);
}
