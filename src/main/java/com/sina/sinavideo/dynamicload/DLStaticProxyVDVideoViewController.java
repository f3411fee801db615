package com.sina.sinavideo.dynamicload;

import android.content.Context;

import com.sina.sinavideo.coreplayer.IVDVideoViewController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collection;

/**
 * Static proxy for the plugin's video view controller. The plugin keeps one controller per context
 * and a registry of them, reached here through its static methods.
 */
public class DLStaticProxyVDVideoViewController extends DLStaticProxyBase {

	private static final String ClassName = "com.sina.sinavideo.coreplayer.CoreVideoViewController";
	private Constructor mConstructor;
	private Method mGetInstance;
	private Method mGetAllInstance;
	private Method mRegister;
	private Method mUnRegister;

	public DLStaticProxyVDVideoViewController(Context mContext, String mPackageName) {
		super(mContext, mPackageName);
	}

	/**
	 * Resolves the plugin class and its constructor and static methods once. If a lookup fails,
	 * that field and every field after it stay null, and each call below that uses one prints a
	 * stack trace and returns null.
	 */
	protected void loadTargetClass() {
		try {
			Class<?> clazz = mPluginPackage.classLoader.loadClass(ClassName);
			mConstructor = clazz.getConstructor(Context.class);
			mGetInstance = clazz.getMethod("getInstance", Context.class);
			mGetAllInstance = clazz.getMethod("getAllInstance");
			mRegister = clazz.getMethod("register", Context.class, IVDVideoViewController.class);
			mUnRegister = clazz.getMethod("unRegister", Context.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A new controller for the context; the first argument must be a Context.
	 */
	public IVDVideoViewController createRemoteInstance(Object... params) {
		try {
			// params become the constructor arguments as given, so exactly one Context is
			// expected. Any other count or type ends in null.
			return (IVDVideoViewController) mConstructor.newInstance(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The controller the plugin already holds for the context, or null.
	 */
	public IVDVideoViewController getRemoteInstance(Context context) {
		try {
			// getInstance is static, so the receiver passed to invoke is null.
			return (IVDVideoViewController) mGetInstance.invoke(null, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public Collection<IVDVideoViewController> getAllInstance() {
		try {
			// The cast is unchecked: element types are only checked when an element is read.
			return (Collection<IVDVideoViewController>) mGetAllInstance.invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void register(Context context, IVDVideoViewController controller) {
		try {
			mRegister.invoke(null, context, controller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void unRegister(Context context) {
		try {
			mUnRegister.invoke(null, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
