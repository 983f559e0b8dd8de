// Stand-in for ijkplayer (tv.danmaku.ijk): there are no native ijkplayer libraries here, so loading
// them and profiling do nothing. An instance is the player that IjkVideoView hands to its listeners.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer implements IMediaPlayer {

    /** Nothing to load: no native libraries. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }
}
