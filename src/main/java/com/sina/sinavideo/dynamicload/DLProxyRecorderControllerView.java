/*
 * Builds recorder controller views from a plugin by reflection. loadTargetClass loads the plugin
 * class and caches its public constructors taking Context, then Context and AttributeSet, then
 * those two plus an int. createRemoteInstance invokes only the one-argument constructor with the
 * given params, and returns null after printing any failure.
 */
package com.sina.sinavideo.dynamicload;

import android.content.Context;
import android.util.AttributeSet;

import com.sina.sinavideo.coreplayer.IVDRecorderControllerView;

import java.lang.reflect.Constructor;

public class DLProxyRecorderControllerView extends DLStaticProxyBase {
	 
	private static final String ClassName = "com.sina.sinavideo.coreplayer.CoreRecorderControllerView";
	private Constructor mConstructor1;
	private Constructor mConstructor2;
	private Constructor mConstructor3;

	public static DLProxyRecorderControllerView getInstance(Context context, String mPackageName) {
		return getInstance(DLProxyRecorderControllerView.class, context, mPackageName);
	}

	public DLProxyRecorderControllerView(Context mContext, String mPackageName) {
		super(mContext, mPackageName);
	}

	private static final Class<?>[] mConstructorSignature1 = new Class[] {Context.class };
	private static final Class<?>[] mConstructorSignature2 = new Class[] {Context.class, AttributeSet.class };
	private static final Class<?>[] mConstructorSignature3 = new Class[] {Context.class, AttributeSet.class, int.class };
	
	/**
	 * The lookups run in order inside one try. If an earlier signature is missing, the later
	 * fields stay null as well, and a missing first constructor makes every creation return null.
	 */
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
	 * params must be exactly one Context, as in install's createRemoteInstance(context). A
	 * different count or type makes newInstance throw IllegalArgumentException, which is caught
	 * and gives null.
	 */
	public IVDRecorderControllerView createRemoteInstance(Object... params){
		try {
			return (IVDRecorderControllerView) mConstructor1.newInstance(params);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return null; 
	} 

}
