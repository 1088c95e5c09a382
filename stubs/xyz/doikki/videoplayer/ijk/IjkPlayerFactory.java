package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

/**
 * Stand-in for DKPlayer's IjkPlayerFactory. ijkplayer is native and not available, so the
 * players it creates are DKPlayer's own AndroidMediaPlayer.
 */
public class IjkPlayerFactory extends AndroidMediaPlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
