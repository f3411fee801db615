/*
 * Declares recorder helpers: a default recordings directory for a Context, a save path built from
 * a program, a stream and a tag, a watermark made from a bitmap adapter and a source string, and a
 * bitmap fetched by URL, which may throw IOException.
 */
package com.sina.sinavideo.coreplayer;

import android.content.Context;
import android.graphics.Bitmap;

import com.sina.sinavideo.sdk.data.VDRecorderStruct;
import com.sina.sinavideo.sdk.data.VDRecorderWatermark;

import java.io.File;
import java.io.IOException;

public interface IVDRecorderUtils {

	public File getDefaultRecorderDirectory(Context context);

	public String createRecorderSavePath(Context context,
			VDRecorderStruct.Program program, VDRecorderStruct.Stream stream,
			String RecorderTag);

	public VDRecorderWatermark createWatermark(
			VDRecorderWatermark.BitmapAdapter adapter, String src);

	public Bitmap downloadBitmap(String url) throws IOException;

}
