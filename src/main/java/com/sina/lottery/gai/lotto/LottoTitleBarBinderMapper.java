package com.sina.lottery.gai.lotto;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.databinding.LottoAnalysisTitleBarBindingImpl;
import com.sina.lottery.gai.databinding.LottoPicTitleBarBindingImpl;
import com.sina.lottery.gai.databinding.LottoTitleBarBindingImpl;
import com.sina.lottery.gai.databinding.LottoToolTitleBarBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Maps the title bars that the number-lottery tool screens include (their llTopView) to their
 * bindings; the app module's mapper lists only the first commit's layouts.
 */
public class LottoTitleBarBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.lotto_title_bar && "layout/lotto_title_bar_0".equals(tag)) {
            return new LottoTitleBarBindingImpl(component, view);
        }
        if (layoutId == R.layout.lotto_tool_title_bar && "layout/lotto_tool_title_bar_0".equals(tag)) {
            return new LottoToolTitleBarBindingImpl(component, view);
        }
        if (layoutId == R.layout.lotto_analysis_title_bar && "layout/lotto_analysis_title_bar_0".equals(tag)) {
            return new LottoAnalysisTitleBarBindingImpl(component, view);
        }
        if (layoutId == R.layout.lotto_pic_title_bar && "layout/lotto_pic_title_bar_0".equals(tag)) {
            return new LottoPicTitleBarBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/lotto_title_bar_0":
                return R.layout.lotto_title_bar;
            case "layout/lotto_tool_title_bar_0":
                return R.layout.lotto_tool_title_bar;
            case "layout/lotto_analysis_title_bar_0":
                return R.layout.lotto_analysis_title_bar;
            case "layout/lotto_pic_title_bar_0":
                return R.layout.lotto_pic_title_bar;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
