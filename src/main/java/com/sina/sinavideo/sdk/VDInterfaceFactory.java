/*
 * Creates player-core objects by class name through `PluginManager`, so callers only ever hold
 * interface types. `createInterface` maps the requested interface to an implementation class name
 * in `InterfaceCoreMap` and asks the plugin manager to build it. It returns the result only if the
 * result really implements that interface. `createVideoView` builds the class name from the layout
 * type and passes the `Context` as the sole constructor argument. Both paths return null when the
 * plugin manager is unavailable or the built object has the wrong type.
 */
package com.sina.sinavideo.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.sina.sinavideo.coreplayer.ISinaVideoView;
import com.sina.sinavideo.coreplayer.IVDPlay;
import com.sina.sinavideo.sdk.gif.IGifCompressor;
import com.sina.sinavideo.sdk.gif.IGifMaker;
import com.sina.sinavideo.sdk.utils.IVDMediaUtils;

import java.util.HashMap;

public class VDInterfaceFactory {
	/**
	 * Exactly four interfaces are registered here; for any other class, `createInterface` finds no
	 * name and returns null.
	 */
	private static final HashMap<Class<?>, String> InterfaceCoreMap = new HashMap<Class<?>, String>() {
		{
			put(IVDMediaUtils.class,
					"com.sina.sinavideo.coreplayer.utils.VDMediaUtils");
			put(IVDPlay.class, "com.sina.sinavideo.coreplayer.VDPlay");
			put(IGifCompressor.class,
					"com.sina.sinavideo.coreplayer.gif.GifCompressor");
			put(IGifMaker.class, "com.sina.sinavideo.coreplayer.gif.GifMaker");
		}
	};

	public static IGifCompressor createGifCompressor() {
		return createInterface(IGifCompressor.class);
	}

	public static IGifMaker createGifMaker() {
		return createInterface(IGifMaker.class);
	}

	public static <T> T createInterface(Class<T> interfaceClass) {
		PluginManager pluginManager = PluginManager.getInstance();
		if (pluginManager == null) {
			return null;
		}
		String classFullPath = InterfaceCoreMap.get(interfaceClass);

		if (TextUtils.isEmpty(classFullPath)) {
			return null;
		}
		// The parameter-type array is null here, unlike the `new Class[] { Context.class }` passed
		// in `createVideoView`.
		Object returnObject = pluginManager
				.createDLInterface(classFullPath, null);
		T dlIInterface = null;
		// The `isInstance` check guards the unchecked cast: an object that does not implement
		// `interfaceClass` yields null instead of failing later with a `ClassCastException`.
		if (returnObject != null && interfaceClass.isInstance(returnObject)) {
			dlIInterface = (T) returnObject;
		}
		return dlIInterface;
	}

	public static IVDMediaUtils createMediaUtils() {
		return createInterface(IVDMediaUtils.class);
	}

	public static ISinaVideoView createVideoView(Context context,
			int layoutType) {
		PluginManager pluginManager = PluginManager.getInstance();
		if (pluginManager == null) {
			return null;
		}
		// Package prefix for the view classes; for example, `TYPE_TEXTURE_VIEW` (1) produces
		// `com.sina.sinavideo.coreplayer.splayer.TextureVideoView`.
		String currTargetClassName = "com.sina.sinavideo.coreplayer.splayer.";
		switch (layoutType) {
		case VDDefine.VideoView.TYPE_SURFACE_VIEW:
			currTargetClassName = currTargetClassName + "VideoView";
			break;
		case VDDefine.VideoView.TYPE_TEXTURE_VIEW:
			currTargetClassName = currTargetClassName + "TextureVideoView";
			break;
		case VDDefine.VideoView.TYPE_SYSTEM:
			currTargetClassName = currTargetClassName + "SystemVideoView";
			break;
		// Any unrecognised layout type falls back to the same `VideoView` class as
		// `TYPE_SURFACE_VIEW` (0).
		default:
			currTargetClassName = currTargetClassName + "VideoView";
			break;
		}
		// The one-element `Class` array gives the constructor signature, matching the single
		// context argument that follows.
		Object returnObject = pluginManager.createDLInterface(
				currTargetClassName, new Class[] { Context.class }, context);
		ISinaVideoView sinaVideoView = null;
		if (returnObject != null
				&& returnObject instanceof ISinaVideoView) {
			sinaVideoView = (ISinaVideoView) returnObject;
		}
		return sinaVideoView;
	}

}
