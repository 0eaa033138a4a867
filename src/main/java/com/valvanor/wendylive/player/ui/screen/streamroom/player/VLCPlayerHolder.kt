/*
 * Wraps a libVLC media player that streams a link into a SurfaceView and reports its progress as
 * PlayerState values. findView must run first, because createPlayer reads the context and surface
 * it stores. createPlayer then builds LibVLC and the MediaPlayer, attaches the video output and
 * starts playback. Player events come in through MyPlayerListener, which pushes states into a
 * shared BehaviorSubject and releases the player on error or end of stream. Video layout callbacks
 * resize the surface to keep the video's aspect ratio.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.player

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import com.valvanor.R
import com.valvanor.wendylive.player.business.player.PlayerState

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.MediaPlayer.Event
import org.videolan.libvlc.MediaPlayer.EventListener
import org.videolan.libvlc.MediaPlayer.Event.EncounteredError
import org.videolan.libvlc.MediaPlayer.Event.EndReached
import org.videolan.libvlc.MediaPlayer.Event.Opening
import org.videolan.libvlc.MediaPlayer.Event.Playing
import org.videolan.libvlc.MediaPlayer.Event.Stopped

class VLCPlayerHolder @Inject constructor() : PlayerLibHolder {

    /**
     * Starts at IDLE and replays the latest state to each new subscriber of observePlayerState.
     */
    private val publishSubject = BehaviorSubject.createDefault(PlayerState.IDLE)

    private var surfaceView: SurfaceView? = null
    private var holder: SurfaceHolder? = null
    private var libvlc: LibVLC? = null
    private var mediaPlayer: MediaPlayer? = null
    private var context: Context? = null
    /**
     * Kept as a field because the same instance must be added in createPlayer and removed in
     * releasePlayer.
     */
    val voutListener = VoutListener(this)
    var mVideoWidth: Int = 0
    var mVideoHeight: Int = 0

    override fun findView(view: View) {
        context = view.context
        surfaceView = view.findViewById(R.id.surfaceview) as SurfaceView
        holder = surfaceView?.holder
    }

    override fun createPlayer(link: String) {

        val options = ArrayList<String>()
        options.add("--aout=opensles")
        options.add("--audio-time-stretch") // time stretching
        options.add("-vvv") // verbosity
        // Options select OpenSL ES audio output, audio time stretching and verbose logging.
        libvlc = LibVLC(context, options)
        holder = surfaceView?.holder
        if (holder != null) {
            holder!!.setKeepScreenOn(true)
        }
        mediaPlayer = MediaPlayer(libvlc)
        // The first lambda tears the player down on error or end of stream. The second sets the
        // surface background to color 0 (transparent) once playback starts.
        mediaPlayer?.setEventListener(MyPlayerListener(publishSubject, {
            releasePlayer()
        }, {
            surfaceView?.setBackgroundColor(0)
        }))

        // The surface is attached before play() so decoded frames have a view to render into.
        mediaPlayer?.vlcVout?.also {
            it.setVideoView(surfaceView)
            it.addCallback(voutListener)
            it.attachViews()
        }

        val m = Media(libvlc, Uri.parse(link))

        mediaPlayer?.media = m
        // Drops this holder's own reference to the Media once it has been handed to the player.
        m.release()
        mediaPlayer?.play()
    }

    override fun releasePlayer() {
        // IDLE is published even when nothing was created. A null libvlc means there is nothing to
        // free, so repeated calls stop here.
        publishSubject.onNext(PlayerState.IDLE)
        if (libvlc == null)
            return
        // Teardown runs in reverse of creation: stop, detach output, release the player, then
        // release LibVLC last because the player was built from it.
        mediaPlayer?.stop()
        mediaPlayer?.vlcVout?.also {

            it.removeCallback(voutListener)
            it.detachViews()
        }
        mediaPlayer?.release()
        mediaPlayer = null
        holder = null
        libvlc?.release()
        libvlc = null
    }

    /**
     * Fits the surface inside its current bounds while keeping the video's aspect ratio. Example:
     * a 1920x1080 video (ratio 1.778) on a 1080x1920 surface (ratio 0.5625) takes the first
     * branch, so h = 1080/1.778 = 607 and w stays 1080.
     */
    private fun setSize(width: Int, height: Int) {
        mVideoWidth = width
        mVideoHeight = height
        // Skips sizes whose product is 0 or 1, which also covers zero dimensions.
        if (mVideoWidth * mVideoHeight <= 1) return
        var h: Int
        var w: Int
        if (holder == null || surfaceView == null) return

        w = surfaceView!!.width
        h = surfaceView!!.height
        val videoAR = mVideoWidth.toFloat() / mVideoHeight.toFloat()
        val screenAR = w.toFloat() / h.toFloat()
        if (screenAR < videoAR)
            h = (w / videoAR).toInt()
        else
            w = (h * videoAR).toInt()
        // The buffer keeps the video's native size; only the layout box is scaled.
        holder!!.setFixedSize(mVideoWidth, mVideoHeight)
        val lp = surfaceView!!.layoutParams
        lp.width = w
        lp.height = h
        surfaceView!!.layoutParams = lp
        surfaceView!!.invalidate()
    }


    class VoutListener(val vlcPlayerHolder: VLCPlayerHolder) : IVLCVout.Callback {

        override fun onSurfacesCreated(vlcVout: IVLCVout?) {

        }

        override fun onSurfacesDestroyed(vlcVout: IVLCVout?) {

        }

        override fun onNewLayout(
            vlcVout: IVLCVout?, width: Int, height: Int,
            visibleWidth: Int, visibleHeight: Int, sarNum: Int, sarDen: Int
        ) {
            // A layout with a zero dimension carries no usable size, so it is ignored.
            if (width * height == 0) {

                return
            }
            vlcPlayerHolder.mVideoWidth = width
            vlcPlayerHolder.mVideoHeight = height
            vlcPlayerHolder.setSize(width, height)
        }

        override fun onHardwareAccelerationError(vlcVout: IVLCVout?) {
            Log.d(MyPlayerListener::class.java.simpleName, "onHardwareAccelerationError")
        }
    }

    private class MyPlayerListener(
        val publishSubject: Subject<PlayerState>,
        val onStop: () -> Unit,
        val callback: () -> Unit
    ) : EventListener {
        private val TAG = "MyPlayerListener"

        override fun onEvent(event: Event) {


            // Buffering is only logged, and event types not listed here are ignored.
            when (event.type) {
                // Errors release the player; Stopped is only logged and publishes no state change.
                EncounteredError -> {
                    Log.d(TAG, "EncounteredError ")
                    onStop()
                }
                Opening -> {
                    publishSubject.onNext(PlayerState.LOADING)
                    Log.d(TAG, "Opening ")
                }
                MediaPlayer.Event.Buffering -> Log.d(TAG, "buffering " + event.buffering)
                Playing -> {
                    // The background is cleared before PLAYING is published.
                    callback()
                    publishSubject.onNext(PlayerState.PLAYING)
                    Log.d(TAG, "Playing ")
                }
                Stopped -> {
                    Log.d(TAG, "Stopped")
                }
                EndReached -> {
                    Log.d(TAG, "EndReached")
                    onStop()
                }
            }
        }
    }

    override fun observePlayerState(): Observable<PlayerState> = publishSubject
}
