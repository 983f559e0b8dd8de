// Stand-in for ijkplayer's example video view (tv.danmaku.ijk): it shows no video. start() only
// checks, on a background thread, that the video's URI can be opened (ContentResolver for content:
// and file:, an HTTP(S) connection with short timeouts otherwise) and answers on the main thread:
// onPrepared if it can, onError(player, 1, 0) if not. Nothing is reported after stopPlayback() or
// release().
package tv.danmaku.ijk.media.example.widget.media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Unlike ijkplayer's view, which opens the media player as soon as a URI is set and decodes and
 * renders through it, this stub's setVideoURI only records the URI, and the completion and info
 * listeners are stored but never called.
 */
public class IjkVideoView extends FrameLayout {

    private static final int TIMEOUT_MS = 5000;
    private static final int MEDIA_ERROR_UNKNOWN = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IMediaPlayer player = new IjkMediaPlayer();
    private Uri uri;
    /** Raised by stopPlayback, setVideoURI and release, so answers to an earlier start() are dropped. */
    private int generation;
    private boolean released;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        generation++;
    }

    public void start() {
        if (released) {
            return;
        }
        final Uri target = uri;
        final int startedIn = generation;
        final ContentResolver resolver = getContext().getContentResolver();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean opened = canOpen(resolver, target);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        answer(startedIn, opened);
                    }
                });
            }
        }, "IjkVideoView-open").start();
    }

    public void stopPlayback() {
        uri = null;
        generation++;
    }

    /**
     * clearTargetState is ignored and no player is freed here, unlike ijkplayer's view, whose
     * release frees its media player.
     */
    public void release(boolean clearTargetState) {
        released = true;
        generation++;
    }

    private void answer(int startedIn, boolean opened) {
        if (released || startedIn != generation) {
            return;
        }
        if (opened) {
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(player);
            }
        } else if (onErrorListener != null) {
            onErrorListener.onError(player, MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private static boolean canOpen(ContentResolver resolver, Uri uri) {
        if (uri == null || uri.getScheme() == null) {
            return false;
        }
        String scheme = uri.getScheme().toLowerCase(Locale.ROOT);
        try {
            InputStream in;
            if (scheme.equals("content") || scheme.equals("file") || scheme.equals("android.resource")) {
                in = resolver.openInputStream(uri);
            } else if (scheme.equals("http") || scheme.equals("https")) {
                URLConnection connection = new URL(uri.toString()).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                in = connection.getInputStream();
            } else {
                return false;
            }
            if (in == null) {
                return false;
            }
            in.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
