/*
 * Binds each picture string in the list to the picture view of an item_msg_pic row, loading it
 * through FrescoHelper.
 */
package com.sina.lottery.gai.message.adapter

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemMsgPicBinding

/**
 * 消息图片适配器，传入图片列表
 */
class MsgPicAdapter(private val pictures: MutableList<String>) : BaseQuickAdapter<String, BaseDataBindingHolder<ItemMsgPicBinding>>(R.layout.item_msg_pic, pictures) {

    override fun convert(holder: BaseDataBindingHolder<ItemMsgPicBinding>, item: String) {
        val binding = holder.dataBinding
        binding?.let {
            // An empty string clears the view with Uri.EMPTY instead of loading it, so a recycled
            // row does not keep the previous picture.
            if (item.isEmpty()) {
                it.picture.setImageURI(Uri.EMPTY)
            } else {
                FrescoHelper.setImageUriString(it.picture, item)
            }
        }
    }
}
