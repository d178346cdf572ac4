/*
 * Presenter contract with a request to clean notifications and a callback that receives one
 * TelsaRaInfo result.
 */
package app.ui.telsara;

import mvp.BasePresenter;
import app.telsara.info.TelsaRaInfo;

public interface TelsaRaPresenter extends BasePresenter {

    void cleanNotifications();

    void onCleanResult(TelsaRaInfo telsaRaInfo);

}
