/*
 * Starts and stops the native engine. init sets up the environment and VMsg, starts the engine
 * with its config and then the socket processing. destroy tears these down again. The engineReady
 * flag is static, so every instance shares it.
 */
package com.baidu.platform.comapi;

import android.content.Context;

import com.baidu.platform.comapi.env.EngineEnvironment;
import com.baidu.platform.comjni.engine.AppEngine;
import com.baidu.platform.comjni.engine.EngineMessageCenter;
import com.baidu.vi.VMsg;

public class EngineManager {
    // engine is ready or not
    public static boolean engineReady = false;
    
    /**
     * Returns true on every call; the first call also sets the shared flag.
     */
    public boolean isReady() {
        if(engineReady) {
            return true;
        }
        
        engineReady = true;
        return engineReady;
    }

    public boolean init(Context context) {
        // init clears the flag and never sets it, so readiness comes only from isReady.
        engineReady = false;

        EngineEnvironment.initContext(context);
        EngineEnvironment.initPaths(context);
        com.baidu.vi.ViContextHolder.setContext(context);
        VMsg.init();
        //Initialize engine
        if (AppEngine.InitEngine(context, EngineEnvironment.getEngineConfig())) {
            EngineEnvironment.prepareEngine();
            EngineEnvironment.updateState();
            EngineEnvironment.startSync();
            // A socket start failure undoes the engine init before reporting false.
            if (!AppEngine.StartSocketProc()) {
                AppEngine.UnInitEngine();
                return false;
            }
        } else {
            return false;
        }
        
        return true;
    }
    
    public boolean reset() {
        engineReady = false;
        return true;
    }

    public void destroy() {
        if (engineReady) {
            reset();
        }
        engineReady = false;
        // Teardown order: message layer, message center, environment, then the native engine
        // itself.
        VMsg.destroy();
        EngineMessageCenter.release();
        EngineEnvironment.release();
        AppEngine.UnInitEngine();
    }
}
