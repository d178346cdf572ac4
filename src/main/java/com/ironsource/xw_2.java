package com.ironsource;

import fancy.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import app.photo.PhotoViewFragment;
import contract.GalleryView;
import fancy.lib.jalrivia.ui.presenter.JalriViaGalleryPresenter;
import jalrivia.model.PhotoGroup;
import wu.PhotoItem;

/**
 * One task with a target, shared by several screens; the type picks the case, and the target
 * must be the class that case casts it to.
 */
public final class xw_2 implements Runnable {
    public final Object target;
    public final int type;

    public xw_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 6:
                // The file held no image: the callback is told on the main thread.
                ((imageload.BitmapCallback) target).onFailed();
                return;
            case 28: {
                // Every browser download is removed, then the list is read again.
                WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) target;
                for (browsermodel.DownloadEntry entry : presenter.downloadManager.queryEntries()) {
                    presenter.downloadManager.removeDownload(entry.downloadItem, false);
                }
                presenter.refreshDownloads();
                return;
            }
            case 26: {
                // Finds the photos for photo compress and shows them in groups by day.
                JalriViaGalleryPresenter presenter = (JalriViaGalleryPresenter) target;
                LinkedHashMap<String, PhotoGroup> byDay = new LinkedHashMap<>();
                DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
                for (PhotoItem photo : presenter.manager.loadPhotos()) {
                    String day = format.format(new Date(photo.dateModified));
                    PhotoGroup group = byDay.get(day);
                    if (group == null) {
                        group = new PhotoGroup(day);
                        byDay.put(day, group);
                    }
                    group.photos.add(photo);
                }
                ArrayList<PhotoGroup> groups = new ArrayList<>(byDay.values());
                presenter.mainHandler.post(() -> {
                    presenter.groups.clear();
                    presenter.groups.addAll(groups);
                    GalleryView view = (GalleryView) presenter.view;
                    if (view != null) {
                        view.showImages(groups);
                    }
                });
                return;
            }
            case 18:
                // A high-priority push may start a service: the toolbar comes back if it is on.
                new app.core2.TaskDispatcher(toolbar.ToolbarConfig.getInstance((android.content.Context) target), 23).run();
                return;
            case 17: {
                // The antivirus risk checks are done: the installed apps are scanned next.
                antivirus.VirusScanner scanner = (antivirus.VirusScanner) target;
                if (scanner.listener != null) {
                    scanner.listener.onAppScanStarted(scanner.riskList.size());
                }
                return;
            }
            case 19: {
                // The viewer's pages are set once its views exist, opening at the chosen photo.
                PhotoViewFragment fragment = (PhotoViewFragment) target;
                fragment.viewPager.setAdapter(new PhotoViewFragment.PhotoPagerAdapter(fragment));
                Bundle arguments = fragment.getArguments();
                int index = arguments == null ? 0 : arguments.getInt("photo_view://current_photo_index");
                fragment.viewPager.setCurrentItem(Math.max(0, index), false);
                fragment.pageChangeCallback.onPageSelected(fragment.viewPager.getCurrentItem());
                return;
            }
            case 21:
                // The remote config refresh asked for two seconds ago has had its time.
                android.widget.Toast.makeText((android.content.Context) target, "Remote Config refreshed", android.widget.Toast.LENGTH_SHORT).show();
                return;
            case 23: {
                // The guide is laid over the notification access settings just opened.
                android.app.Activity activity = (android.app.Activity) target;
                activity.startActivity(new android.content.Intent(activity, fancy.lib.telsara.ui.activity.PermissionEnableGuideActivity.class));
                return;
            }
            case 24: {
                // Lists the installed apps with their sensitive permissions for the permission
                // manager, then shows them on the main thread.
                fancy.lib.permissionmanager.ui.persenter.PermissionManagerAppPresenter presenter =
                        (fancy.lib.permissionmanager.ui.persenter.PermissionManagerAppPresenter) target;
                ArrayList apps = presenter.permissionManager.getApps();
                presenter.handler.post(new analytics.DispatchRunnable(5, presenter, apps));
                return;
            }
            case 9:
                // A dialog that could not be built closes itself once it has been shown.
                ((DialogFragment) target).dismissAllowingStateLoss();
                return;
        }
    }
}
