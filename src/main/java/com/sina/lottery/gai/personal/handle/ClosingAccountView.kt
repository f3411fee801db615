/*
 * View contract that lets a presenter ask the screen to show account-closure success.
 */
package com.sina.lottery.gai.personal.handle

import com.sina.lottery.base.contract.BaseView

interface ClosingAccountView : BaseView {
    fun showCloseSuccessDialog()
}
