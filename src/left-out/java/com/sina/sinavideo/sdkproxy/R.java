package com.sina.sinavideo.sdkproxy;

public final class R {
    private R() {}

    public static final class attr {
        public static final int CurPlayColor = 0x7f040000;
        public static final int LockCloseImg = 0x7f040001;
        public static final int LockOpenImg = 0x7f040002;
        public static final int LockOrientation = 0x7f040003;
        public static final int NoPlayColor = 0x7f040004;
        public static final int TimeFormat = 0x7f040007;
        public static final int adConfig = 0x7f040031;
        public static final int adSoundSeekSilent = 0x7f040038;
        public static final int alignCenter = 0x7f040052;
        public static final int backgroundSelector = 0x7f040075;
        public static final int backwordBackground = 0x7f04007a;
        public static final int bgColor = 0x7f0400a9;
        public static final int canPopupWindow = 0x7f0400cd;
        public static final int coreWidgetName = 0x7f040144;
        public static final int ctrlVolumeBackground = 0x7f040157;
        public static final int decodingType = 0x7f040171;
        public static final int decodingTypeContainer = 0x7f040172;
        public static final int decodingTypeDialogAdapter = 0x7f040173;
        public static final int definitionContainer = 0x7f040178;
        public static final int disableBackground = 0x7f040180;
        public static final int dismissLevel = 0x7f040181;
        public static final int enableBackground = 0x7f0401a2;
        public static final int forwardBackground = 0x7f0401f3;
        public static final int gestureLevel = 0x7f0401ff;
        public static final int layerAttrs = 0x7f0402b1;
        public static final int listContainer = 0x7f040305;
        public static final int listItem = 0x7f040307;
        public static final int loadingText = 0x7f040314;
        public static final int longPressTimeOut = 0x7f040317;
        public static final int muteSrc = 0x7f040354;
        public static final int pauseBG = 0x7f04038f;
        public static final int pauseBackground = 0x7f040390;
        public static final int pausedRes = 0x7f040391;
        public static final int playBG = 0x7f04039e;
        public static final int playBackground = 0x7f04039f;
        public static final int playingRes = 0x7f0403a0;
        public static final int popWindowHeight = 0x7f0403a6;
        public static final int popWindowWidth = 0x7f0403a7;
        public static final int preLoadingText = 0x7f0403ac;
        public static final int rectColor = 0x7f04040f;
        public static final int replayRes = 0x7f040415;
        public static final int resolutionTag = 0x7f040417;
        public static final int selectBg = 0x7f04043a;
        public static final int selectTextColor = 0x7f04043b;
        public static final int soundSeekContainer = 0x7f040458;
        public static final int soundSeekSilent = 0x7f040459;
        public static final int tickerImgList = 0x7f040529;
        public static final int tickerTextColor = 0x7f04052a;
        public static final int tickerTextSize = 0x7f04052b;
        public static final int uiControl = 0x7f040569;
        public static final int unselectTextColor = 0x7f04056a;
        public static final int useDefaultDrawable = 0x7f04056e;
        public static final int useStatusBar = 0x7f040570;

        private attr() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f07005d;
        public static final int activity_vertical_margin = 0x7f07005e;

        private dimen() {}
    }

