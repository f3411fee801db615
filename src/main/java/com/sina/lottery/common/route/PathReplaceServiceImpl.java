/*
 * Rewrites router URIs before navigation by mapping retired paths to their current targets. The
 * existing query parameters are kept. String paths pass through unchanged.
 */
package com.sina.lottery.common.route;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

@Route(path = "/common/pathReplaceService")
public class PathReplaceServiceImpl implements PathReplaceService {
    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        // A null URI is returned as it is.
        if (uri == null) {
            return uri;
        }

        String path = uri.getPath();
        // There are four rewrites, each matched on the exact path. The live marquee path moves
        // under lottoExpert, and draw results and trend chart go to the main tab. Member guide and
        // member center go to the combined VIP page with isSportVip=true, and the lotto VIP home
        // goes there with isSportVip=false. buildUpon keeps the query, so /member/guide?a=1
        // becomes /member/VIP_SPORT_AND_LOTTO?a=1&isSportVip=true.
        if ("/app/lotteryLive".equals(path)) {
            // 走马灯
            return uri.buildUpon()
                    .path("/lottoExpert/lotteryLive")
                    .build();

        } else if ("/digital/openAward".equals(path) || ("/digital/trendChart".equals(path))) {
            // 开奖、走势图
            return uri.buildUpon()
                    .path("/app/mainTab")
                    .build();
        } else if(TextUtils.equals(path,"/member/guide") || TextUtils.equals(path,"/member/memberCenter")){
            // 运彩vip/vip专区
            return uri.buildUpon()
                    .path("/member/VIP_SPORT_AND_LOTTO")
                    .appendQueryParameter("isSportVip", "true")
                    .build();

        } else if(TextUtils.equals(path, "/lottoVip/lottoVipHomePage")){
            // VIP专区
            return uri.buildUpon()
                    .path("/member/VIP_SPORT_AND_LOTTO")
                    .appendQueryParameter("isSportVip", "false")
                    .build();
        }
        // Any other path, including a null one, returns the URI unchanged.
        return uri;
    }

    @Override
    public void init(Context context) {

    }
}
