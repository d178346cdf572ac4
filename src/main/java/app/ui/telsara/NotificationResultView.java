/*
 * View contract that supplies a Context and shows a result state plus a list of TelsaRaInfo items.
 */
package app.ui.telsara;

import android.content.Context;

import presenter.BaseView;
import app.telsara.info.TelsaRaInfo;

import java.util.List;

public interface NotificationResultView extends BaseView {
    Context getContext();

    void showResult();

    void showResultItems(List<TelsaRaInfo> telsaRaInfos);
}
