package com.baidu.mapapi.search;

/**
 *
 * 地理信息搜索结果的回调接口
 *
 */

public interface MKSearchListener {

    /**
     * 返回地址信息搜索结果
     *
     * @param aInfo          地址的返回结果
     * @param iError 错误号
     */
    public void onGetAddrResult(MKAddrInfo aInfo, int iError);

    /**
     * 返回POI搜索结果
     *
     * @param result          poi的返回结果
     * @param requestType  请求类型
     * @param iError 错误号
     */
    public void onGetPoiResult(MKPoiResult result, int requestType, int iError);

    /**
     * 返回驾乘检索结果
     *
     * @param result          驾乘路线检索结果
     * @param iError 错误号
     */
    public void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError);

    /**
     * 返回公交检索结果
     *
     * @param result          公交路线检索结果
     * @param iError 错误号
     */
    public void onGetTransitRouteResult(MKTransitRouteResult result, int iError);

    /**
     * 返回步行检索结果
     *
     * @param result          步行路线检索结果
     * @param iError 错误号
     */
    public void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError);

    /**
     * 返回公交车详情信息搜索结果
     *
     * @param result          公交车或地铁信息的返回结果
     * @param iError 错误号
     */
    public void onGetBusDetailResult(MKBusLineResult result, int iError);

    /**
     * 返回关键字检索结果
     *
     * @param result       关键字检索结果
     * @param iError       错误号
     */
    public void onGetSuggestionResult(MKSuggestionResult result, int iError);

    /**
     * 返回poi详情搜索结果
     *
     * @param type       检索类型
     * @param iError       错误号
     */ 
    public void onGetPoiDetailSearchResult(int type, int iError);
    
    /**
     * 分享短串
     *
     * @param result 返回短串结果
     * @param type 检索类型
     * @param error 错误号
     */
    public void onGetShareUrlResult(MKShareUrlResult result, int type, int error);
}
