/*
 * Holds the settings for one paged list screen: the adapter, request path and entity class fixed
 * at construction, plus mutable flags, layout ids, page size, page index and preload count. The
 * with* methods return the same instance so a caller can chain them after the constructor, while
 * the set* methods change a value without chaining. Only preloadCount and loadMoreStyle are
 * checked when written; every other value is stored as given and nothing resets it. pageIndex can
 * be written through both setPageIndex and withPageIndex.
 */
package com.sina.lottery.common.ui.recycler

import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.base.view.DividerDecoration

class LoadMoreConfig<T>(
    private val adapter: BaseSupportLoadMoreAdapter<T, out BaseViewHolder>,
    private var path: String, private val entityClass: Class<T>) {
    /**
     * Returned by reference from getRequestTags, so callers add and remove tags on this very set;
     * adding a tag twice keeps one entry.
     */
    private val requestTags = HashSet<String>()

    /**
     * 获取RecyclerView的Adapter
     *
     * @return
     */
    fun getAdapter(): BaseSupportLoadMoreAdapter<T, out BaseViewHolder> {
        return adapter
    }

    /**
     * 用来保存当前页面数据加载请求的所有TAG
     */
    fun getRequestTags(): HashSet<String> {
        return requestTags
    }

    /**
     * 是否支持下拉刷新
     */
    private var refreshEnabled = true
    /**
     * Reads pullEnabled, which only withPullEnabled writes; it is kept apart from refreshEnabled,
     * whose setters never touch it.
     */
    fun getPullEnabled(): Boolean {
        return pullEnabled
    }

    /**
     * 是否支持下拉刷新
     */
    private var pullEnabled = true
    /**
     * Reads refreshEnabled, writable through both setRefreshEnabled and withRefreshEnabled;
     * defaults to true.
     */
    fun getRefreshEnabled(): Boolean {
        return refreshEnabled
    }

    /**
     * 是否支持下拉刷新
     *
     * @param refreshEnabled true表示支持，false表示不支持，默认true
     */
    fun setRefreshEnabled(refreshEnabled: Boolean) {
        this.refreshEnabled = refreshEnabled
    }

    /**
     * 分割线
     */
    private var divider: DividerDecoration? = null
    fun getDivider(): DividerDecoration? {
        return divider
    }

    /**
     * 分割线
     */
    fun withDivider(decoration: DividerDecoration): LoadMoreConfig<T> {
        // A later call replaces the earlier decoration; getDivider stays null until this is
        // called.
        divider = decoration
        return this
    }

    /**
     * 失败布局ID
     */
    private var errorLayoutId = 666
    fun getErrorLayoutId(): Int {
        return errorLayoutId
    }

    /**
     * 失败布局ID
     *
     * @param layoutId
     */
    fun withErrorLayoutId(layoutId: Int): LoadMoreConfig<T> {
        errorLayoutId = layoutId
        return this
    }

    /**
     * 空数据时显示的图片
     */
    private var emptyImageRes = -1
    /**
     * Returns -1 until withEmptyImageRes stores a drawable resource.
     */
    fun getEmptyImageRes(): Int {
        return emptyImageRes
    }

    /**
     * 空数据时显示的图片
     * @param res
     */
    fun withEmptyImageRes(@DrawableRes res: Int): LoadMoreConfig<T> {
        emptyImageRes = res
        return this
    }

    /**
     * 空数据时的提示信息
     */
    private var tip: String? = null
    /**
     * Null until withTip is called; there is no default text.
     */
    fun getTip(): String? {
        return tip
    }

    fun getEntityClass(): Class<T> {
        return entityClass
    }

    /**
     * 空数据时的提示信息
     * @param tip
     */
    fun withTip(tip: String): LoadMoreConfig<T> {
        this.tip = tip
        return this
    }

    /**
     * 默认数据为空
     */
    private var emptyVisible = false
    fun getEmptyVisible(): Boolean {
        return emptyVisible
    }

    /**
     * 默认数据为空
     */
    fun withEmptyVisible(empty: Boolean): LoadMoreConfig<T> {
        emptyVisible = empty
        return this
    }

    /**
     * 加载中布局
     */
    private var loadingLayoutId = 1212
    fun getLoadingLayoutId(): Int {
        return loadingLayoutId
    }

    /**
     * 加载中布局
     *
     * @param layoutId
     */
    fun withLoadingLayoutId(layoutId: Int): LoadMoreConfig<T> {
        loadingLayoutId = layoutId
        return this
    }

    /**
     * 加载更多布局的样式
     */
    private var loadMoreStyle = 888
    fun getLoadMoreStyle(): Int {
        return loadMoreStyle
    }

    /**
     * 默认分页数量
     */
    private var pageSize = 10
    /**
     * Defaults to 10; withPageSize stores any value, including zero or a negative number, without
     * checks.
     */
    fun getPageSize(): Int {
        return pageSize
    }

    /**
     * 请求路径
     */
    fun getPath(): String {
        return path
    }

    /**
     * 空数据时显示的布局
     */
    private var emptyLayoutId = 444
    fun getEmptyLayoutId(): Int {
        return emptyLayoutId
    }

    /**
     * 空数据时显示的布局
     */
    fun withEmptyLayoutId(layoutId: Int): LoadMoreConfig<T> {
        emptyLayoutId = layoutId
        return this
    }

    /**
     * 是否允许加载更多
     */
    private var loadMoreEnabled = false
    /**
     * Defaults to false, so load more stays off unless setLoadMoreEnabled or withLoadMoreEnabled
     * turns it on.
     */
    fun getLoadMoreEnabled(): Boolean {
        return loadMoreEnabled
    }

    /**
     * 是否允许加载更多
     */
    fun setLoadMoreEnabled(enable: Boolean) {
        loadMoreEnabled = enable
    }

    /**
     * pageIndex starts at 0 and is written by both setPageIndex and withPageIndex, so chained and
     * plain updates share one value.
     */
    fun getPageIndex(): Int {
        return pageIndex
    }

    /**
     * 当前页码值
     */
    private var pageIndex = 0
    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    /**
     * 是否不透明显示加载中View
     */
    private var showLoadingTips = true
    /**
     * Defaults to true; only withShowLoadingTips changes it.
     */
    fun getShowLoadingTips(): Boolean {
        return showLoadingTips
    }

    /**
     * 默认的预加载数量
     */
    private var preloadCount = 2
    fun setPreloadCount(preLoadCount: Int) {
        // Clamps to a floor of 2: an argument of 0 or 1 stores 2, while 5 stores 5.
        this.preloadCount = if (preLoadCount <= 2) 2 else preLoadCount
    }

    private var title: String? = null
    fun getPreloadCount(): Int {
        return preloadCount
    }

    /**
     * Null until withTitle is called.
     */
    fun getTitle(): String? {
        return title
    }

    fun withTitle(title: String): LoadMoreConfig<T> {
        this.title = title
        return this
    }

    /**
     * 是否自动加载更多
     */
    private var autoLoadMore = true
    fun setAutoLoadMore(autoLoadMore: Boolean) {
        this.autoLoadMore = autoLoadMore
    }

    fun getAutoLoadMore(): Boolean {
        return autoLoadMore
    }

    /**
     * 分页加载完成后，是否显示加载中图标
     */
    private var loading = false
    /**
     * Writes the same field as withLoading, without returning the config for chaining.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun getLoading(): Boolean {
        return loading
    }

    /**
     * 是否自动加载数据
     */
    private var autoLoad = false
    fun setAutoLoad(autoLoad: Boolean) {
        this.autoLoad = autoLoad
    }

    /**
     * autoLoad defaults to false, unlike autoLoadMore, which defaults to true.
     */
    fun getAutoLoad(): Boolean {
        return autoLoad
    }

    /**
     * 是否支持空数据状态
     */
    private var emptyEnabled = false
    fun setEmptyEnabled(emptyEnabled: Boolean) {
        this.emptyEnabled = emptyEnabled
    }

    /**
     * Defaults to false; both setEmptyEnabled and withEmptyEnabled write it.
     */
    fun getEmptyEnabled(): Boolean {
        return emptyEnabled
    }

    /**
     * 是否支持下拉刷新
     *
     * @param refreshEnabled true表示支持，false表示不支持，默认true
     */
    fun withRefreshEnabled(refreshEnabled: Boolean): LoadMoreConfig<T> {
        this.refreshEnabled = refreshEnabled
        return this
    }

    /**
     * 是否支持下拉刷新
     *
     * @param pullEnabled true表示支持，false表示不支持，默认true
     */
    fun withPullEnabled(pullEnabled: Boolean): LoadMoreConfig<T> {
        this.pullEnabled = pullEnabled
        return this
    }

    /**
     * 分页加载完成后，是否显示加载中图标
     */
    fun withLoading(loading: Boolean): LoadMoreConfig<T> {
        this.loading = loading
        return this
    }

    /**
     * 是否允许加载更多
     */
    fun withLoadMoreEnabled(enabled: Boolean): LoadMoreConfig<T> {
        loadMoreEnabled = enabled
        return this
    }

    /**
     * 是否自动加载更多
     */
    fun withAutoLoadMore(autoLoadMore: Boolean): LoadMoreConfig<T> {
        this.autoLoadMore = autoLoadMore
        return this
    }

    /**
     * 是否不透明显示加载中View
     */
    fun withShowLoadingTips(showLoadingTips: Boolean): LoadMoreConfig<T> {
        this.showLoadingTips = showLoadingTips
        return this
    }

    fun withPageIndex(pageIndex: Int): LoadMoreConfig<T> {
        this.pageIndex = pageIndex
        return this
    }

    fun withAutoLoad(autoLoad: Boolean): LoadMoreConfig<T> {
        this.autoLoad = autoLoad
        return this
    }

    fun withEmptyEnabled(emptyEnabled: Boolean): LoadMoreConfig<T> {
        this.emptyEnabled = emptyEnabled
        return this
    }

    /**
     * 加载更多布局的样式，仅支持888、999、1010，其他值按888处理；
     * 999和1010时同时设置预加载数量
     */
    fun withLoadMoreStyle(style: Int, preloadCount: Int): LoadMoreConfig<T> {
        // Unknown styles fall back to 888: withLoadMoreStyle(123, 8) stores 888 and leaves
        // preloadCount unchanged, since only 999 and 1010 reach the preload branch.
        loadMoreStyle = if (style == 888 || style == 999 || style == 1010) style else 888
        if (style == 999 || style == 1010) {
            // setPreloadCount applies the same floor of 2, so withLoadMoreStyle(999, 0) stores
            // style 999 and preloadCount 2, while (1010, 6) stores 1010 and 6.
            setPreloadCount(if (preloadCount <= 2) 2 else preloadCount)
        }
        return this
    }

    /**
     * 默认的分页条数
     */
    fun withPageSize(pageSize: Int): LoadMoreConfig<T> {
        // No bounds check; getPageSize returns the value as is.
        this.pageSize = pageSize
        return this
    }
}
