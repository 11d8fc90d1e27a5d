// Plain stand-in for the Baidu map SDK's driving-route search result. The search stand-in makes no such
// searches, so the class only names the type that MKSearchListener's callback takes.
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {
}
