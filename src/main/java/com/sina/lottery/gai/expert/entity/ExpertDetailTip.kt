package com.sina.lottery.gai.expert.entity

/**
 * One entry of an expert's detail tips, as the expert list carries them.
 */
class ExpertDetailTip
