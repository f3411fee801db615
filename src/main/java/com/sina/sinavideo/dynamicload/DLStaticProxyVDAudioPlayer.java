/*
 * Builds the plugin's audio player behind IVDAudioPlayer: the base constructor finds the loaded
 * plugin package, loadTargetClass resolves the public no-argument constructor through its class
 * loader, and createRemoteInstance invokes that constructor.
 */
package com.sina.sinavideo.dynamicload;

import android.content.Context;
import android.content.res.TypedArray;

import com.sina.sinavideo.coreplayer.IVDAudioPlayer;

import java.lang.reflect.Constructor;

/**
 * Static proxy for the plugin's audio player.
 */
public class DLStaticProxyVDAudioPlayer extends DLStaticProxyBase {

	private static final String ClassName = "com.sina.sinavideo.coreplayer.CoreAudioPlayer";
	/**
	 * The empty signature picks the constructor without parameters, so createRemoteInstance must
	 * be called with no arguments; passing any makes it return null.
	 */
	private static final Class<?>[] mConstructorSignature = new Class[] {};
	private Constructor mConstructor;

	public DLStaticProxyVDAudioPlayer(Context mContext, String mPackageName) {
		super(mContext, mPackageName);
	}

	protected void loadTargetClass() {
		try {
			Class<?> clazz = mPluginPackage.classLoader.loadClass(ClassName);
			mConstructor = clazz.getConstructor(mConstructorSignature);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public IVDAudioPlayer createRemoteInstance(Object... params) {
		try {
			return (IVDAudioPlayer) mConstructor.newInstance(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
