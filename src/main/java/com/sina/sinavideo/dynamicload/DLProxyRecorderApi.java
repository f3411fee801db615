/*
 * Builds recorder API objects from a plugin by reflection. loadTargetClass loads the class named
 * by ClassName through the plugin package's class loader and caches its public no-argument
 * constructor. createRemoteInstance then calls that constructor. Both methods print and swallow
 * any exception, so a failed load leaves the constructor null and later creation returns null.
 */
package com.sina.sinavideo.dynamicload;

import android.content.Context;

import com.sina.sinavideo.coreplayer.IVDRecorderApi;

import java.lang.reflect.Constructor;

public class DLProxyRecorderApi extends DLStaticProxyBase {

	private static final String ClassName = "com.sina.sinavideo.coreplayer.record.api.VDRecorderApi";
	private Constructor mConstructor;

	public static DLProxyRecorderApi getInstance(Context context,
			String mPackageName) {
		return getInstance(DLProxyRecorderApi.class, context, mPackageName);
	}

	public DLProxyRecorderApi(Context mContext, String mPackageName) {
		super(mContext, mPackageName);
	}

	protected void loadTargetClass() {
		try {
			Class<?> clazz = mPluginPackage.classLoader.loadClass(ClassName);
			mConstructor = clazz.getConstructor();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The params are ignored because the cached constructor takes none. A null constructor throws
	 * NullPointerException, which the catch turns into a null result.
	 */
	public IVDRecorderApi createRemoteInstance(Object... params) {
		try {
			return (IVDRecorderApi) mConstructor.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
