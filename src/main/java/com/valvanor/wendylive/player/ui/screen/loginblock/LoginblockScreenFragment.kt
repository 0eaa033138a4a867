/*
 * Login block screen. It inflates its layout, wires the create-account and sign-in buttons to the
 * presenter and finishes through navigation after either tap. It also displays whatever
 * description string id the presenter binds, and open() builds a new instance.
 */
package com.valvanor.wendylive.player.ui.screen.loginblock

import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.view.View
import android.widget.TextView

import com.github.norvorio.presentationlayer.fragments.core.BaseFragment
import com.github.norvorio.presentationlayer.fragments.core.ISingletonFragment
import com.valvanor.R
import com.valvanor.wendylive.di.ActivityComponent

class LoginblockScreenFragment : BaseFragment<LoginblockPresenter>(), LoginblockView, ISingletonFragment {

    override fun getLayoutId(): Int = R.layout.layout_loginblock_screen_fragment

    override fun onCreateView(view: View, savedInstanceState: Bundle?) {
        // Listeners go on this.view, the fragment's inflated root, not the view parameter; the
        // presenter call is null-safe, so navigation.finish() runs even without a presenter.
        this.view!!.findViewById<AppCompatButton>(R.id.drawer_create_account)
                .setOnClickListener {
                    presenter?.createAccount()
                    navigation.finish()
                }
        this.view!!.findViewById<TextView>(R.id.drawer_sign_in)
                .setOnClickListener {
                    presenter?.signIn()
                    navigation.finish()
                }
    }

    override fun bindText(stringId: Int) {
        // Reached from the presenter's subscriber, so the root view must already exist or the !!
        // throws.
        view!!.findViewById<TextView>(R.id.drawer_description).setText(stringId)
    }

    override fun daggerInject() {
        // Dependencies come from the hosting activity's ActivityComponent.
        getComponent(ActivityComponent::class.java).inject(this)
    }

    companion object {
        fun open(): LoginblockScreenFragment = LoginblockScreenFragment()
    }
}
