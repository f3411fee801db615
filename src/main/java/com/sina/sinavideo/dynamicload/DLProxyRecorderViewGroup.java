/*
 * Builds recorder view groups from a plugin by reflection without the shared proxy base, keeping
 * its own fields. The constructor fetches the plugin package from DLPluginManager. When the
 * package exists, it keeps the package's assets and resources and caches three public constructors
 * of the plugin class. Each createRemoteInstance overload invokes the constructor whose parameters
 * match its own, and returns null after printing any failure.
 */
package com.sina.sinavideo.dynamicload;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.sina.sinavideo.coreplayer.IVDRecorderViewGroup;
import com.sina.sinavideo.dynamicload.internal.DLPluginManager;
import com.sina.sinavideo.dynamicload.internal.DLPluginPackage;

import java.lang.reflect.Constructor;

public class DLProxyRecorderViewGroup {

	private static final String ClassName = "com.sina.sinavideo.coreplayer.CoreRecorderView";
	private static DLProxyRecorderViewGroup Singelton;

	/**
	 * The first call creates the shared instance. Later calls return it and ignore their context
	 * and package name, so a different package is never loaded through this method afterwards.
	 */
	public static DLProxyRecorderViewGroup getInstance(Context context,
			String mPackageName) {
		if (Singelton == null) {
			Singelton = new DLProxyRecorderViewGroup(context, mPackageName);
		}
		return Singelton;
	}

	private String mPackageName;
	private Context mContext;
	private AssetManager mAssetManager;
	private Resources mResources;
	private DLPluginManager mPluginManager;
	private DLPluginPackage mPluginPackage;
	private Constructor mConstructor1;
	private Constructor mConstructor2;
	private Constructor mConstructor3;

	public DLProxyRecorderViewGroup(Context mContext, String mPackageName) {
		this.mPackageName = mPackageName;
		this.mContext = mContext;
		mPluginManager = DLPluginManager.getInstance(mContext);
		// When the package is not found, nothing further is loaded. The constructors stay null,
		// and every createRemoteInstance returns null through the caught NullPointerException.
		mPluginPackage = mPluginManager.getPackage(mPackageName);
		if (mPluginPackage != null) {
			mAssetManager = mPluginPackage.assetManager;
			mResources = mPluginPackage.resources;
			loadTargetClass();
		}
	}

	private static final Class<?>[] mConstructorSignature1 = new Class[] { Context.class };
	private static final Class<?>[] mConstructorSignature2 = new Class[] {
			Context.class, AttributeSet.class };
	private static final Class<?>[] mConstructorSignature3 = new Class[] {
			Context.class, AttributeSet.class, int.class };

	/**
	 * A missing signature stops the remaining lookups, which leaves those constructor fields null.
	 */
	private void loadTargetClass() {
		try {
			Class<?> clazz = mPluginPackage.classLoader.loadClass(ClassName);
			mConstructor1 = clazz.getConstructor(mConstructorSignature1);
			mConstructor2 = clazz.getConstructor(mConstructorSignature2);
			mConstructor3 = clazz.getConstructor(mConstructorSignature3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public IVDRecorderViewGroup createRemoteInstance(Context context) {
		try {
			return (IVDRecorderViewGroup) mConstructor1.newInstance(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public IVDRecorderViewGroup createRemoteInstance(Context context,
			AttributeSet attrs) {
		try {
			return (IVDRecorderViewGroup) mConstructor2.newInstance(context,
					attrs);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public IVDRecorderViewGroup createRemoteInstance(Context context,
			AttributeSet attrs, int defStyle) {
		try {
			// The varargs call boxes defStyle to Integer, and reflection unboxes it to match the
			// int parameter.
			return (IVDRecorderViewGroup) mConstructor3.newInstance(context, attrs, defStyle);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
