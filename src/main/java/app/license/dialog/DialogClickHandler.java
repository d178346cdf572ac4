/*
 * One dialog click listener shared by three screens. kind picks the branch, and target and data
 * must have the types that branch casts them to, or onClick throws ClassCastException. Each branch
 * reaches into its owning activity's state, such as the purchase launcher, the current clip or the
 * settings list.
 */
package app.license.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.EditText;

import app.clipboard.ui.ClipContentView;

import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * Pairs by kind: 0 takes a purchase activity and a SKU string; 1 takes an edit-clip dialog and
     * its EditText; any other value takes a search-engine dialog and its array of engine names.
     */
    public DialogClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
    }

    // 0: resume a paused subscription, 1: save the edited clip, otherwise: pick a search engine
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                final BasePurchaseActivity purchaseActivity = (BasePurchaseActivity) target;
                final String sku = (String) data;
                String packageName = purchaseActivity.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store's subscription page for this SKU and package through the
                // launcher registered in the activity's onCreate.
                intent.setData(Uri.parse(
                        "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + packageName));
                purchaseActivity.purchaseLauncher.launch(intent);
                dialog.dismiss();
                break;
            }
            case 1: {
                ClipboardManagerActivity.EditCurrentClipDialog dialog2 = (ClipboardManagerActivity.EditCurrentClipDialog) target;
                EditText editText = (EditText) data;
                ClipboardManagerActivity activity = (ClipboardManagerActivity) dialog2.getActivity();
                String newLabel = editText.getText().toString();
                ClipContentView clipContentView = (ClipContentView) activity.presenterHolder.getPresenter();
                // The presenter is cast directly to ClipContentView and given the activity's
                // current clip with the typed label.
                clipContentView.showClipContentWithLabel(activity.currentClip, newLabel);
                dialog2.dismissSafely(dialog2.getActivity());
                break;
            }
            default: {
                WebBrowserSettingsActivity.SearchEngineDialog searchEngineDialog = (WebBrowserSettingsActivity.SearchEngineDialog) target;
                String[] searchEngines = (String[]) data;
                WebBrowserSettingsActivity activity = (WebBrowserSettingsActivity) searchEngineDialog.getActivity();
                // A dialog already detached from its activity ignores the click.
                if (activity == null) {
                    return;
                }
                searchEngineDialog.dismissSafely(activity);
                // which is the index of the tapped row, so the array must list engines in the
                // dialog's order.
                String se = searchEngines[which];
                SharedPreferences sp = activity.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp != null ? sp.edit() : null;
                if (editor != null) {
                    editor.putString("search_engine", se);
                    editor.apply();
                }
                // Runs after apply(), which updates the in-memory preferences at once, so the
                // rebuilt settings see the new engine.
                activity.setupSettingItems();
            }
        }
    }
}
