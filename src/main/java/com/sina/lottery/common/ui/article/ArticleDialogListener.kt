/*
 * Marker interface so article screens can pass a confirm callback to CommonDialog.
 */
package com.sina.lottery.common.ui.article

import com.sina.lottery.base.view.CommonDialog

interface ArticleDialogListener : CommonDialog.ConfirmListener
