/*
 * Builds the plugin's pre-download cache behind IVideoPreDownload: the base constructor finds the
 * loaded plugin package, loadTargetClass resolves the public constructor taking a Context through
 * its class loader, and createRemoteInstance invokes it.
 */
package com.sina.sinavideo.dynamicload;

import android.content.Context;
import android.content.res.TypedArray;

import com.sina.sinavideo.coreplayer.IVideoPreDownload;

import java.lang.reflect.Constructor;

/**
 * Static proxy for the plugin's pre-download cache server.
 */
public class DLStaticProxyVDVideoLQMediaCache extends DLStaticProxyBase {

	private static final String ClassName = "com.sina.sinavideo.coreplayer.lqplayer.LQMediaCache";
	/**
	 * createRemoteInstance must get exactly one argument, a Context, to match this constructor;
	 * any other arguments make it return null.
	 */
	private static final Class<?>[] mConstructorSignature = new Class[] {Context.class};
	private Constructor mConstructor;

	public DLStaticProxyVDVideoLQMediaCache(Context mContext, String mPackageName) {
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

	public IVideoPreDownload createRemoteInstance(Object... params) {
		try {
			return (IVideoPreDownload) mConstructor.newInstance(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
