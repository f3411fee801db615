/*
 * Mutable holder for one expert result, filled by ParseObj.getList in the search result fragment.
 */
package com.sina.lottery.gai.search.entity

class ExpertEntity {

    var expertId: String? = null
    var logo: String? = null
    var name: String? = null
    var onlineNewsCount: Int = 0
    var order: String? = null
    var tag: String? = null
    var type: String? = null

}
