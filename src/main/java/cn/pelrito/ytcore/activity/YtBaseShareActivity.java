/*
 * Adds no members, so share activities get all their behaviour from YtBaseActivity through this
 * class.
 */
package cn.pelrito.ytcore.activity;

import cn.pelrito.ytcore.YtBaseActivity;

public class YtBaseShareActivity extends YtBaseActivity {

}
