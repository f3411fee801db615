/*
 * Holds one ball's number text, whether it is red, and whether it was hit.
 */
package com.sina.lottery.gai.lotto.utils

class RedBlueBallWithHitResultBean(val number : String, val isRed : Boolean, val isHit : Boolean){}
