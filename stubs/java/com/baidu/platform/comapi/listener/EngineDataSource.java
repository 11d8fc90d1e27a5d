// Plain stand-in for the Baidu map SDK's source of engine result strings, which
// EngineMessageDispatcher reads by result code.
package com.baidu.platform.comapi.listener;

public interface EngineDataSource {
    String getResultString(int code);
}
