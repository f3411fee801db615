package com.sina.sinavideo.sdk;

/**
 * Numeric constants shared by the SDK and the player core. The values must match what the core
 * reports and expects, so changing one breaks that mapping.
 */
public class VDDefine {

	/**
	 * 播放器可能出现的错误，不全。
	 */
	public static class Error {
		/**
		 * Negative codes sit beside the positive MediaPlayer-style codes below. The sign alone
		 * does not show which layer raised an error.
		 */
		public static final int MEDIA_MALFORMED = -1007;
		public static final int MEDIA_IO = -1004;
		public static final int MEDIA_UNSUPPORTE = -1010;
		public static final int MEDIA_DECODER_FAIL = -2000;
		public static final int MEDIA_TIMED_OUT = -110;

		/** Unspecified media player error. */
		public static final int MEDIA_UNKNOWN = 1;

		/**
		 * Media server died. In this case, the application must release the
		 * MediaPlayer object and instantiate a new one.
		 */
		public static final int MEDIA_SERVER_DIED = 100;

		/**
		 * The video is streamed and its container is not valid for progressive
		 * playback i.e the video's index (e.g moov atom) is not at the start of
		 * the file.
		 */
		public static final int MEDIA_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;

		/** 播放流程错误1, 在播放的时候onError code是连续的，播放流程错误是7000,7001,7002 */
		public static final int PLAY = 7000;
		/** 播放流程错误2, 在播放的时候onError code是连续的，播放流程错误是7000,7001,7002 */
		public static final int PLAY_PARAMETER = 7001;
		/** 播放流程错误3, 在播放的时候onError code是连续的，播放流程错误是7000,7001,7002 */
		public static final int PLAY_INSIDE = 7002;
		/** 任何与VMS请求有关的错误 */
		public static final int PLAY_VMS = 7003;
		/** 任何与m3u8文件有关的错误 */
		public static final int PLAY_M3U8 = 7004;
		/** url解析错误 */
		public static final int PLAY_URL_PARSE = 7005;
		/** 视频流错误 */
		public static final int PLAY_STREAM = 7006;
	}

	/**
	 * 播放类型的定义
	 * 
	 */
	public static class Play {
		/** 本地多文件播放 */
		public static final int TYPE_LOCAL = 0;
		/** WEB */
		public static final int TYPE_URL = 1;
		/** 本地单文件 */
		public static final int TYPE_LOCAL_URL = 2;
		/** M3U8 */
		public static final int TYPE_M3U8 = 3;
		/** VMS */
		public static final int TYPE_VMS = 4;
		/** 视频流 */
		public static final int TYPE_STREAM = 5;
		/** 视频流解析后（已经下载长度文件头） */
		public static final int TYPE_STREAM_PARSED = 6;
		
		/** unkown type */
		public static final int TYPE_UNKNOWN = -1;

	}

	/**
	 * 音视频录制支持的格式
	 * 
	 */
	public static class Record {
		// Currently supported output formats.
		public static final int FORMAT_MPEG_3 = 11;
		/**
		 * Constant for output format.
		 */
		public static final int FORMAT_AMR_NB = 3;	
		
		/** 3GPP media file format*/
		public static final int FORMAT_THREE_GPP = 1;
		
		/** MPEG4 media file format*/
		public static final int FORMAT_MPEG_4 = 2;
		
		/** AAC ADIF format */
		public static final int FORMAT_AAC_ADIF = 6;
		
		/** Currently supported encoder types */
		public static final int ENCODER_AMR_NB = 1;
		/** AMR (Wideband) audio codec */
		public static final int ENCODER_AMR_WB = 2;
		/** AAC Low Complexity (AAC-LC) audio codec */
		public static final int ENCODER_AAC = 3;
		/** High Efficiency AAC (HE-AAC) audio codec */
		public static final int ENCODER_HE_AAC = 4;
		/** Enhanced Low Delay AAC (AAC-ELD) audio codec */
		public static final int ENCODER_AAC_ELD = 5;
		/** MP3 audio codec */
		public static final int ENCODER_MP3 = 11;
	}

	/**
	 * 日志的格式，对应VDCommDef.h
	 */
	public static class Log {
		/**
		 * The levels rise in steps of 8 from PANIC at 0. QUIET at -8 sits below every level, so it
		 * turns tracing off.
		 */
		public static final int SPLAYER_TRACE_QUIET = -8;
		public static final int SPLAYER_TRACE_PANIC = 0;
		public static final int SPLAYER_TRACE_FATAL = 8;
		public static final int SPLAYER_TRACE_ERROR = 16;
		public static final int SPLAYER_TRACE_WARNING = 24;
		public static final int SPLAYER_TRACE_INFO = 32;
		public static final int SPLAYER_TRACE_VERBOSE = 40;
		public static final int SPLAYER_TRACE_DEBUG = 48;
	}

	/**
	 * 播放视图的显示类型TYPE_SYSTEM，TYPE_SurfaceView，TYPE_TEXTURE_VIEW
	 *
	 */
	public static class VideoView {
		/**
		 * createVideoView switches on these three values. Any other value falls back to the
		 * SurfaceView class.
		 */
		public static final int TYPE_SURFACE_VIEW = 0x0;
		public static final int TYPE_TEXTURE_VIEW = 0x1;
		public static final int TYPE_SYSTEM = 0x2;

		/**
		 * The scale values share the numbers 0 to 3 with the view types but form a separate
		 * enumeration.
		 */
		public static final int SCALE_CENTER_INSIDE = 0x0;
		public static final int SCALE_CENTER_CROP = 0x1;
		public static final int SCALE_FIT_STRENTH = 0x2;
		public static final int SCALE_ORIGIN = 0x3;
	}

	public static class Plugin {
		// 关闭校验
		public static final int CMS_CHECK_OFF = 1;
		// 开启校验,如果各模块的校验完成时间戳，处于7天以上，会自动触发一次模块校验
		public static final int CMS_CHECK_ON = 0;
		// 开启校验, 只按天时间戳进行校验，即便是某模块的校验完成时间戳已到需要重新校验时间，每天只会触发一次重新校验
		public static final int CMS_CHECK_DAY_TIME = 2;
	}

	public static class Widget {
		/** 全屏状态下，不隐藏widget */
		public static final int FULL_SCREEN_HIDE = 0;
		/** 全屏状态下，隐藏场控的部分widget区域，同竖屏 */
		public static final int FULL_SCREEN_CONTROLLER = 1;
		/** 全屏状态下，显示所有的widget */
		public static final int FULL_SCREEN_SHOW = 2;
	}
	
	public static class IPVersionPolicy {
		/* 系统默认处理 */
		public static final int SYSTEM = 1;
		/* 优先使用IPV4 */
		public static final int V4FIRST = 2;
		/* 优先使用IPV6 */
		public static final int V6FIRST = 3;
	}

	/**
	 * Besides 0 for none, these values are opaque codes passed to the core. Only the names say
	 * which AES-128 variant each one selects.
	 */
	public static class DRMENCODETYPE {
		public static final int DRM_ENCODE_NONE=0;
		public static final int DRM_ENCODE_AES128_WITHOUT_IV=136;
		public static final int DRM_ENCODE_AES128_WITH_IV=153;
	}

}
