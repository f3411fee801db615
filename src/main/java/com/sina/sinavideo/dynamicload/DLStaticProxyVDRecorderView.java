/*
 * Builds recorder views from a plugin by reflection. loadTargetClass caches the plugin class's
 * public constructors for Context, for Context with AttributeSet, and for both plus an int, in
 * that order within one try. createRemoteInstance uses only the three-argument constructor.
 */
package com.sina.sinavideo.dynamicload;

import android.content.Context;
import android.util.AttributeSet;

import com.sina.sinavideo.coreplayer.IVDRecorderView;

import java.lang.reflect.Constructor;

public class DLStaticProxyVDRecorderView extends DLStaticProxyBase {

	private static final String ClassName = "com.sina.sinavideo.coreplayer.VDRecordView";
	private Constructor mConstructor1;
	private Constructor mConstructor2;
	private Constructor mConstructor3;

	public static DLStaticProxyVDRecorderView getInstance(Context context, String mPackageName) {
		return getInstance(DLStaticProxyVDRecorderView.class, context, mPackageName);
	}

	public DLStaticProxyVDRecorderView(Context mContext, String mPackageName) {
		super(mContext, mPackageName);
	}

	private static final Class<?>[] mConstructorSignature1 = new Class[] {Context.class };
	private static final Class<?>[] mConstructorSignature2 = new Class[] {Context.class, AttributeSet.class };
	private static final Class<?>[] mConstructorSignature3 = new Class[] {Context.class, AttributeSet.class, int.class };
	
	protected void loadTargetClass(){
		try {
			Class<?> clazz = mPluginPackage.classLoader.loadClass(ClassName);
			mConstructor1 = clazz.getConstructor(mConstructorSignature1);
			mConstructor2 = clazz.getConstructor(mConstructorSignature2);
			mConstructor3 = clazz.getConstructor(mConstructorSignature3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * params must be a Context, an AttributeSet and an int, as VDRecorderView.install passes
	 * (context, attrs, defStyle), and attrs may be null. A different count gives a caught
	 * IllegalArgumentException and a null result.
	 */
	public IVDRecorderView createRemoteInstance(Object... params){
		try {
			return (IVDRecorderView) mConstructor3.newInstance(params);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return null; 
	} 

}
