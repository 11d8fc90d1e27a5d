// Plain stand-in for the share SDK's base Activity (the SDK's own screens extend it). The share
// stand-in opens no screens of its own, so it is a plain Activity.
package cn.pelrito.ytcore;

import android.app.Activity;

public class YtBaseActivity extends Activity {
}
