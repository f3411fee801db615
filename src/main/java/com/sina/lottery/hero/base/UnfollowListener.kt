/*
 * Confirm callback type used for the unfollow confirmation dialog.
 */
package com.sina.lottery.hero.base

import com.sina.lottery.base.view.CommonDialog

interface UnfollowListener : CommonDialog.ConfirmListener