    public static final class id {
        public static final int adConfigBegin = 0x7f090071;
        public static final int adConfigPause = 0x7f090072;
        public static final int adConfigScreenOrientation = 0x7f090073;
        public static final int adConfigSeek = 0x7f090074;
        public static final int bottomContainer = 0x7f090245;
        public static final int centerBottom = 0x7f090284;
        public static final int cutdownprogress = 0x7f09030d;
        public static final int decodingTypeFFMpeg = 0x7f09031a;
        public static final int decodingTypeHardware = 0x7f09031b;
        public static final int dismissLevelDetached = 0x7f090336;
        public static final int dismissLevelDoubleTap = 0x7f090337;
        public static final int dismissLevelReset = 0x7f090338;
        public static final int dismissLevelSingleTap = 0x7f090339;
        public static final int durationonly = 0x7f090383;
        public static final int gestureLevelDoubleTap = 0x7f09042e;
        public static final int gestureLevelHorizonScroll = 0x7f09042f;
        public static final int gestureLevelHorizonScrollLighting = 0x7f090430;
        public static final int gestureLevelHorizonScrollSound = 0x7f090431;
        public static final int gestureLevelSingleTap = 0x7f090432;
        public static final int gestureLevelVerticalScroll = 0x7f090433;
        public static final int horizontal = 0x7f0904bb;
        public static final int leftBottom = 0x7f0906e5;
        public static final int none = 0x7f090841;
        public static final int progressduration = 0x7f0908f8;
        public static final int progressonly = 0x7f0908f9;
        public static final int resolutionTagCIF = 0x7f09094c;
        public static final int resolutionTagFHD = 0x7f09094d;
        public static final int resolutionTagHD = 0x7f09094e;
        public static final int resolutionTagSD = 0x7f09094f;
        public static final int rightBottom = 0x7f090963;
        public static final int statusBar = 0x7f090a68;
        public static final int topContainer = 0x7f090bb2;
        public static final int vertical = 0x7f090e73;

        private id() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f12000b;
        public static final int AppTheme = 0x7f12000c;

        private style() {}
    }

