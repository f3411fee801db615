/*
 * Keeps one shared, mutable static table of strings: a package name at index 0, slash-separated
 * class paths, a library directory at index 11, and a final null. The setters overwrite entries in
 * place, so they must run before a caller reads the table for the new values to show. get_class
 * hands back the live array itself, so a caller's change to it is seen by all other callers.
 */
package com.sina.sinavideo.sdk.utils;

class LQMediaPlayerJni {

	private static String[] stringNames = { "com.sina.sinavideo.xxx",

	"com/sina/sinavideo/coreplayer/lqplayer/LQMediaPlayer",
			"com/sina/sinavideo/coreplayer/lqplayer/LQSplendidPlayer",
			"com/sina/sinavideo/coreplayer/lqplayer/LQMediaPlayerItem",
			"com/sina/sinavideo/coreplayer/lqplayer/LQMediaPlayerUtil",
			"com/sina/sinavideo/coreplayer/lqplayer/LQVideoRender",
			"com/sina/sinavideo/coreplayer/lqplayer/LQPeriodicStatusInfo",
			"com/sina/sinavideo/coreplayer/lqplayer/LQOpenReport",
			"com/sina/sinavideo/coreplayer/lqplayer/LQFfmpeg",
			"com/sina/sinavideo/coreplayer/gif/GifMaker",
			"com/sina/sinavideo/coreplayer/gif/GifCompressor",
			"/data/data/com.sina.sinavideo/lib/",
			"com/sina/sinavideo/coreplayer/lqplayer/LQErrorReport" ,
			null};

	public LQMediaPlayerJni() {
	}

	public static void setPackageName(String packageName) {
		// Replaces the placeholder at index 0 for every later reader of the array.
		stringNames[0] = packageName;
	}

	public static void setNativeLibraryDir(String nativeLibraryDir) {
		// 索引11为本地库目录
		stringNames[11] = nativeLibraryDir;
	}

	public static String[] get_class() {
		return stringNames;
	}

	public static int get_class_num() {
		// The count includes the trailing null, so it is 14, not 13.
		return stringNames.length;
	}

}
