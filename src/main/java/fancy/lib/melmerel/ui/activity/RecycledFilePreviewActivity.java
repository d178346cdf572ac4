/*
 * Shows one recycled file full screen. It reads the uuid passed by the recycle bin screen,
 * resolves it to the stored file and shows that file's size. It then loads the file into a
 * zoomable PhotoView with Glide. Back and photo taps go to separate listeners that receive this
 * activity.
 */
package fancy.lib.melmerel.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

import app.core.RecycleBinPaths;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import utils.FileSizeFormatter;


import java.io.File;

import app.melmerel.listener.PreviewCloseClickListener;
import app.melmerel.listener.PreviewToggleClickListener;

import app.permission.ui.BaseActivity;

public class RecycledFilePreviewActivity extends BaseActivity {

    public String photoUuid;
    public ViewGroup titleBar;
    /**
     * Initial view state: not zoomed, controls visible. These fields are only initialized here and
     * are not changed in this class.
     */
    public boolean isZoomed = false;
    public boolean showControls = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window flags are set before setContentView so that the layout starts without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_recycled_photo_preview);

        photoUuid = getIntent().getStringExtra("recycled_photo_uuid");
        titleBar = findViewById(R.id.title_bar);
        findViewById(R.id.iv_back).setOnClickListener(new PreviewCloseClickListener(this));

        TextView tvSize = findViewById(R.id.tv_size);
        // The size comes from the file on disk, so a missing file reports a length of 0 rather
        // than failing.
        File file = RecycleBinPaths.getRecycleBinFile(this, photoUuid);
        tvSize.setText(FileSizeFormatter.format(1, file.length()));
        PhotoView photoView = findViewById(R.id.photo_view);
        photoView.setOnClickListener(new PreviewToggleClickListener(this));
        com.bumptech.glide.Glide.with(this).load(file).into(photoView);
    }
}
