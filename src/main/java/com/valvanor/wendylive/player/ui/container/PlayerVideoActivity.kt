/*
 * Hosts playback of one stream item passed in the launch Intent and picks a live room or a
 * recorded video screen from the item's state. createComponent builds the activity graph on the
 * shared AppComponent and, for simple users, adds a login block into menu_frame. The presenter
 * turns bus sign-in triggers into showSignInDialog, which opens the right drawer. The back button
 * closes that drawer first, then lets the emoji panel consume the press. onDestroy clears the
 * shared component.
 */
package com.valvanor.wendylive.player.ui.container

import android.content.Context
import android.content.Intent
import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import br.com.instachat.emojilibrary.controller.CustomPanel
import br.com.instachat.emojilibrary.model.layout.EmojiEditText
import br.com.instachat.emojilibrary.model.layout.EmojiKeyboardLayout

import com.github.norvorio.di.modules.activity.CommonActivityModule
import com.github.norvorio.di.modules.activity.FragmentModule
import com.github.norvorio.di.modules.activity.ToolbarModule
import com.github.norvorio.presentationlayer.activities.BaseActivity
import com.github.norvorio.presentationlayer.fragments.core.IBaseScreen
import com.github.norvorio.presentationlayer.resolution.fragments.FragmentResolver
import com.github.norvorio.presentationlayer.resolution.ProvideFragmentCallback
import com.valvanor.R
import com.valvanor.wendylive.di.ActivityComponent
import com.valvanor.wendylive.di.DaggerActivityComponent
import com.valvanor.wendylive.di.HackModule
import com.valvanor.wendylive.player.business.stremalist.StreamListItem
import com.valvanor.wendylive.player.business.stremalist.StreamState
import com.valvanor.wendylive.player.di.wrapper.DaggerWrapper
import com.valvanor.wendylive.player.ui.screen.loginblock.LoginblockScreenFragment
import com.valvanor.wendylive.player.ui.screen.streamroom.StreamRoomScreenFragment
import com.valvanor.wendylive.player.ui.screen.streamroom.VideoRoomScreenFragment
import com.valvanor.wendylive.ui.main.HostContainer

import javax.inject.Inject

class PlayerVideoActivity : BaseActivity<ActivityComponent, PlayerVideoPresenter>(), HostContainer, PlayerVideoView {


    /**
     * Set only by initKeyboard, so the back and lifecycle handlers must tolerate null.
     */
    private var customPanel: CustomPanel? = null


    @Inject
    override fun setPresenter(presenter: PlayerVideoPresenter?) {
        super.setPresenter(presenter)
    }

    /**
     * Locking the drawer closed stops users from swiping it open, while showSignInDialog can still
     * open it from code.
     */
    override fun afterOnCreate() {
        toolbarResolver?.let {
            it.setUseCustomTitle()
        }
        toolbarResolver?.let {
            it.setTitle(R.string.video_title)
        }
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }


    override fun getActivityLayoutResourceID(): Int {
        return R.layout.activity_player_main
    }


    override fun injectMe(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }


    /**
     * The ProvideFragmentCallback hands startFragment's screen to CommonActivityModule whenever it
     * calls createFragment, so the stream extra is read only at that point.
     */
    override fun createComponent(): ActivityComponent {
        var appComponent = DaggerWrapper.getAppComponent(this)
        val commonActivityModule1 = CommonActivityModule(
                this,
                this,
                rootView,
                object : ProvideFragmentCallback {
                    override fun createFragment(): IBaseScreen? {
                        return startFragment()
                    }
                }
        )

        val component =
                DaggerActivityComponent.builder()
                        .appComponent(appComponent)
                        .commonActivityModule(commonActivityModule1)
                        .fragmentModule(FragmentModule(supportFragmentManager, containerID, object : FragmentModule.StaticFragments {
                            // Adds the login block only when the app component reports a simple
                            // user; a null component or null user adds nothing.
                            override fun addFragment(resolver: FragmentResolver) {
                                val simpleUser = appComponent?.provideSimpleUser()
                                if (simpleUser != null) {
                                    if (simpleUser.isSimpleUser) {
                                        resolver.addStaticFragment(R.id.menu_frame,
                                                LoginblockScreenFragment.open())
                                    }
                                }
                            }
                        }))
                        .toolbarModule(ToolbarModule(this))
                        .hackModule(HackModule(this))
                        .build()

        return component
    }

    /**
     * An item in state LIVE opens StreamRoomScreenFragment with only its id. Any other state opens
     * VideoRoomScreenFragment with the id, videoId and state.
     */
    private fun startFragment(): IBaseScreen {
        val streamListItem = getStreamListItem()
        return when (streamListItem.state) {
            StreamState.LIVE -> StreamRoomScreenFragment.open(streamListItem.id)
            else -> VideoRoomScreenFragment.open(streamListItem.id, streamListItem.videoId, streamListItem.state)
        }
    }

    /**
     * Expects the extra written by open; if it is missing, the cast of null to StreamListItem
     * throws.
     */
    private fun getStreamListItem(): StreamListItem {
        return intent.getSerializableExtra(KEY_ARG_STREAM) as StreamListItem
    }


    override fun showSignInDialog() {
        findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.RIGHT)
    }

    /**
     * Order matters: an open right drawer is closed first. Next, the emoji panel may consume the
     * press, and the empty branch means it did. Only then does the default back handling run.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.RIGHT)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.RIGHT)
        } else if (customPanel != null && customPanel!!.handleBackPressed()) {
        } else {
            super.onBackPressed()
        }
    }

    override fun exit() {
        finish()
    }

    companion object {

        /**
         * Extra key shared by open and getStreamListItem.
         */
        private val KEY_ARG_STREAM = "StreamItem"

        @JvmStatic
        fun open(context: Context, item: StreamListItem): Intent {
            val intent = Intent(context, PlayerVideoActivity::class.java)
            intent.putExtra(KEY_ARG_STREAM, item)
            return intent
        }
    }

    /**
     * When the soft keyboard shows, all_content is shifted up by the emoji keyboard dimension, and
     * it returns to 0 when the keyboard hides.
     */
    override fun initKeyboard(editText: EmojiEditText, imageView: ImageView) {
        customPanel = CustomPanel(this, editText, findViewById<EmojiKeyboardLayout>(R.id.emoji_keyboard_layout), imageView)
        customPanel?.addOnSoftKeyboardListener(object : EmojiEditText.OnSoftKeyboardListener {
            override fun onSoftKeyboardDisplay() {
                val keyboardSize = findViewById<FrameLayout>(R.id.content).resources.getDimension(R.dimen.dim_emoji_keyboard_size)
                findViewById<RelativeLayout>(R.id.all_content).translationY = -keyboardSize
            }

            override fun onSoftKeyboardHidden() {
                findViewById<RelativeLayout>(R.id.all_content).translationY = 0f
            }

        })
    }

    /**
     * After this, the next getAppComponent call rebuilds the graph, which again needs a
     * UserInfoModule to be set.
     */
    override fun onDestroy() {
        super.onDestroy()
        customPanel?.addOnSoftKeyboardListener(null)
        DaggerWrapper.cleanAppComponent()
    }

    override fun onStart() {
        super.onStart()
        customPanel?.handleBackPressed()

    }
}
