/*
 * Lets the user write feedback text and attach up to MaxSelectImageCount images, then submits
 * through FeedbackPresenter. Each text change refreshes the counter and enables submit only for
 * non-blank text; submit shows progress and picks the presenter's text-only or upload path by
 * whether any images are selected. Images come back from a picker (request 66) and a preview
 * screen (request 99); both replace selectedPaths and rebuild the image row, which reuses child
 * views by position and ends with an add slot while under the limit. The presenter calls back into
 * submitSuccess or hideProgress, and onDestroy releases it.
 */
package com.sina.lottery.gai.personal.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnolio.analytics.Analytics;
import com.velnolio.json.BaseConstants;
import com.velnolio.utils.AppLogger;
import com.velnolio.utils.display.DensityUtil;
import com.velnolio.utils.image.AppInitializer;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.base.WebViewActivity;
import com.sina.lottery.gai.personal.handle.FeedbackPresenter;
import com.sina.lottery.gai.utils.photopicker.ImageConfig;
import com.sina.lottery.gai.utils.photopicker.PhotoPickerIntent;
import com.sina.lottery.gai.utils.photopicker.PhotoPreviewIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Scratch reference reassigned by every bindImageItem call, so it only points at the most
     * recently bound item; the same holds for imageItemView and deleteImageButton.
     */
    private SimpleDraweeView uploadImageView;

    /**
     * Passed to the picker as its limit, and showImageList adds the trailing add slot only while
     * fewer paths than this are selected.
     */
    public static final int MaxSelectImageCount = 3;
    @ViewInject(R.id.left_button)
    private ImageView backButton;

    /**
     * Rebuilt by showImageList from selectedPaths plus, below the limit, a trailing null for the
     * add slot; e.g. two paths give three entries, three paths give three.
     */
    private List<String> displayPaths = new ArrayList<>();

    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.app_help_container)
    private LinearLayout helpContainer;

    @ViewInject(R.id.feed_back_content)
    private EditText contentInput;

    @ViewInject(R.id.content_length)
    private TextView contentCounter;


    @ViewInject(R.id.select_image)
    private ImageView addImageButton;

    @ViewInject(R.id.upload_image_container)
    private LinearLayout uploadContainer;

    @ViewInject(R.id.submit_feed_back)
    private Button submitButton;

    /**
     * Null before the first picker result and after submitSuccess; replaced wholesale by picker
     * and preview results and shrunk in place by DeleteImageListener.
     */
    private ArrayList<String> selectedPaths;

    private FeedbackPresenter presenter;

    private FrameLayout imageItemView = null;

    private ImageView deleteImageButton ;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Injection has to run before initViews, which dereferences the injected fields.
        ViewInjectUtils.inject(this);
        initViews();
        presenter = new FeedbackPresenter(this);
    }

    private void initViews(){
        contentInput.addTextChangedListener(new ContentTextWatcher());
        contentInput.setOnTouchListener(new ContentTouchListener());
        backButton.setImageResource(R.drawable.icon_back);
        titleView.setText(getString(R.string.setting_feed_back));
        // Stays disabled until ContentTextWatcher sees non-blank text.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        addImageButton.setVisibility(View.VISIBLE);
        uploadContainer.setVisibility(View.GONE);
        addImageButton.setOnClickListener(this);
        helpContainer.setOnClickListener(this);
        contentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    AppLogger.d("dev","has focus");
                }
            }
        });

    }






    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.app_help_container:
                Analytics.onEvent(this,"mefeedbackhelp_click");
                Intent intent = new Intent();
                intent.setClass(FeedBackActivity.this, WebViewActivity.class);
                intent.putExtra("URL", "http://help.example/ai/app/userHelp.d.html");
                intent.putExtra("title", getString(R.string.setting_assistance_title));
                intent.putExtra("rightIcon", false);
                startActivity(intent);
                break;
            case R.id.left_button:
                finish();
                break;
            case R.id.select_image:
                openImagePicker();
                Analytics.onEvent(this,"mefeedbackpicture_click");
                break;
            case R.id.submit_feed_back:

                if(isContentValid()){
                    // Progress is hidden by the presenter on failure or by submitSuccess; blank
                    // text never gets here because isContentValid is checked again first.
                    showProgress("");
                    // A null or empty selection sends text only; otherwise the images are uploaded
                    // first and the text goes along with their URLs.
                    if(selectedPaths == null || selectedPaths.size() == 0){
                        if(presenter != null){
                            presenter.submitText(contentInput.getText().toString());
                        }
                    }else {
                        if(presenter != null){
                            presenter.uploadImages(selectedPaths ,contentInput.getText().toString());
                        }
                    }
                    Analytics.onEvent(this,"mefeedbacksubmit_click");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选取图片返回
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 66 is the request code openImagePicker uses; the picker's list replaces the
                // current selection rather than adding to it.
                case 66:
                    selectedPaths = data.getStringArrayListExtra("select_result");
                    refreshImageArea();
                    break;
                case 99://预览返回
                    ArrayList<String> result =  data.getStringArrayListExtra("preview_result");
                    // Only the count is compared, so a preview result with the same number of
                    // paths leaves selectedPaths as it was even if its entries differ.
                    if(result.size() == selectedPaths.size()){//当预览选中的张数与selectedPaths一致时
                        return;
                    }else {
                        selectedPaths = data.getStringArrayListExtra("preview_result");
                        refreshImageArea();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Called by the presenter after a successful send; clearing the text also fires
     * ContentTextWatcher, which disables submit again.
     */
    public void submitSuccess(){
        contentInput.getText().clear();
        selectedPaths = null ;
        refreshImageArea();
        hideProgress();
    }



    @Override
    public void onDestroy() {
        if(presenter != null){
            presenter.release();
        }
        super.onDestroy();
    }

    private void refreshImageArea()
    {
        // An empty or null list falls back to the standalone add button and hides the image row.
        if(selectedPaths != null && selectedPaths.size() > 0 ){
            showImageList();
        }else
        {
            addImageButton.setVisibility(View.VISIBLE);
            uploadContainer.setVisibility(View.GONE);
        }

    }

    private void showImageList(){
        addImageButton.setVisibility(View.GONE);
        uploadContainer.setVisibility(View.VISIBLE);
        displayPaths.clear();
        displayPaths.addAll(selectedPaths);
        // a null entry stands for the "add image" slot
        if(selectedPaths.size() < MaxSelectImageCount){
            displayPaths.add(null);
        }
        // Trims children the new list doesn't need: removeViews takes a start and a count, so 3
        // children for 2 entries gives removeViews(1, 2), leaving one child, and the loop below
        // inflates position 1 again.
        int extra = uploadContainer.getChildCount() - displayPaths.size();
        if(extra > 0){
            uploadContainer.removeViews(uploadContainer.getChildCount()-extra-1,uploadContainer.getChildCount()-1);
        }
        for(int i=0;i< displayPaths.size();i++){
            // Every item but the last gets a right margin; e.g. with three entries, positions 0
            // and 1 do.
            bindImageItem(i != displayPaths.size()-1,displayPaths.get(i) , i);
        }
    }


    /**
     * Reuses the child at position or inflates a new one and appends it; since the loop binds
     * positions in order from 0, an appended view lands at that index.
     */
    private void bindImageItem(boolean rightMargin,String path , int position){
        if(uploadContainer.getChildAt(position) != null){
            imageItemView = (FrameLayout)uploadContainer.getChildAt(position);
        }else {
            imageItemView = (FrameLayout) LayoutInflater.from(FeedBackActivity.this).inflate(R.layout.include_feedback_select_image, null);
            uploadContainer.addView(imageItemView);
        }

        uploadImageView = (SimpleDraweeView)imageItemView.findViewById(R.id.upload_image);
        deleteImageButton = (ImageView)imageItemView.findViewById(R.id.delete_image);

        // A real path shows the file with a delete button and opens the preview on click; the null
        // add slot shows a placeholder and opens the picker. Listeners are set again on each bind,
        // so a reused view gets the current position.
        if(!TextUtils.isEmpty(path)){
            Uri uri = Uri.fromFile(new File(path));
            AppInitializer.loadImage(uploadImageView,uri);
            deleteImageButton.setVisibility(View.VISIBLE);
            deleteImageButton.setOnClickListener(new DeleteImageListener(position));
            imageItemView.setOnClickListener(new PreviewImageListener(position));
        }else {
            AppInitializer.loadPlaceholder(uploadImageView);
            deleteImageButton.setVisibility(View.GONE);
            imageItemView.setOnClickListener(new AddImageListener());
        }
        // addView without params gives the inflated view LinearLayout params, which this cast
        // relies on; weight 1 with width 0 splits the row evenly between items.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageItemView.getLayoutParams();
        params.weight = 1;
        params.width = 0;
        if(rightMargin){
            if(params != null){
                params.rightMargin = DensityUtil.dpToPx(getApplicationContext() , 10);
            }
        }
        imageItemView.setLayoutParams(params);

    }

    class DeleteImageListener implements View.OnClickListener{
        private int position ;

        public DeleteImageListener(int position){
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            // The position was fixed at bind time; the range check skips a stale one, and
            // refreshImageArea rebinds the rest with new positions. Deleting the last image leaves
            // an empty list, which brings back the add button.
            if(position < selectedPaths.size()){
                selectedPaths.remove(position);
            }
            refreshImageArea();
        }
    }

    class PreviewImageListener implements View.OnClickListener{
        private int position ;
        public PreviewImageListener(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Opens the preview on the current list at this image; its result comes back through
            // onActivityResult under request 99.
            PhotoPreviewIntent intent = new PhotoPreviewIntent(FeedBackActivity.this);
            intent.setMode(0);
            intent.setPhotoPaths(selectedPaths);
            intent.setCurrentItem(position);
            FeedBackActivity.this.startActivityForResult(intent, 99);
            Analytics.onEvent(FeedBackActivity.this,"photo_preview_click");
        }
    }

    class AddImageListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            openImagePicker();
        }
    }

    private void openImagePicker(){
        PhotoPickerIntent intent = new PhotoPickerIntent(FeedBackActivity.this);
        // Hands the current selection over so the picker starts from it; the picker's result
        // replaces selectedPaths under request 66.
        if(selectedPaths != null && selectedPaths.size() > 0){
            intent.setSelectedPaths(selectedPaths);
        }
        intent.setMaxSize(MaxSelectImageCount);
        intent.setSource(BaseConstants.PhotoUtilSource.FEEDBACK.getValue());
        ImageConfig imageConfig = new ImageConfig();
        imageConfig.mimeType = new String[]{"image/jpeg", "image/png", "image/jpg"};

        intent.setImageConfig(imageConfig);
        startActivityForResult(intent, 66);
    }

    /**
     * Trims first, so text of only spaces or newlines counts as empty.
     */
    private boolean isContentValid(){
        return !TextUtils.isEmpty(contentInput.getText().toString().trim());
    }


    class ContentTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter updates only up to 480 characters; longer text leaves it at its last
            // value, and this watcher does not shorten the input.
            if(contentInput.getText().toString().length() <= 480){
                contentCounter.setText(contentInput.getText().length()+"/480");
            }
            submitButton.setEnabled(isContentValid());
        }
    }

    class ContentTouchListener implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()) {
                case R.id.feed_back_content:
                    int scrollY = contentInput.getScrollY();

                    int scrollRange = contentInput.getLayout().getHeight();

                    int scrollExtent = contentInput.getHeight()
                            - contentInput.getCompoundPaddingTop()
                            - contentInput.getCompoundPaddingBottom();

                    // How far the text can scroll; e.g. a 600 px text layout in a 200 px box gives
                    // 400, while 0 or less means the text fits.
                    int scrollDifference = scrollRange - scrollExtent;

                    // keep the parent from stealing the touch while the text can scroll
                    if(scrollY > 0 || scrollY < scrollDifference - 1) {
                        // With a difference of 400 and scrollY 0 the second test holds, so the
                        // parent is held off; when the text fits and scrollY is 0 neither holds.
                        // On ACTION_UP the parent may intercept again and performClick keeps click
                        // handling.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if(event.getAction() == MotionEvent.ACTION_UP)
                        {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            v.performClick();
                        }
                    }

                    break;
                default:
                    break;
            }
            // Returning false lets the EditText still handle the touch itself.
            return false;
        }
    }




}
