package app.selmemex.ui;

import android.content.Context;

import java.util.ArrayList;

import presenter.BaseView;

/**
 * Callbacks for the selected games. The list is a raw ArrayList with unchecked elements.
 */
public interface GameSelectView extends BaseView {
    void showSelectedGames(ArrayList selectedList);
    Context getContext();
}
