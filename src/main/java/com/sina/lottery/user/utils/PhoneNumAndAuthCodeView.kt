/*
 * Combines a phone number field with an embedded AuthCodeView and acts as that view's phone
 * source, so sending and verifying use the number typed here. configure hands the settings to the
 * inner view and only then attaches the phone field's listeners, so grouping and the clear button
 * work only after it runs. The field shows the number grouped as 3-4-4 digits, and getPhoneNum
 * strips the spaces again.
 */
package com.sina.lottery.user.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.user.R
import com.sina.lottery.user.api.UserApiConfig.SmsBizType
import com.sina.lottery.user.databinding.ViewPhoneAndAuthCodeBinding
import com.sina.lottery.user.listener.UserActionListener

class PhoneNumAndAuthCodeView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), PhoneNumProvider {

    val binding: ViewPhoneAndAuthCodeBinding = DataBindingUtil.inflate<ViewPhoneAndAuthCodeBinding>(
        LayoutInflater.from(ctx),
        R.layout.view_phone_and_auth_code,
        this,
        true
    )

    val etCode: String
        get() = binding.authCodeView.etCode

    private fun bindListeners() {
        binding.inputPhoneBinding.ivClear.setOnClickListener { onClearClicked(it) }
        binding.inputPhoneBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            // Groups the number as 3-4-4 digits separated by spaces
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    val builder = StringBuilder()
                    for (i in 0 until s.length) {
                        // Spaces are dropped except at source positions 3 and 8, which are the
                        // separator slots. When an appended digit lands at builder length 4 or 9,
                        // a space is inserted before it, so "13812345678" becomes "138 1234 5678".
                        if (i != 3 && i != 8 && s[i] == ' ') {
                            continue
                        } else {
                            builder.append(s[i])
                            if ((builder.length == 4 || builder.length == 9) && builder[builder.length - 1] != ' ') {
                                builder.insert(builder.length - 1, ' ')
                            }
                        }
                    }
                    // The text is rewritten only when the result differs. setText fires this
                    // watcher again, and the second pass finds the text already formatted, so the
                    // loop stops.
                    if (builder.toString() != s.toString()) {
                        // Typing the fourth digit of "1381" gives start 3 and before 0, and
                        // builder index 3 holds a space, so index goes from 4 to 5, just past the
                        // new digit. A deletion moves the cursor back instead.
                        var index = start + 1
                        if (start < builder.length && builder[start] == ' ') {
                            if (before == 0) {
                                index++
                            } else {
                                index--
                            }
                        } else {
                            if (before == 1) {
                                index--
                            }
                        }
                        binding.inputPhoneBinding.etPhone.setText(builder.toString())
                        // Clamped because a deletion can leave index past the end of the new text.
                        binding.inputPhoneBinding.etPhone.setSelection(minOf(index, builder.length))
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotBlank()) {
                    binding.inputPhoneBinding.ivClear.visibility = View.VISIBLE
                } else {
                    binding.inputPhoneBinding.ivClear.visibility = View.GONE
                }
            }

        })
    }

    private fun onClearClicked(it: View) {
        binding.inputPhoneBinding.etPhone.text.clear()
        it.visibility = View.GONE
    }

    override fun getPhoneNum(): String {
        // Removes the grouping spaces, so "138 1234 5678" is returned as "13812345678".
        return binding.inputPhoneBinding.etPhone.text.toString().replace(" ", "")
    }

    fun configure(
        smsType: SmsBizType,
        puzzleRequired: Boolean,
        listener: UserActionListener
    ) {
        // Passing this makes the inner view read the phone number through getPhoneNum.
        binding.authCodeView.configure(
            smsType,
            puzzleRequired,
            this,
            listener
        )
        bindListeners()
    }

    fun submit() {
        binding.authCodeView.submitVerify()
    }

    fun setPhoneAndCanNotEdit(phone: String) {
        binding.inputPhoneBinding.ivClear.visibility = View.GONE
        // If configure has already run, this text also passes through the formatting watcher.
        binding.inputPhoneBinding.etPhone.setText(phone)
        binding.inputPhoneBinding.etPhone.isEnabled = false
    }
}
