// Stand-in for an internal class of the AppLovin SDK: a list adapter of the SDK's debugger screens.
package com.applovin.impl;

import android.widget.BaseAdapter;

public abstract class y0_2 extends BaseAdapter {
}
