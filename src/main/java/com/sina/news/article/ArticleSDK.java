/*
 * Holds the article SDK's single shared instance and the settings that go with it. Callers get the
 * instance through getInstance() and call one initialize overload. That call stores the Context,
 * reads the screen size and density into an ArticleSDKConfig, and builds an
 * HTML5NewsImageSizeConfig from that config. The chainable setters only write into the current
 * ArticleSDKConfig. Because initialize(Context, ArticleSDKConfig) replaces that config object, any
 * setter called before it is lost, while initialize(Context) keeps the existing config.
 */
package com.sina.news.article;

import android.content.Context;
import android.util.DisplayMetrics;

import com.sina.news.article.config.HTML5NewsImageSizeConfig;
import com.sina.news.article.util.ArticleContentImageUrlHelper;

public class ArticleSDK {

	/**
	 * Created lazily by getInstance() and never reset, so every caller shares one ArticleSDK and
	 * its config.
	 */
	private static ArticleSDK		_instance;
	private HTML5NewsImageSizeConfig	html5NewsImageSizeConfig;
	/**
	 * Starts as a default config so that the setters and initialize(Context) have an object to
	 * write into; initialize(Context, ArticleSDKConfig) swaps it out.
	 */
	private ArticleSDKConfig			mSdkConfig	= new ArticleSDKConfig();
	/**
	 * Null until an initialize overload runs; initDeviceMetrics() reads resources from it.
	 */
	private Context				mCtx;

	private ArticleSDK()
	{
	}

	/**
	 * The first check returns the existing instance without locking; the second check, inside the
	 * lock, stops two threads that both saw null from each creating an instance.
	 */
	public static ArticleSDK getInstance()
	{
		if (_instance != null)
			return _instance;

		synchronized (ArticleSDK.class) {
			if (_instance == null)
				_instance = new ArticleSDK();

			return _instance;
		}
	}

	/**
	 * The width, height and density are written into mSdkConfig before it is passed to the
	 * HTML5NewsImageSizeConfig constructor, so that object receives a config that already holds
	 * them. Any earlier image size config is replaced. This throws if mCtx is null.
	 */
	private void initDeviceMetrics()
	{
		DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
		this.mSdkConfig.setDeviceWidth(dm.widthPixels);
		this.mSdkConfig.setDeviceHeight(dm.heightPixels);
		this.mSdkConfig.setDeviceDensity(dm.density);
		ArticleContentImageUrlHelper.initPictureModel();
		html5NewsImageSizeConfig = new HTML5NewsImageSizeConfig(mSdkConfig);
	}

	/**
	 * If this runs before initialize, the config it builds has zero device metrics; a later
	 * initialize rebuilds it.
	 */
	public HTML5NewsImageSizeConfig getHtml5NewsImageSizeConfig()
	{
		if(html5NewsImageSizeConfig == null){
			html5NewsImageSizeConfig = new HTML5NewsImageSizeConfig(mSdkConfig);
		}
		return html5NewsImageSizeConfig;
	}

	public ArticleSDKConfig getSdkConfig()
	{
		return mSdkConfig;
	}

	// Device metrics are taken from the context in initialize(); the arguments are ignored.
	public ArticleSDK setDeviceMetrics(int deviceHeight, int deviceWidth, float deviceDensity)
	{
		return this;
	}

	/**
	 * The config is replaced before setCtx is called on it, so a null sdkCfg throws a
	 * NullPointerException there.
	 */
	public ArticleSDK initialize(Context appCtx, ArticleSDKConfig sdkCfg)
	{
		this.mCtx = appCtx;
		this.mSdkConfig = sdkCfg;
		this.mSdkConfig.setCtx(appCtx);
		initDeviceMetrics();
		return this;
	}

	public ArticleSDK initialize(Context appCtx)
	{
		this.mCtx = appCtx;
		this.mSdkConfig.setCtx(appCtx);
		initDeviceMetrics();
		return this;
	}

	public ArticleSDK setWillInterceptNewsUrl(boolean willInterceptNewsUrl)
	{
		this.mSdkConfig.setWillInterceptNewsUrl(willInterceptNewsUrl);
		return this;
	}

	public ArticleSDK setSendCommentToWeibo(boolean willSendCommentToWeibo)
	{
		this.mSdkConfig.setSendCommentToWeibo(willSendCommentToWeibo);
		return this;
	}

	public ArticleSDK setNightMode(boolean nightMode)
	{
		this.mSdkConfig.setNightMode(nightMode);
		return this;
	}

	public ArticleSDK setFontSize(String fontSize)
	{
		this.mSdkConfig.setFontSize(fontSize);
		return this;
	}

	public void getWebView()
	{

	}

	public void getWebView(ArticleSDKConfig sdkCfg)
	{

	}

	public static class ArticleSDKConfig {

		// A indicator for control network pic state.
		private boolean			isLoadNetPic	= false;

		// A indicator for control Night state.
		private boolean			isNightMode;

		// A indicator for controlling the share view show or not.
		private boolean			isShowShare;

		// A indicator for sending comments to weibo.
		private boolean			sendCommentToWeibo;

		// A indicator for controls webView intercept News url.
		private boolean			willInterceptNewsUrl;

		/**
		 * fontSize is null until set; the device fields stay zero until initDeviceMetrics() fills
		 * them.
		 */
		private String			fontSize;
		private int			deviceHeight;
		private int			deviceWidth;
		private float			deviceDensity;
		private Context			ctx;

		public Context getCtx()
		{
			return this.ctx;
		}

		public float getDeviceDensity()
		{
			return this.deviceDensity;
		}

		public int getDeviceHeight()
		{
			return this.deviceHeight;
		}

		public int getDeviceWidth()
		{
			return this.deviceWidth;
		}

		public String getFontSize()
		{
			return this.fontSize;
		}

		public boolean isLoadNetPic()
		{
			return this.isLoadNetPic;
		}

		public boolean isNightMode()
		{
			return this.isNightMode;
		}

		public boolean isSendCommentToWeibo()
		{
			return this.sendCommentToWeibo;
		}

		public boolean isShowShare()
		{
			return this.isShowShare;
		}

		public boolean isWillInterceptNewsUrl()
		{
			return this.willInterceptNewsUrl;
		}

		public void setCtx(Context ctx)
		{
			this.ctx = ctx;
		}

		public void setDeviceDensity(float deviceDensity)
		{
			this.deviceDensity = deviceDensity;
		}

		public void setDeviceHeight(int deviceHeight)
		{
			this.deviceHeight = deviceHeight;
		}

		public void setDeviceWidth(int deviceWidth)
		{
			this.deviceWidth = deviceWidth;
		}

		public void setFontSize(String fontSize)
		{
			this.fontSize = fontSize;
		}

		public void setIsLoadNetPic(boolean isLoadNetPic)
		{
			this.isLoadNetPic = isLoadNetPic;
		}

		public void setIsShowShare(boolean isShowShare)
		{
			this.isShowShare = isShowShare;
		}

		public void setNightMode(boolean isNightMode)
		{
			this.isNightMode = isNightMode;
		}

		public void setSendCommentToWeibo(boolean sendCommentToWeibo)
		{
			this.sendCommentToWeibo = sendCommentToWeibo;
		}

		public void setWillInterceptNewsUrl(boolean willInterceptNewsUrl)
		{
			this.willInterceptNewsUrl = willInterceptNewsUrl;
		}
	}
}
