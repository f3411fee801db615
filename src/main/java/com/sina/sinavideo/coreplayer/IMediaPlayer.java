package com.sina.sinavideo.coreplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.TimedText;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Map;

/**
 * Interface definition of a media player control, similar to MediaPlayer.
 */
public interface IMediaPlayer {

    /**
     * Interface definition of a callback to be invoked to communicate some
     * info and/or warning about the media
     */
    public interface OnInfoListener {

        /**
         * Called to indicate an info or a warning.
         *
         * @param mp
         *            the player the info refers to
         * @param what
         *            the type of info, one of the MEDIA_INFO_* constants
         * @param extra
         *            an extra code, specific to the info.
         * @return true if the info was handled, false otherwise
         */
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    /**
     * Interface definition of a callback reporting the playback position and
     * the duration in milliseconds.
     */
    public interface onProgressUpdateListener {
        /**
         * Both values are in milliseconds and are passed as long, unlike getCurrentPosition and
         * getDuration, which return int.
         */
        void onProgressUpdate(IMediaPlayer mp, long jPosInMilliSecond, long jDurInMilliSecond);
    }

    /**
     * Interface definition of callbacks invoked around drawing the first frame.
     */
    public interface onFirstFrameDrawListener {

        /**
         * Paired with onFirstFrameDidDraw, which is declared after it for the same first frame.
         */
        void onFirstFrameWillDraw(IMediaPlayer mp);

        void onFirstFrameDidDraw(IMediaPlayer mp);
    }

    /**
     * Takes the player that opened the video, so one listener can serve several players.
     */
    public interface OnVideoOpenedListener {
        void onVideoOpened(IMediaPlayer mp);
    }

    /**
     * Carries no arguments, so the listener must query the player itself for the new state.
     */
    public interface OnPlayStatusChangedListener {
        void onPlayStatusChanged();
    }

    /**
     * The info is unknown.
     */
    public static final int MEDIA_INFO_UNKNOWN = 1;

    /**
     * Buffering has started.
     */
    public static final int MEDIA_INFO_BUFFERING_START = 701;

    /**
     * The video track is lagging.
     */
    public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;

    /**
     * Buffering has ended.
     */
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    /**
     * The media cannot be seeked.
     */
    public static final int MEDIA_INFO_NOT_SEEKABLE = 801;

    /**
     * The media is not properly interleaved.
     */
    public static final int MEDIA_INFO_BAD_INTERLEAVING = 800;

    /**
     * The metadata is available.
     */
    public static final int MEDIA_INFO_METADATA_UPDATE = 802;

    /**
     * Codes 800 to 804 form one block; 803 and 804 sit next to the three defined just above.
     */
    public static final int MEDIA_INFO_ERROR_404 = 804;
    public static final int MEDIA_INFO_FILESIZE = 803;

    /**
     * Value 3 shares no number with the buffering causes below, but MEDIA_INFO_UNKNOWN and
     * MEDIA_INFO_BUFFERING_LOAD are both 1, so the two groups are only distinct when read from
     * separate arguments.
     */
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    /**
     * Buffering caused by loading.
     */
    public static final int MEDIA_INFO_BUFFERING_LOAD = 1;

    /**
     * The player buffering caused by seeking
     */
    public static final int MEDIA_INFO_BUFFERING_SEEKTO = 2;

    /**
     * The buffering causes 1, 2 and 4 are powers of two, so they could be combined as bit flags.
     */
    public static final int MEDIA_INFO_BUFFERING_NETWORK = 4;

    /**
     * Interface definition of a callback to be invoked when a timed text is
     * available.
     */
    public interface OnTimedTextListener {
        /**
         * Called when a timed text is available.
         * 
         * @param mp
         *            the player the timed text belongs to
         * @param preview
         *            the timed text
         */
        void onTimedText(IMediaPlayer mp, TimedText preview);
    }

    /**
     * Interface definition of a callback to be invoked when the media is ready
     * for playback.
     */
    public interface OnPreparedListener {
        /**
         * Called when the media file is ready for playback
         * 
         * @param mp
         *            the player that is ready for playback
         */
        void onPrepared(IMediaPlayer mp);
    }

    /**
     * Interface definition of a callback to be invoked when an error occurred.
     */
    public interface OnErrorListener {
        /**
         * Called to indicate an error.
         * 
         * @param mp
         *            the player the error belongs to
         * @param what
         *            the type of error that has occured
         * @param extra
         *            an extra code, specific to the error.
         * @return True if the method handled the error, false if it didn't.
         */
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    /**
     * Interface definition of a callback to be invoked when the video size
     * changes.
     */
    public interface OnVideoSizeChangedListener {
        /**
         * Called to indicate the video size
         * 
         * @param mp
         *            the player the video size belongs to
         * @param width
         *            the width of the video
         * @param height
         *            the height of the video
         */
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height);
    }

