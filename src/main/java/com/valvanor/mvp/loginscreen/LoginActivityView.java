/*
 * View contract the login presenter calls after anonymous registration succeeds.
 */
package com.valvanor.mvp.loginscreen;

import com.valvanor.mvp.MainView;

public interface LoginActivityView extends MainView{
    void onRegistered();
}
