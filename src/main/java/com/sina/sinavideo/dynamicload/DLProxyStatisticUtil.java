/*
 * Builds objects of the plugin's statistics class: the base constructor finds the loaded plugin
 * package and calls loadTargetClass, which loads the class through that package's class loader,
 * and createRemoteInstance then calls its no-argument constructor.
 */
package com.sina.sinavideo.dynamicload;

import android.content.Context;

/**
 * Static proxy for the plugin's statistics helper.
 */
public class DLProxyStatisticUtil extends DLStaticProxyBase {

	private static final String ClassName = "com.sina.sinavideo.coreplayer.StatisticUtil";
	private Class<?> mClass;

	public static DLProxyStatisticUtil getInstance(Context context, String mPackageName) {
		return getInstance(DLProxyStatisticUtil.class, context, mPackageName);
	}

	public DLProxyStatisticUtil(Context mContext, String mPackageName) {
		super(mContext, mPackageName);
	}

	protected void loadTargetClass() {
		try {
			mClass = mPluginPackage.classLoader.loadClass(ClassName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Object createRemoteInstance(Object... params) {
		try {
			// The params are not used; when the package or class could not be loaded mClass is
			// null and the call returns null.
			return mClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
