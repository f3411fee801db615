/*
 * Sends user feedback as text alone or as text with images. Image paths first go to an
 * ImageUploader, whose success callback hands the returned URLs and the stored content to a
 * FeedbackSender. Outcomes come back through the two callback interfaces this class implements.
 * Call release when the owner goes away, to cancel the sender and any uploader.
 */
package com.sina.lottery.gai.personal.handle;

import android.content.Context;
import android.text.TextUtils;

import com.velnolio.analytics.Analytics;
import com.velnolio.utils.ToastUtil;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.personal.setting.FeedBackActivity;

import java.util.List;

public class FeedbackPresenter implements FeedbackSender.Callback , ImageUploader.Callback {
    private FeedbackSender sender;
    private Context context;
    private String content;
    private ImageUploader uploader;

    public FeedbackPresenter(Context context) {
        this.sender = new FeedbackSender(context,this);
        this.context = context;
    }

    /**
     * Makes a new uploader on every call, so release cancels only the latest one; content is kept
     * in a field for onUploadSuccess to read.
     */
    public void uploadImages(List<String> paths ,String content){
        Analytics.onEvent(context,"setting_feedback_buttonclick");
        uploader = new ImageUploader(context,this);
        uploader.upload(paths);
        this.content = content;
    }

    public void submitText(String content){
        // Null, empty or whitespace-only text is reported as a failure without reaching the
        // sender; null urls marks a text-only send.
        if(content != null && !TextUtils.isEmpty(content.trim())){
            if(sender != null){
                sender.send(null , content);
            }
        }else{
            onFailure();
        }
    }

    public void submitFeedback(List<String> urls,String content){

        if(content != null && !TextUtils.isEmpty(content.trim())){
            if(sender != null){
                sender.send(urls , content);
            }
        }else{
            onFailure();
        }

    }

    @Override
    public void onSuccess() {
        if(context instanceof FeedBackActivity){
            ((FeedBackActivity)context).submitSuccess();
        }
        ToastUtil.show(context,context.getResources().getString(R.string.feed_back_success));
        Analytics.onEvent(context,"mefeedbacksubmit_success");
    }

    @Override
    public void onFailure() {
        // An empty message makes showError fall back to the generic failure string.
        showError("");
    }

    private void showError(final String message){
        // Does nothing unless the context is a FeedBackActivity; runOnUiThread lets the toast show
        // whichever thread the callback arrives on, while the success toast in onSuccess shows for
        // any context.
        if(context instanceof FeedBackActivity){
            ((FeedBackActivity)context).hideProgress();
            ((FeedBackActivity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(TextUtils.isEmpty(message)){
                        ToastUtil.show(context, context.getResources().getString(R.string.feed_back_failed));
                    }else {
                        ToastUtil.show(context, message);
                    }

                }
            });
        }
    }


    public void release(){
        if(sender != null){
            sender.cancel();
        }
        if(uploader != null){
            uploader.cancel();
        }
    }






    @Override
    public void onUploadSuccess(List<String> urls) {
        // A null URL list or missing content counts as failure; an empty list still goes on to
        // submitFeedback.
        if(urls == null || TextUtils.isEmpty(content)){
            onFailure();
        }else {
            submitFeedback(urls,content);
        }
    }

    @Override
    public void onUploadError(String message) {
        // Cancels the uploader before reporting; an empty message falls back to the generic
        // failure text.
        if(uploader != null){
            uploader.cancel();
        }
        showError(message);
    }
}
