/*
 * Parsed response for an expert's article list: result carries the article items plus a status
 * code and message. ZhanjiBean and History are nested holders that the outer fields do not
 * reference.
 */
package com.sina.lottery.hero.entity

import com.sina.lottery.common.entity.HeroItemDocEntity

class HeroDetailDocsInfo {

    var result: ResultBean? = null

    class ResultBean {
        var data: List<HeroItemDocEntity>? = null
        var status: StatusBean? = null
    }

    /**
     * When absent from the data, m and n stay 0 and rightPct stays 0f.
     */
    class ZhanjiBean {
        var tag: String? = null
        var type: String? = null
        var `return`: String? = null
        var total_amount: String? = null
        var zs: List<String>? = null
        var m: Int = 0
        var n: Int = 0
        var rightPct: Float = 0.toFloat()
    }

    class StatusBean {
        var code: Int? = null
        var msg: String? = null
    }

    class History {
        var number_total_amount: String? = null
        var text: String? = null
        var number_3: String? = null
        var number_2: String? = null
        var number_1: String? = null
    }
}
