/*
 * Builds the plugin's video view behind IVDVideoView: the base constructor finds the loaded plugin
 * package, loadTargetClass resolves the public constructor taking a Context and a TypedArray
 * through its class loader, and createRemoteInstance invokes it.
 */
package com.sina.sinavideo.dynamicload;

import android.content.Context;
import android.content.res.TypedArray;

import com.sina.sinavideo.coreplayer.IVDVideoView;

import java.lang.reflect.Constructor;

/**
 * Static proxy for the plugin's video view with its controls; built from a context and the view's styled attributes.
 */
public class DLStaticProxyVDVideoView extends DLStaticProxyBase {

	private static final String ClassName = "com.sina.sinavideo.coreplayer.CoreVideoView";
	/**
	 * Callers must pass exactly a Context and the view's TypedArray, in that order, to
	 * createRemoteInstance; otherwise it returns null.
	 */
	private static final Class<?>[] mConstructorSignature = new Class[] {Context.class, TypedArray.class};
	private Constructor mConstructor;

	public DLStaticProxyVDVideoView(Context mContext, String mPackageName) {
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

	public IVDVideoView createRemoteInstance(Object... params) {
		try {
			return (IVDVideoView) mConstructor.newInstance(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
