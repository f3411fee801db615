/*
 * Joins product ids into one comma-separated string. For example, ["a","b","c"] gives "a,b,c", an
 * empty array gives "", and a single id is returned as is.
 */
package com.sina.lottery.gai.pay.service

/**
 * 将pdtIds 值用， 拼接
 * @param pdtIds 产品id详情
 * @return 将 pdtIds 值用  ， 拼接
 */
fun joinPdtIds(pdtIds: Array<String>): String{
    return when{
        pdtIds.isEmpty() ->{
            "";
        }
        else -> {
            val sb = StringBuilder()
            val length = pdtIds.size;
            // Only the first id has no leading comma, so the result never ends with a separator.
            for (i in 0 until length) {
                if (i == 0) {
                    sb.append(pdtIds[0])
                } else {
                    sb.append(",")
                    sb.append(pdtIds[i])
                }
            }
            sb.toString()
        }

    }
}