    /**
     * Interface definition of a callback to be invoked when the decoder type
     * changes.
     */
    public interface OnDecoderTypeChangedListener {
        /**
         * Called to indicate the new decoder type
         * 
         * @param decoderType
         *            the decoder type now in use
         */
        void onDecocderTypeChanged(int decoderType);
    }

    /**
     * Invoked when a seek started by seekTo(int, boolean) has completed.
     */
    public interface OnSeekCompleteListener {
        /**
         * Called to indicate the completion of a seek operation.
         * 
         * @param mp
         *            the player that issued the seek operation
         */
        void onSeekComplete(IMediaPlayer mp);
    }

    /**
     * Interface definition of a callback to be invoked when playback has
     * completed.
     */
    public interface OnCompletionListener {
        /**
         * Called when the end of a media source has been reached during
         * playback.
         * 
         * @param mp
         *            the player that reached the end of the file
         */
        void onCompletion(IMediaPlayer mp);
    }

    /**
     * The percent value is expected to lie between 0 and 100.
     */
    public interface OnBufferingUpdateListener {
        /**
         * Called to update the buffering status of a media stream.
         * 
         * @param mp
         *            the player the buffering update is for
         * @param percent
         *            the percentage of the content that has been buffered
         */
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    /**
     * Interface definition of callbacks used while recording video frames.
     */
    public interface OnVideoRecordListener {
        /**
         * Called to obtain a bitmap to grab a frame into.
         * 
         * @param width
         *            the width of the bitmap to grab
         * @param height
         *            the height of the bitmap to grab
         * @param progress
         *            the recording progress
         * @return a bitmap of the requested size
         */
        Bitmap onGetBitmap(int width, int height, float progress);

        /**
         * Called when a frame is ready.
         * 
         * @param bitmap
         *            the grabbed frame
         * @param microTs
         *            the presentation timestamp of the frame
         */
        int onFrameReach(Bitmap bitmap, long microTs);

        /**
         * Called when recording has finished.
         */
        void onComplete();
    }

    /**
     * The two spellings, MEDIAR and MEDIAP, differ; both names are referenced as they stand, so
     * renaming either one breaks its callers.
     */
    public static final int MEDIAR_RECORD_FORMAT_RGBA = 0; // RGBA
    public static final int MEDIAP_RECORD_FORMAT_BGRA = 1; // BGRA

    /**
     * Unspecified media player error.
     * 
     * @see com.sina.sinavideo.coreplayer.IMediaPlayer.OnErrorListener
     */
    public static final int MEDIA_ERROR_UNKNOWN = 1;

    /**
     * The video is not valid for progressive playback.
     * 
     * @see com.sina.sinavideo.coreplayer.IMediaPlayer.OnErrorListener
     */
    public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;

    /**
     * Media server died.
     * 
     * @see com.sina.sinavideo.coreplayer.IMediaPlayer.OnErrorListener
     */
    public static final int MEDIA_ERROR_SERVER_DIED = 100;

    /**
     * The decoder failed.
     * 
     * @see com.sina.sinavideo.coreplayer.IMediaPlayer.OnErrorListener
     */
    public static final int MEDIA_ERROR_DECODER_FAIL = -2000;

    /**
     * Bitstream is not conforming to the related coding standard or file spec.
     * 
     * @see com.sina.sinavideo.coreplayer.IMediaPlayer.OnErrorListener
     */
    public static final int MEDIA_ERROR_MALFORMED = -1007;

    /**
     * File or network related operation errors.
     */
    public static final int MEDIA_ERROR_IO = -1004;

    /**
     * An operation timed out.
     */
    public static final int MEDIA_ERROR_TIMED_OUT = -110;

    /**
     * The player does not support a feature needed to play the media.
     */
    public static final int MEDIA_ERROR_UNSUPPORTED = -1010;

    /**
     * Too many player instances exist.
     */
    public static final int MEDIA_ERROR_PLAYER_INSTANCE_EXCEEDS_MAX_LIMIT = -2001;

    /**
     * The player failed to reopen the media.
     */
    public static final int MEDIA_ERROR_REOPEN = -2002;

    /**
     * GL engine not support
     */
    public static final int MEDIA_ERROR_PLAYER_GL_3003 = -3003;

    /**
     * Sets the view the video is rendered onto.
     * 
     * @param surfaceView
     *            the view to render onto
     */
    void setDisplay(SurfaceView surfaceView);

