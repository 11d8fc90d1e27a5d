// Plain stand-in for Baidu Frontia's Application base class. The real one starts the Frontia
// services; this stand-in is a plain Application, so the app's own onCreate does all the work.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
