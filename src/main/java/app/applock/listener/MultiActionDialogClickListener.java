/*
 * One dialog click listener shared by three unrelated dialogs, chosen by the action number: 0
 * fills in a picked security question, 1 saves a developer random number and ends the process, and
 * any other value deletes similar photos. The target fragment and the payload are cast to the
 * types that match the action. The caller must pair them correctly, or a ClassCastException is
 * thrown at click time.
 */
package app.applock.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.widget.NumberPicker;

import analytics.Analytics;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import fancy.lib.applock.ui.activity.SecurityQuestionActivity;
import fancy.lib.main.ui.activity.developer.DeveloperActivity;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import format.RangeFormatter;
import delegate.PresenterProvider;
import jalrivia.model.PhotoGroup;
import wu.PhotoItem;
import contract.SimilarPhotoCleanPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class MultiActionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the photo-cleaning path.
     */
    public final int action;
    public final ThinkDialogFragment.ActivityDialogFragment target;
    /**
     * Action 0 expects a List of dialog list items, action 1 a NumberPicker and the default branch
     * a Bundle.
     */
    public final Object payload;

    public MultiActionDialogClickListener(ThinkDialogFragment.ActivityDialogFragment target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor commitEditor = null;
        final int action = this.action;
        final Object payload = this.payload;
        final ThinkDialogFragment.ActivityDialogFragment target = this.target;
        switch (action) {
            case 0:
                SecurityQuestionActivity.SecurityQuestionDialogFragment questionDialogFragment = (SecurityQuestionActivity.SecurityQuestionDialogFragment) target;
                {
                    // which is the tapped row index and is used directly on this list, so the list
                    // must be in the order the dialog showed its rows.
                    List list = (List) payload;
                    SecurityQuestionActivity activity = (SecurityQuestionActivity) questionDialogFragment.getActivity();
                    // A fragment no longer attached to an activity skips the view updates but is
                    // still dismissed below.
                    if (activity != null) {
                        String title = ((ThinkDialogFragment.ListItem) list.get(which)).title.toString();
                        activity.questionView.setText(title);
                        activity.answerView.requestFocus();
                        // The answer is cleared and focused so that text typed for an earlier
                        // question is not kept with the new one.
                        activity.answerView.setText(null);
                    }
                    questionDialogFragment.dismiss();
                }
                return;
            case 1:
                DeveloperActivity.RandomNumberFragment randomNumberFragment = (DeveloperActivity.RandomNumberFragment) target;
                {
                    NumberPicker numberPicker = (NumberPicker) payload;
                    // The picked value is read before any write, for example 42 is stored as
                    // user_random_number.
                    int value = numberPicker.getValue();
                    SharedPreferences preferences = randomNumberFragment.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    if (preferences == null) {
                        editor = null;
                    } else {
                        editor = preferences.edit();
                    }
                    if (editor != null) {
                        editor.putInt("user_random_number", value);
                        editor.apply();
                    }
                    // Commit synchronously before the process is killed
                    SharedPreferences commitPreferences = randomNumberFragment.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    if (commitPreferences != null) {
                        commitEditor = commitPreferences.edit();
                    }
                    if (commitEditor != null) {
                        commitEditor.commit();
                    }
                    // The app ends its own process right after the save, so nothing after this
                    // line is relied on to run.
                    Process.killProcess(Process.myPid());
                }
                return;
            default:
                SimilarPhotoMainActivity.ConfirmCleanDialogFragment cleanDialogFragment = (SimilarPhotoMainActivity.ConfirmCleanDialogFragment) target;
                {
                    Bundle args = (Bundle) payload;
                    SimilarPhotoMainActivity similarPhotoActivity = (SimilarPhotoMainActivity) cleanDialogFragment.getActivity();
                    // If the activity is gone, nothing is deleted or logged.
                    if (similarPhotoActivity != null) {
                        Bundle bundle = args;
                        // clean_group chooses between deleting one whole group, found by
                        // group_position in the adapter, and deleting the items the user selected.
                        boolean cleanGroup = bundle.getBoolean("clean_group");
                        PresenterProvider provider = similarPhotoActivity.presenterHolder;
                        if (cleanGroup) {
                            // The group's items are copied into a new set, so the presenter gets
                            // its own collection rather than the group's list.
                            Set<PhotoItem> groupItems = new java.util.HashSet<>(((PhotoGroup) similarPhotoActivity.adapter.getItem(bundle.getInt("group_position"))).items);
                            SimilarPhotoCleanPresenter photoCleanPresenter = (SimilarPhotoCleanPresenter) provider.getPresenter();
                            photoCleanPresenter.cleanPhotos(groupItems);
                            Analytics analytics = Analytics.getInstance();
                            HashMap params = new HashMap<>();
                            // Only a size bucket from RangeFormatter is logged, not the photos;
                            // both branches log the same event name.
                            params.put("range", RangeFormatter.format(groupItems.size()));
                            analytics.logEvent("clean_similar_photos", params);
                        } else {
                            // This branch passes the set returned by the adapter as it is, with no
                            // copy made here.
                            Set<PhotoItem> cleanSet = similarPhotoActivity.adapter.getSelectedItems();
                            ((SimilarPhotoCleanPresenter) provider.getPresenter()).cleanPhotos(cleanSet);
                            Analytics analytics = Analytics.getInstance();
                            HashMap params = new HashMap<>();
                            params.put("range", RangeFormatter.format(cleanSet.size()));
                            analytics.logEvent("clean_similar_photos", params);
                        }
                    }
                }
        }
    }
}