    public static final class styleable {
        public static final int DLNAButton_disableBackground = 0;
        public static final int DLNAButton_enableBackground = 1;
        public static final int PlayListTextViewColor_CurPlayColor = 0;
        public static final int PlayListTextViewColor_NoPlayColor = 1;
        public static final int ResolutionBackGround_alignCenter = 0;
        public static final int ResolutionBackGround_selectBg = 1;
        public static final int ResolutionBackGround_selectTextColor = 2;
        public static final int ResolutionBackGround_unselectTextColor = 3;
        public static final int TimeTextView_TimeFormat = 0;
        public static final int VDProxyWidget_coreWidgetName = 0;
        public static final int VDVideoADFrameContainer_adConfig = 0;
        public static final int VDVideoADSoundButton_adSoundSeekSilent = 0;
        public static final int VDVideoADSoundButton_ctrlVolumeBackground = 1;
        public static final int VDVideoADTicker_tickerImgList = 0;
        public static final int VDVideoADTicker_tickerTextColor = 1;
        public static final int VDVideoADTicker_tickerTextSize = 2;
        public static final int VDVideoBottomColorBar_rectColor = 0;
        public static final int VDVideoControlPanelContainer_gestureLevel = 0;
        public static final int VDVideoControlPanelContainer_longPressTimeOut = 1;
        public static final int VDVideoControlTopContainer_useStatusBar = 0;
        public static final int VDVideoDecodingButton_decodingTypeContainer = 0;
        public static final int VDVideoDecodingButton_decodingTypeDialogAdapter = 1;
        public static final int VDVideoDecodingView_decodingType = 0;
        public static final int VDVideoDefinitionTextView_definitionContainer = 0;
        public static final int VDVideoDoubleTapPlayView_pauseBackground = 0;
        public static final int VDVideoDoubleTapPlayView_playBackground = 1;
        public static final int VDVideoInfoView_dismissLevel = 0;
        public static final int VDVideoLoadingPercentView_loadingText = 0;
        public static final int VDVideoLoadingPercentView_preLoadingText = 1;
        public static final int VDVideoLockScreenView_LockCloseImg = 0;
        public static final int VDVideoLockScreenView_LockOpenImg = 1;
        public static final int VDVideoLockScreenView_LockOrientation = 2;
        public static final int VDVideoPlayButton_pausedRes = 0;
        public static final int VDVideoPlayButton_playingRes = 1;
        public static final int VDVideoPlayListView_listItem = 0;
        public static final int VDVideoPlayStateView_pauseBG = 0;
        public static final int VDVideoPlayStateView_playBG = 1;
        public static final int VDVideoProgressIndicaterView_backwordBackground = 0;
        public static final int VDVideoProgressIndicaterView_forwardBackground = 1;
        public static final int VDVideoRelatedButton_backgroundSelector = 0;
        public static final int VDVideoRelatedButton_listContainer = 1;
        public static final int VDVideoRelatedButton_uiControl = 2;
        public static final int VDVideoReplayButton_replayRes = 0;
        public static final int VDVideoResolutionListButton_resolutionTag = 0;
        public static final int VDVideoSoundSeekButton_soundSeekContainer = 0;
        public static final int VDVideoSoundSeekButton_soundSeekSilent = 1;
        public static final int VDVideoSoundSeekImageView_muteSrc = 0;
        public static final int VDVideoTipLayout_bgColor = 0;
        public static final int VDVideoView_canPopupWindow = 0;
        public static final int VDVideoView_layerAttrs = 1;
        public static final int VDVideoView_popWindowHeight = 2;
        public static final int VDVideoView_popWindowWidth = 3;
        public static final int[] DLNAButton = {
            0x7f040180, 0x7f0401a2
        };
        public static final int[] PlayListTextViewColor = {
            0x7f040000, 0x7f040004
        };
        public static final int[] ResolutionBackGround = {
            0x7f040052, 0x7f04043a, 0x7f04043b, 0x7f04056a
        };
        public static final int[] TimeTextView = {
            0x7f040007
        };
        public static final int[] VDProxyWidget = {
            0x7f040144
        };
        public static final int[] VDVideoADFrameContainer = {
            0x7f040031
        };
        public static final int[] VDVideoADSoundButton = {
            0x7f040038, 0x7f040157
        };
        public static final int[] VDVideoADTicker = {
            0x7f040529, 0x7f04052a, 0x7f04052b
        };
        public static final int[] VDVideoBottomColorBar = {
            0x7f04040f
        };
        public static final int[] VDVideoControlPanelContainer = {
            0x7f0401ff, 0x7f040317
        };
        public static final int[] VDVideoControlTopContainer = {
            0x7f040570
        };
        public static final int[] VDVideoDecodingButton = {
            0x7f040172, 0x7f040173
        };
        public static final int[] VDVideoDecodingView = {
            0x7f040171
        };
        public static final int[] VDVideoDefinitionTextView = {
            0x7f040178
        };
        public static final int[] VDVideoDoubleTapPlayView = {
            0x7f040390, 0x7f04039f
        };
        public static final int[] VDVideoInfoView = {
            0x7f040181
        };
        public static final int[] VDVideoLoadingPercentView = {
            0x7f040314, 0x7f0403ac
        };
        public static final int[] VDVideoLockScreenView = {
            0x7f040001, 0x7f040002, 0x7f040003
        };
        public static final int[] VDVideoPlayButton = {
            0x7f040391, 0x7f0403a0
        };
        public static final int[] VDVideoPlayListView = {
            0x7f040307
        };
        public static final int[] VDVideoPlayStateView = {
            0x7f04038f, 0x7f04039e
        };
        public static final int[] VDVideoProgressIndicaterView = {
            0x7f04007a, 0x7f0401f3
        };
        public static final int[] VDVideoRelatedButton = {
            0x7f040075, 0x7f040305, 0x7f040569
        };
        public static final int[] VDVideoReplayButton = {
            0x7f040415
        };
        public static final int[] VDVideoResolutionListButton = {
            0x7f040417
        };
        public static final int[] VDVideoSoundSeekButton = {
            0x7f040458, 0x7f040459
        };
        public static final int[] VDVideoSoundSeekImageView = {
            0x7f040354
        };
        public static final int[] VDVideoTipLayout = {
            0x7f0400a9
        };
        public static final int[] VDVideoView = {
            0x7f0400cd, 0x7f0402b1, 0x7f0403a6, 0x7f0403a7
        };

        private styleable() {}
    }
}
