package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.sina.lottery.base.dialog.BaseDialog
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.gai.R

class VipComputerDialog(ctx: Context) : BaseDialog(ctx) {

    private var imageView: SimpleDraweeView? = null

    /**
     * imageView is set in initView, so the dialog's views are made before the image is loaded.
     */
    fun loadImage(url: String) {
        create()
        FrescoHelper.setImageUriString(imageView, url)
    }

    override fun getLayoutId(): Int = R.layout.dialog_computer_view


    override fun initView(rootView: View) {
        imageView = rootView.findViewById(R.id.imageView)
    }

}
