package app.view.contract;

import java.util.Set;

import fancy.lib.bigfiles.model.FileInfo;

import mvp.BasePresenter;

/** Finds duplicate files and deletes the chosen ones. */
public interface ResultView extends BasePresenter {

    void scanFiles();

    void deleteFiles(Set<FileInfo> files);
}
