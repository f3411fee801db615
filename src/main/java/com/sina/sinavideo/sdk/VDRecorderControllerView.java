/*
 * A view container that hosts a recorder controller created by a plugin and forwards calls to it.
 * install asks PluginManager for the controller proxy, builds the core with the one-argument
 * Context constructor and adds it as a child view. uninstall stops recording, removes the view and
 * clears core. Every other method delegates to core, and while core is null it does nothing or
 * returns a default, so calls before install or after uninstall are ignored. The static
 * createRecorderApi builds a separate recorder API object through its own proxy.
 */
package com.sina.sinavideo.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.sina.sinavideo.coreplayer.ISetWidgetAuthor;
import com.sina.sinavideo.coreplayer.ISetWidgetChats;
import com.sina.sinavideo.coreplayer.IVDChatInfo;
import com.sina.sinavideo.coreplayer.IVDRecorderApi;
import com.sina.sinavideo.coreplayer.IVDRecorderControllerView;
import com.sina.sinavideo.coreplayer.IVDRecorderView;
import com.sina.sinavideo.dynamicload.DLProxyBaseContainer;
import com.sina.sinavideo.dynamicload.DLProxyRecorderApi;
import com.sina.sinavideo.dynamicload.DLProxyRecorderControllerView;
import com.sina.sinavideo.sdk.data.VDRecorderStruct;
import com.sina.sinavideo.sdk.data.VDRecorderToken;

import java.util.ArrayList;
import java.util.List;

public class VDRecorderControllerView
		extends
		DLProxyBaseContainer<DLProxyRecorderControllerView> implements
		ISetWidgetAuthor,ISetWidgetChats {

	private final String TAG = "VDRecorderView";
	/**
	 * Only install sets this and only uninstall clears it. The plugin object must also be a View,
	 * and the widget methods need it to implement ISetWidgetAuthor and ISetWidgetChats.
	 */
	private IVDRecorderControllerView core;

	public VDRecorderControllerView(Context context) {
		super(context);

	}

	public VDRecorderControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public VDRecorderControllerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}

	/**
	 * Uses the no-argument PluginManager.getInstance, unlike install. Returns null when the
	 * manager or proxy is missing or when creation fails.
	 */
	public static IVDRecorderApi createRecorderApi(){
		PluginManager pluginMger = PluginManager.getInstance();
		if(pluginMger==null){
			return null;
		}
		DLProxyRecorderApi staticProxy = pluginMger
				.getDLStaticProxy(DLProxyRecorderApi.class);
		if(staticProxy!=null){
			return staticProxy.createRemoteInstance();
		}
		return null;
	}
	/**
	 * Stops early when no plugin manager or proxy exists, or when creation returns null.
	 */
	@Override
	public void install() {
		PluginManager pluginMger = PluginManager.getInstance(context);
		if (pluginMger == null) {
			return;
		}
		DLProxyRecorderControllerView staticProxy = pluginMger
				.getDLStaticProxy(DLProxyRecorderControllerView.class);
		if (staticProxy == null) { 
			return;
		}
		// Passing only context selects the proxy's one-argument constructor.
		core = staticProxy.createRemoteInstance(context);
		if (core == null) {
			return;
		}
		// The cast requires the plugin object to be a View, and a ClassCastException here is not
		// caught.
		addView((View) core);
	}

	@Override
	public void uninstall() {
		if (core != null) {
			// Recording stops before the view is removed. Clearing core afterwards turns every
			// later delegate call into a no-op.
			core.stopRecord();
			removeView((View)core);
			core = null;
		}
	}
	
	

	public void setRecorderView(IVDRecorderView recorderView) {
		if (core != null) {
			core.setRecorderView(recorderView);
		}
	}

	public void startRecord(VDRecorderToken token, VDRecorderStruct.Program program) {
		if (core != null) {
			core.startRecord(token, program);
		}
	}

	public void resume() {
		if (core != null) {
			core.resume();
		}
	}

	public void pause() {
		if (core != null) {
			core.pause();
		}
	}

	public void setOnRecordOverListener(VDVideoExtListeners.OnVDRecordOverListener l) {
		if (core != null) {
			core.setOnRecordOverListener(l);
		}
	}

	public String getRecordSaveDirectory() {
		if (core != null) {
			return core.getRecordSaveDirectory();
		}
		return null;
	}

	public void setRecordSaveDirectory(String directory) {
		if (core != null) {
			core.setRecordSaveDirectory(directory);
		}
	}

	public void setSaveRecord(boolean saveRecord) {
		if (core != null) {
			core.setSaveRecord(saveRecord);
		}
	}

	@Override
	protected TypedArray obtainStyledAttributes(AttributeSet attrs) {
		return null;
	}

	@Override
	protected Class<DLProxyRecorderControllerView> getStaticProxyClass() {
		return null;
	}

	public void setName(String name) {
		// The cast assumes the core implements ISetWidgetAuthor; if it does not, a
		// ClassCastException reaches the caller.
		if (core != null) {
			((ISetWidgetAuthor)core).setName(name);
		}
	}
	
	public void setCount(int count) {
		if (core != null) {
			((ISetWidgetAuthor)core).setCount(count);
		}
	}
	
	public void setProfile(Drawable drawable) {
		if (core != null) {
			((ISetWidgetAuthor)core).setProfile(drawable);
		}
	}

	public void setProfileView(View profile) {
		if (core != null) {
			((ISetWidgetAuthor)core).setProfileView(profile);
		}
	}

	public void startAutoUpdateCount(String chatid, String token,
			String stream) {
		if (core != null) {
			((ISetWidgetAuthor)core).startAutoUpdateCount(chatid, token, stream);
		}
		
	}

	@Override
	public void setChatList(List<IVDChatInfo> chats) {
		// The cast assumes the core implements ISetWidgetChats; if it does not, a
		// ClassCastException reaches the caller.
		if (core != null) {
			((ISetWidgetChats)core).setChatList(chats);
		}
	}

	@Override
	public void addChatList(boolean autoScroll, List<IVDChatInfo> chats) {
		if (core != null) {
			((ISetWidgetChats)core).addChatList(autoScroll, chats);
		}
	}

	@Override
	public List<IVDChatInfo> getChatList() {
		// With no core, a new empty list is returned rather than null.
		if (core == null) {
			return new ArrayList<IVDChatInfo>();
			}
		return ((ISetWidgetChats)core).getChatList();
	}

	public void stopRecord() {
		if (core != null) {
			core.stopRecord();
		}
	}


}
