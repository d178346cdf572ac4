package contract;

import java.util.List;

import app.model.TextItem;

import mvp.BasePresenter;

/** Deletes the empty folders found. */
public interface CleanPresenter extends BasePresenter {

    void showItems(List<TextItem> items);

    void cancelScan();
}
