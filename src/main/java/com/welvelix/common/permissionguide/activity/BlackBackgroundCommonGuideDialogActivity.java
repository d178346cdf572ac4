package com.welvelix.common.permissionguide.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

/**
 * The permission guide on a black background, for settings screens it would be hard to read over.
 */
public class BlackBackgroundCommonGuideDialogActivity extends CommonGuideDialogActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }
}
