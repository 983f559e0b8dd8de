/*
 * Plays one video stream in a view whose callbacks use ijkplayer's IMediaPlayer, taking the
 * address from the extra that launchPage sets. Native libraries load while the activity object is
 * constructed, before onCreate runs. onCreate registers this activity as the player's listener,
 * shows a loading overlay and starts playback. Once the stream is prepared the overlay is hidden,
 * an error replaces the overlay text, and completion closes the screen. onDestroy releases the
 * player and ends the native profiling.
 */
package net.welnoto.safetycampus.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import net.welnoto.safetycampus.R
import net.welnoto.safetycampus.databinding.VideoPlayActivityBinding

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VideoPlayActivity : AppCompatActivity(), IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener {

    private lateinit var binding: VideoPlayActivityBinding
    /**
     * The extra is read from the intent only on first access, which happens in onCreate.
     */
    private val url: String? by lazy { intent.getStringExtra(EXTRA_URL) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the playing video out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)

        binding = VideoPlayActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.videoView.setOnPreparedListener(this)
        binding.videoView.setOnErrorListener(this)
        binding.videoView.setOnCompletionListener(this)
        binding.videoView.setOnInfoListener(this)

        binding.loadingLayout.visibility = View.VISIBLE
        binding.videoView.setVideoURI(Uri.parse(url))
        binding.videoView.start()
    }

    override fun onDestroy() {
        // Playback is stopped before the view is released, and profiling ends only after that.
        binding.videoView.stopPlayback()
        binding.videoView.release(true)
        IjkMediaPlayer.native_profileEnd()
        super.onDestroy()
    }

    override fun onError(mediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
        binding.loadingText.text = getString(R.string.play_error)
        // Returning false reports the error as not handled by this listener.
        return false
    }

    override fun onCompletion(mediaPlayer: IMediaPlayer?) {
        finish()
    }

    override fun onPrepared(mediaPlayer: IMediaPlayer?) {
        binding.loadingLayout.visibility = View.GONE
    }

    override fun onInfo(mediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    /**
     * This block runs during construction, so the libraries are ready before onCreate builds the
     * view. loadLibrariesOnce skips the loading when it has already been done.
     */
    init {
        IjkMediaPlayer.loadLibrariesOnce(null)
        IjkMediaPlayer.native_profileBegin("libijkplayer.so")
    }

    companion object {

        private const val EXTRA_URL = "extra_url"

        fun launchPage(context: Context, url: String) {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }
}
