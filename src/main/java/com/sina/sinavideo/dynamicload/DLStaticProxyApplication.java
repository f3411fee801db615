/*
 * Builds the plugin's application object behind IVDApplication: at construction the base class
 * finds the loaded plugin package, loadTargetClass resolves the class's public no-argument
 * constructor through that package's class loader, and createRemoteInstance calls it.
 */
package com.sina.sinavideo.dynamicload;

import android.content.Context;
import android.content.res.TypedArray;

import com.sina.sinavideo.coreplayer.IVDApplication;

import java.lang.reflect.Constructor;

/**
 * Static proxy for the plugin's application object (device and user ids, logging).
 */
public class DLStaticProxyApplication extends DLStaticProxyBase {

	private static final String ClassName = "com.sina.sinavideo.coreplayer.CoreApplication";
	/**
	 * The empty signature selects the public constructor without parameters, so
	 * createRemoteInstance must get no arguments; any arguments make newInstance throw and the
	 * call returns null.
	 */
	private static final Class<?>[] mConstructorSignature = new Class[] {};
	private Constructor mConstructor;

	public DLStaticProxyApplication(Context mContext, String mPackageName) {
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

	public IVDApplication createRemoteInstance(Object... params) {
		try {
			return (IVDApplication) mConstructor.newInstance(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
