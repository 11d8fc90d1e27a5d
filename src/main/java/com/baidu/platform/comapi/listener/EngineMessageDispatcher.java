/*
 * Routes engine messages to an EngineListener. Only messages whose what is 2000 are handled. A
 * nonzero arg2 goes to onErrorCode. Otherwise arg1 picks a result id, the string is read from the
 * EngineDataSource, and the matching listener method is called. A listener is needed before any
 * message reaches a callback, and the data source must be set before messages with a known arg1
 * arrive.
 */
package com.baidu.platform.comapi.listener;

import android.os.Message;

class EngineMessageDispatcher {
    private static final String TAG = EngineMessageDispatcher.class
            .getSimpleName();
    private EngineListener listener = null;
    /**
     * Supplies result strings by id; reset clears it but leaves the listener.
     */
    private EngineDataSource callback = null;

    public void reset() {
        callback = null;
    }

    public void dispatchMessage(Message msg) {
        // Any other message type is ignored without touching the listener.
        if (msg.what != 2000) return;

        String str;

        if (null == listener)
            return;
        // An error in arg2 goes to onErrorCode and ends handling, so no result string is read for
        // that message.
        if (msg.arg2 != 0) {
            listener.onErrorCode(msg.arg2);
            return;
        }
        switch (msg.arg1) {
            case 20:
                if (msg.arg2 == 0) {
                    String town = callback.getResultString(msg.arg1);
                    // Empty strings become null here, as they do in most cases below.
                    if (town != null && !town.equals("")) {
                        listener.onTown(town);
                    } else listener.onTown(null);
                }
                break;
            case 45:
                if (msg.arg2 == 0) {
                    // Cases 45 and 46 pass the string through without turning empty into null.
                    String str0 = callback.getResultString(45);
                    listener.onLocationAddress(str0);
                }
                break;
            case 46:
                if (msg.arg2 == 0) {
                    str = callback.getResultString(msg.arg1);
                    listener.onDataVersion(str);
                }
                break;
            case 31:
                if (msg.arg2 == 0) {
                    str = callback.getResultString(msg.arg1);
                    if (str != null && !str.equals("")) {
                        listener.onRegion(str);
                    } else listener.onRegion(null);
                }
                break;
            case 14:
                if (msg.arg2 == 0) {
                    str = callback.getResultString(msg.arg1);
                    // Unlike the equals("") checks, a string of only spaces also becomes null here
                    // and for 500.
                    if (str != null && str.trim().length() > 0) {
                        listener.onNetworkInfo(str);
                    } else listener.onNetworkInfo(null);
                }
                break;
            case 35:
                if (msg.arg2 == 0) {
                    str = callback.getResultString(35);
                    if (str == null || str.equals("")) {
                        listener.onHotCity(null);
                    } else listener.onHotCity(str);
                }
                break;
            case 44:
                if (msg.arg2 == 0) {
                    // Ids 35 and 44 both go to onHotCity.
                    str = callback.getResultString(44);
                    if (str != null && !str.equals("")) {
                        listener.onHotCity(str);
                    } else listener.onHotCity(null);
                }
                break;
            case 23:
                if (msg.arg2 == 0) {
                    str = callback.getResultString(23);
                    if (str != null && !str.equals("")) {
                        listener.onCityCode(str);
                    } else listener.onCityCode(null);
                }
                break;
            case 18:
                if (msg.arg2 == 0) {
                    str = callback.getResultString(18);
                    if (str != null && !str.equals("")) {
                        listener.onServerTime(str);
                    } else listener.onServerTime(null);
                }
                break;
            case 7:
                if (msg.arg2 == 0) {
                    str = callback.getResultString(7);
                    if (str != null && !str.equals("")) {
                        listener.onCurrentCity(str);
                    } else listener.onCurrentCity(null);
                }
                break;
            case 500:
                if (msg.arg2 == 0) {
                    str = callback.getResultString(msg.arg1);
                    if (str != null && str.trim().length() > 0) {
                        listener.onMapVersion(str);
                    } else listener.onMapVersion(null);
                }
                break;
            case 506:
                if (msg.arg2 == 0) {
                    str = callback.getResultString(506);
                    if (str != null && !str.equals("")) {
                        listener.onSessionId(str);
                    } else listener.onSessionId(null);
                }
                break;
            case 11:
            case 21:
                if (msg.arg2 == 0) {
                    // Both 11 and 21 read result 11, whichever of them arrived.
                    str = callback.getResultString(11);
                    if (str != null && !str.equals("")) {
                        listener.onLocationAddress(str);
                    } else listener.onLocationAddress(null);
                }
                break;
            default:
                break;
        }
    }

    public void setListener(EngineListener listener) {
        this.listener = listener;
    }

    public void setCallback(EngineDataSource callback) {
        this.callback = callback;
    }
}
