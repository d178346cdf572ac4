/*
 * View contract for a settings screen: it shows a SpeedInfo, an empty or loading state, a progress
 * frequency value and a checked toggle.
 */
package app.mvp.contract;

import android.content.Context;

import presenter.BaseView;
import netspeed.SpeedInfo;

public interface SettingContractView extends BaseView {

    Context getContext();

    void showNoData();

    void showLoading();

    void showItems(SpeedInfo settingInfo);

    void setProgress(float progressFrequency);

    void setChecked(boolean checked);
}
