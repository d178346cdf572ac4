package ui.view;

import android.content.Context;

import java.util.List;

import app.model.TextItem;

import presenter.BaseView;

/** The empty folder screen: the count found while scanning, then the folders found. */
public interface ItemListView extends BaseView {

    Context getContext();

    void setCount(int count);

    void setItems(List<TextItem> items);
}