    /**
     * Sets the surface the video is rendered onto.
     * 
     * @param sh
     *            the surface to be rendered on.
     */
    public void setSurface(Surface sh);

    /**
     * Sets the data source as a content Uri with request headers.
     * 
     * @param context
     *            the Context to use when resolving the Uri
     * @param uri
     *            the Content URI of the data you want to play
     * @param headers
     *            the headers to be sent together with the request for the data
     */
    public void setDataSource(Context context, Uri uri, Map<String, String> headers)
            throws IOException, IllegalArgumentException, SecurityException,
            IllegalStateException;

    /**
     * Sets the data source as a content Uri.
     * 
     * @param context
     *            the Context to use when resolving the Uri
     * @param uri
     *            the Content URI of the data you want to play
     */
    public void setDataSource(Context context, Uri uri) throws IOException,
            IllegalArgumentException, SecurityException, IllegalStateException;

    /**
     * Sets the data source as a path with request headers.
     * 
     * @param path
     *            the path of the content to play
     * @param headers
     *            the headers associated with HTTP request for the stream you
     *            want to play
     */
    public void setDataSource(String path, Map<String, String> headers) throws IOException,
            IllegalArgumentException, SecurityException, IllegalStateException;

    /**
     * Sets the data source as a path.
     * 
     * @param path
     *            the path of the content to play
     */
    public void setDataSource(String path) throws IOException, IllegalArgumentException,
            SecurityException, IllegalStateException;

    /**
     * Prepares the player for playback, synchronously.
     */
    public void prepare() throws IOException, IllegalStateException;

    /**
     * Prepares the player for playback, asynchronously.
     */
    public void prepareAsync() throws IllegalStateException;

    /**
     * Starts or resumes playback.
     */
    public void start() throws IllegalStateException;

    /**
     * Stops playback.
     */
    public void stop() throws IllegalStateException;

    /**
     * Pauses playback. Call start() to resume.
     */
    public void pause() throws IllegalStateException;

    /**
     * Sets whether the screen stays on while playing.
     * 
     * @param screenOn
     *            true to keep the screen on
     */
    public void setScreenOnWhilePlaying(boolean screenOn);

    /**
     * Returns the current playback position.
     */
    public int getCurrentPosition();

    /**
     * Returns the duration of the media.
     */
    public int getDuration();

    /**
     * Returns the width of the video.
     */
    public int getVideoWidth();

    /**
     * Returns the height of the video.
     */
    public int getVideoHeight();

    /**
     * Returns the aspect ratio of the video.
     */
    public float getVideoAspectRatio();

    /**
     * Checks whether the player is currently playing.
     * 
     * @return true if currently playing, false otherwise
     */
    public boolean isPlaying();

    /**
     * Seeks to specified time position.
     * 
     * @param msec
     *            the offset in milliseconds from the start to seek to
     * @param accurate
     *            whether to seek accurately
     */
    public void seekTo(int msec, boolean accurate) throws IllegalStateException;

    /**
     * Releases resources associated with this player.
     */
    public void release();

    /**
     * Resets the player to its uninitialized state.
     */
    public void reset();

    /**
     * Sets the volume of this player.
     * 
     * @param leftVolume
     *            left channel volume
     * @param rightVolume
     *            right channel volume
     */
    public void setVolume(float leftVolume, float rightVolume);

    /**
     * Each setter holds one listener per event type, and passing null is the usual way to clear
     * it.
     */
    public void setOnCompletionListener(OnCompletionListener listener);

    /**
     * The percent reported here is of the whole content, not of the buffer window.
     */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    /**
     * Fires after seekTo, whichever value the accurate flag had.
     */
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    /**
     * Width and height are reported in pixels, as getVideoWidth and getVideoHeight return them.
     */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    /**
     * Timed text arrives as android.media.TimedText objects.
     */
    public void setOnTimedTextListener(OnTimedTextListener listener);

    /**
     * The type name starts in lower case, onProgressUpdateListener, unlike the other listener
     * types.
     */
    public void setOnProgressUpdateListener(onProgressUpdateListener listener);

    /**
     * Needed before start() when prepareAsync is used, because readiness is only signalled here.
     */
    public void setOnPreparedListener(OnPreparedListener listener);

    /**
     * Error codes passed here include the MEDIA_ERROR_* constants, several of them negative.
     */
    public void setOnErrorListener(OnErrorListener listener);

    /**
     * The info codes are the MEDIA_INFO_* constants; some values are reused between groups.
     */
    public void setOnInfoListener(OnInfoListener listener);

    /**
     * The callback method is spelled onDecocderTypeChanged, so implementers must match that
     * spelling.
     */
    void setOnDecoderTypeChangedListener(OnDecoderTypeChangedListener listener);
}
