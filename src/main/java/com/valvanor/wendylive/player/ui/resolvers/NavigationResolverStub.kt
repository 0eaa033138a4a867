/*
 * Implements NavigationResolver without doing any navigation, so code that needs a resolver can be
 * given one where no screen, activity or browser link actually opens.
 */
package com.valvanor.wendylive.player.ui.resolvers

import android.app.Activity
import android.content.Intent

import com.github.norvorio.presentationlayer.fragments.core.IBaseScreen
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver

class NavigationResolverStub : NavigationResolver {

      override fun onBackPressed(): Unit = TODO("not implemented")
      /**
       * Each override from here down has an empty body: intents, request codes, screens, URLs and
       * activity classes are ignored, null included, and nothing is recorded.
       */
      override fun startActivityForResult(intent: Intent?, requestCode: Int) {}
      override fun startActivityForResultFormFragment(intent: Intent?, requestCode: Int) {}
      override fun init() {}
      override fun finish() {}
      override fun back() {}
      override fun showRootFragment(screen: IBaseScreen?) {}
      override fun showFragment(screen: IBaseScreen?) {}
      override fun showFragmentWithoutBackStack(screen: IBaseScreen?) {}
      override fun setTargetFragment(requestCode: Int) {}
      override fun openLinkInBrowser(url: String?) {}
      override fun openActivity(activity: Class<out Activity>?) {}
      override fun startActivity(activity: Class<out Activity>?) {}
}
