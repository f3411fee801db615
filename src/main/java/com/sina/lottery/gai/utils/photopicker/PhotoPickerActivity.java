/*
 * Lets the user pick local images from the media store and returns their file paths. onCreate
 * reads the extras (limit, preselected paths, filter config, source tag), sets up the four-column
 * grid adapter, and then checks storage permission. Only once permission is held does it start a
 * cursor loader, whose rows fill the adapter and reapply the preselected paths. resultList holds
 * the chosen paths. It is rebuilt from the adapter through onSelect and replaced from the preview
 * screen in onActivityResult. complete returns it under EXTRA_RESULT with RESULT_OK.
 */
package com.sina.lottery.gai.utils.photopicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.gai.R;

import com.blankj.utilcode.util.PermissionUtils;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.ui.BlackPopUp;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.common.widget.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PhotoPickerActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter
        .OnItemClickListener, ImageRecyclerAdapter.OnPhotoSelectListener, EasyPermissions.PermissionCallbacks {

    public static final String TAG = PhotoPickerActivity.class.getName();

    //结果数据
    public static final String EXTRA_RESULT = "select_result";

    //默认选择
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";

    //最大图片选择数量
    public static final String EXTRA_SELECT_COUNT = "max_select_count";

    //设置图片config
    public static final String EXTRA_IMAGE_CONFIG = "image_config";

    public static final int REQ_PERMISSION = 8;
    public static final int REQUEST_PICKER = 66;

    /**
     * LOADER_ALL queries every image. LOADER_CATEGORY also restricts rows to file paths containing
     * the "path" argument.
     */
    private static final int LOADER_ALL = 0;
    private static final int LOADER_CATEGORY = 1;

    public static final int DEFAULT_MAX_SIZE = 3;
    public static final String EXTRA_SOURCE = "extra_source";
    private ImageConfig imageConfig;

    /**
     * Read from EXTRA_SELECT_COUNT, defaulting to DEFAULT_MAX_SIZE; it is also passed to the
     * adapter as its limit.
     */
    private int mDesireImageCount;

    /**
     * Chosen file paths, in selection order. This is the list returned to the caller.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    private ImageRecyclerAdapter mRecyclerAdapter;

    //被加载到图片
    private List<Image> mList = new ArrayList<>();
    private Context mContext;
    private String source = "";

    @ViewInject(R.id.photo_picker_recycler)
    private RecyclerView photo_picker_recycler;

    @ViewInject(R.id.left_button)
    private ImageView left_button;

    @ViewInject(R.id.photo_picker_confirm)
    private TextView photo_picker_confirm;

    @ViewInject(R.id.photo_picker_preview)
    private TextView photo_picker_preview;

    @ViewInject(R.id.title)
    private TextView title;

    /**
     * Text for the popup shown under the title while the system permission prompt is up.
     */
    String hintGallery = "申请读写存储权限，用于\n获取相册图片";

    private CommonDialog permissionDialog;

    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        // Columns are read by index in onLoadFinished: 0 is the file path, 1 the display name, 2
        // the date added. The order of this array therefore matters.
        private final String[] IMAGE_PROJECTION = {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID};

        @NonNull
        @Override
        public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
            // Builds the WHERE clause from ImageConfig. Fields left at zero or null are skipped
            // and clauses are joined with " and ". For example, minWidth 100 with mimeType
            // {"image/jpeg", "image/png"} gives "width >= 100 and (mime_type = 'image/jpeg' or
            // mime_type = 'image/png')".
            StringBuilder selection = new StringBuilder();
            if (imageConfig != null) {
                if (imageConfig.minWidth != 0) {
                    selection.append("width" + " >= " + imageConfig.minWidth);
                }
                if (imageConfig.minHeight != 0) {
                    selection.append(("".equals(selection.toString()) ? "" : " and ") + "height >= " + imageConfig.minHeight);
                }
                if (imageConfig.minSize != 0) {
                    selection.append(("".equals(selection.toString()) ? "" : " and ") + MediaStore.MediaColumns.SIZE + " >= " + imageConfig.minSize);
                }
                if (imageConfig.mimeType != null) {
                    selection.append(("".equals(selection.toString()) ? "(" : " and (") );
                    int mimeTypeLength = imageConfig.mimeType.length;
                    for (int i = 0; i < mimeTypeLength; i++) {
                        if (i != 0) {
                            selection.append(" or ");
                        }
                        selection.append(MediaStore.MediaColumns.MIME_TYPE + " = '" + imageConfig.mimeType[i] + "'");
                    }
                    selection.append(")");
                }
            }
            if (id == LOADER_ALL) {
                // Lists all matching images, newest first by date added.
                return new CursorLoader(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        selection.toString(),
                        null,
                        IMAGE_PROJECTION[2] + " DESC");


            } else if (id == LOADER_CATEGORY) {
                String currSelection = selection.toString();
                if (!"".equals(currSelection)) {
                    currSelection = currSelection + " and" + currSelection;
                }
                // Requires args containing "path"; this loader is not started from the shown code.
                return new CursorLoader(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        IMAGE_PROJECTION[0] + " like '%" + args.getString("path") + "%'" + currSelection,
                        null,
                        IMAGE_PROJECTION[2] + " DESC");
            }

            // An unknown id yields no loader.
            return null;
        }

        @Override
        public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
            //已经查询获取到了图片数据
            if (data != null) {
                List<Image> images = new ArrayList<>();
                int count = data.getCount();
                // An empty cursor leaves the adapter's current items unchanged.
                if (count > 0) {
                    data.moveToFirst();
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        Image image = new Image(path, name, dateTime);
                        images.add(image);
                    } while (data.moveToNext());
                    // setData clears the adapter's selection, so the preselected paths have to be
                    // applied after it.
                    mRecyclerAdapter.setData(images);
                    if (resultList != null && resultList.size() > 0) {//处理默认选中
                        mRecyclerAdapter.setDefaultSelected(resultList);
                    }
                }
            }
        }

        @Override
        public void onLoaderReset(@NonNull Loader<Cursor> loader) {

        }
    };


    /**
     * Sends resultList back to the caller and closes the screen.
     */
    private void complete() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Fits four columns across the screen, less five divider gaps. For example, a 1080 px screen
     * with 4 px dividers gives (1080 - 20) / 4 = 265 px per cell.
     */
    private int getItemImageWidth() {
        int totalPadding = 5 * getResources().getDimensionPixelOffset(R.dimen
                .dp_1_33);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int spanCount = 4;
        return (screenWidth - totalPadding) / spanCount;
    }

    private int getNumColumns() {
        int dpi = getResources().getDisplayMetrics().widthPixels / getResources()
                .getDisplayMetrics().densityDpi;
        int newNum = dpi < 3 ? 3 : dpi;

        return newNum;
    }

    /**
     * Runs after initViews, because it writes to the injected views and passes mContext to the
     * adapter.
     */
    private void initListener() {
        imageConfig = getIntent().getParcelableExtra(EXTRA_IMAGE_CONFIG);
        mDesireImageCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_MAX_SIZE);
        ArrayList<String> temps = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        // Preselected paths enable confirm at once and show their count.
        if (temps != null && temps.size() > 0) {
            resultList.addAll(temps);
            photo_picker_confirm.setEnabled(true);
            photo_picker_confirm.setText(String.format(getResources().getString(R.string.photo_picker_preview), temps.size()));
        }

        if (getIntent() != null && getIntent().hasExtra(EXTRA_SOURCE)) {
            source = getIntent().getStringExtra(EXTRA_SOURCE);
        }

        mRecyclerAdapter = new ImageRecyclerAdapter(mContext, mList, getItemImageWidth(), mDesireImageCount);
        mRecyclerAdapter.setOnSelectListener(this);

        // The four columns here match the span count in getItemImageWidth.
        photo_picker_recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_1_33), getResources().getColor(R.color.main_color_161518));
        photo_picker_recycler.addItemDecoration(itemDecoration);
        photo_picker_recycler.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(this);

        left_button.setOnClickListener(this);
        photo_picker_preview.setOnClickListener(this);
        photo_picker_confirm.setOnClickListener(this);
    }

    /**
     * If a loader with this id already exists, LoaderManager reuses it instead of creating a new
     * one, so repeated permission checks do not pile up loaders.
     */
    private void initLoader() {
        getSupportLoaderManager().initLoader(LOADER_ALL, null, mLoaderCallback);
    }

    private void initViews() {
        // mContext must be set before initListener and the loader use it.
        mContext = PhotoPickerActivity.this;
        ViewInjectUtils.inject(this);

        left_button.setVisibility(View.VISIBLE);
        ViewMarginKt.setMarginTop(findViewById(R.id.title_view));

        title.setText(R.string.title_gallery);

        photo_picker_confirm.setEnabled(false);
        photo_picker_confirm.setText(String.format(getResources().getString(R.string.photo_picker_preview), 0));
        // Shown after a denial. Confirm opens the app settings page and cancel closes the picker.
        // Touching outside does not dismiss it.
        permissionDialog = new CommonDialog.Builder(this)
                .setTitleRes(R.string.permission_guide)
                .setContentRes(R.string.permission_read_write)
                .setConfirmText("去设置")
                .setCancelText("取消")
                .setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        PermissionUtils.launchAppDetailsSettings();
                    }
                })
                .setCancelListener(new CommonDialog.CancelListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                })
                .build();
        permissionDialog.setCanceledOnTouchOutside(false);
    }

    BlackPopUp popUp;

    private void popUpDismiss() {
        if (popUp != null && popUp.isShowing()) {
            popUp.dismiss();
        }
    }

    /**
     * Needs popUp to be created first. onCreate builds it before checkPermissions. The popup
     * dismisses itself after 8 seconds.
     */
    private void showPop(String masage) {
        title.postDelayed(new Runnable() {
            @Override
            public void run() {
                popUpDismiss();
            }
        }, 8000);
        popUp.setHintText(masage);
        popUp.showPopupWindow(title);
    }

    @AfterPermissionGranted(8)
    public void checkPermissions() {
        String[] perms = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        String tempHit = "";

        // The rationale text depends on whether the device runs Android 10 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tempHit = getResources().getString(R.string.read_write_permission_new);
        } else {
            tempHit = getResources().getString(R.string.permission_request_content_read_write_ext);

        }

        // Images load only when both storage permissions are held; otherwise a request is made,
        // and a grant brings control back here through the annotation.
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils2.debug("检查读写权限", "已经拥有读写权限");
            initLoader();
        } else {
            showPop(hintGallery);
            EasyPermissions.requestPermissions(this, tempHit, REQ_PERMISSION, perms);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // FLAG_SUBMIT takes the preview's list when its size differs and then finishes with
            // it. FLAG_BACK updates the list, the confirm button and the adapter's checks.
            if (requestCode == PhotoPreviewActivity.REQUEST_PREVIEW) {
                ArrayList<String> tempList = data.getStringArrayListExtra("preview_result");
                int flag = data.getIntExtra("extra_result_flag", 0);
                if (tempList != null) {
                    if (flag == PhotoPreviewActivity.FLAG_SUBMIT) {
                        if (tempList.size() != resultList.size()) {
                            resultList = tempList;
                        }
                        complete();
                    } else if (flag == PhotoPreviewActivity.FLAG_BACK) {
                        if (tempList.size() != resultList.size()) {
                            //更新选中列表
                            resultList = tempList;
                            if (tempList.size() > 0) {
                                photo_picker_confirm.setText(String.format(getResources().getString(R.string.photo_picker_preview), tempList.size()));
                                photo_picker_confirm.setEnabled(true);
                            } else {
                                photo_picker_confirm.setText(String.format(getResources().getString(R.string.photo_picker_preview), 0));
                                photo_picker_confirm.setEnabled(false);
                            }
                            // setDefaultSelected does not notify the listener, which is why
                            // resultList and the button are updated by hand above.
                            mRecyclerAdapter.setDefaultSelected(resultList);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.left_button:
                finish();
                break;

            case R.id.photo_picker_preview:
                // Preview opens only when something is selected, starting at the first chosen
                // image.
                if (resultList.size() > 0) {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setMode(PhotoPreviewActivity.MODE_MULTI);
                    intent.setPhotoPaths(resultList);
                    intent.setCurrentItem(0);
                    startActivityForResult(intent, PhotoPreviewActivity.REQUEST_PREVIEW);
                }
                break;

            case R.id.photo_picker_confirm:
                // complete calls finish, but the event below is still logged, with the source
                // suffix, when a source was supplied.
                complete();
                if (!TextUtils.isEmpty(source)) {
                    EventTracker.onEvent(mContext, "photo_picker_submit_" + source);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: views are injected, then popUp is created, then extras and the
        // adapter are set up, and only then are permissions checked.
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_photo_picker);
        initViews();
        popUp = new BlackPopUp(this);
        initListener();
        //检查权限
        checkPermissions();
    }

    @Override
    public void onDestroy() {
        // Dismissing before destruction keeps the dialog from outliving its window.
        if (this.permissionDialog != null && this.permissionDialog.isShowing()) {
            this.permissionDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a cell only opens the preview, and only for an image that is already selected,
        // at that image's index in resultList. Selecting happens through the check view.
        if (position < mRecyclerAdapter.getItemCount()) {
            Image image = mRecyclerAdapter.getItem(position);
            if (resultList.contains(image.path)) {
                PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                intent.setMode(PhotoPreviewActivity.MODE_MULTI);
                intent.setPhotoPaths(resultList);
                intent.setCurrentItem(resultList.indexOf(image.path));
                startActivityForResult(intent, PhotoPreviewActivity.REQUEST_PREVIEW);
            }
        }

    }

    @Override
    protected void onPause() {
        if (mRecyclerAdapter != null) {
            // Closes the adapter's limit tip before the screen pauses.
            mRecyclerAdapter.closeTip();
        }
        super.onPause();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        LogUtils2.debug("权限被拒绝", "denied");
        // The settings dialog is shown only while the activity is alive and the dialog is not
        // already visible.
        if (!isFinishing() && !isDestroyed()) {
            if (permissionDialog != null && !permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        LogUtils2.debug("权限已申请", "granted");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated checkPermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Checks again when the user returns, for example from the settings page, so a newly
        // granted permission starts the loader.
        checkPermissions();
    }

    @Override
    public void onSelect(List<Image> selectedImages) {
        // resultList is rebuilt from the adapter's selection in tap order. Confirm is enabled for
        // one up to mDesireImageCount images and disabled for zero.
        if (selectedImages != null) {
            resultList.clear();
            for (int i = 0; i < selectedImages.size(); i++) {
                resultList.add(selectedImages.get(i).path);
            }
            if (selectedImages.size() > 0 && selectedImages.size() <= mDesireImageCount) {
                //可以预览或者添加
                photo_picker_confirm.setEnabled(true);
            } else if (selectedImages.size() != 0) {
                //超出预期范围
                photo_picker_confirm.setEnabled(false);
                photo_picker_confirm.setText(String.format(getResources().getString(R.string.photo_picker_preview), 3));
                return;
            } else {
                photo_picker_confirm.setEnabled(false);
            }

            // The button label shows the current selection count.
            photo_picker_confirm.setText(String.format(getResources().getString(R.string.photo_picker_preview), selectedImages.size()));
        }
    }

}
