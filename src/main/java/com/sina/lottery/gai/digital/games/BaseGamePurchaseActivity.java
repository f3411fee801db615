/*
 * Subclasses BaseActivity without adding any fields or methods of its own.
 */
package com.sina.lottery.gai.digital.games;

import com.sina.lottery.gai.base.BaseActivity;

public class BaseGamePurchaseActivity extends BaseActivity {

}
