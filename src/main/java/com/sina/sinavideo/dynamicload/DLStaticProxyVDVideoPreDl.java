/*
 * Obtains a video pre-download object from a plugin. loadTargetClass keeps the class loaded from
 * the plugin. createRemoteInstance calls that class's public static getInstance(Context)
 * reflectively instead of constructing it, and returns null on failure.
 */
package com.sina.sinavideo.dynamicload;

import android.content.Context;

import com.sina.sinavideo.coreplayer.IVideoPreDownload;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class DLStaticProxyVDVideoPreDl extends DLStaticProxyBase {

	private static final String ClassName = "com.sina.sinavideo.coreplayer.splayer.streamsdk.StreamSDK";
	private Constructor mConstructor;

	public static DLStaticProxyVDVideoPreDl getInstance(Context context, String mPackageName) {
		return getInstance(DLStaticProxyVDVideoPreDl.class, context, mPackageName);
	}

	public DLStaticProxyVDVideoPreDl(Context mContext, String mPackageName) {
		super(mContext, mPackageName);
	}

	private static final Class<?>[] mConstructorSignature1 = new Class[] {Context.class };
	
	protected void loadTargetClass(){
		try {
			mClass = mPluginPackage.classLoader.loadClass(ClassName);
			mConstructor = mClass.getConstructor(mConstructorSignature1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Class<?> mClass;
	/**
	 * invoke gets a null receiver because getInstance is static, and params must be one Context. A
	 * null mClass ends in a caught NullPointerException. Errors raised by the lookup or call are
	 * caught as well as Exceptions, so they too end in null.
	 */
	public IVideoPreDownload createRemoteInstance(Object... params){
		try {
			Method method = mClass.getMethod("getInstance", Context.class);
			return (IVideoPreDownload) method.invoke(null, params);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
		return null; 
	} 

}
