package fancy.lib.duplicatefiles.ui.presenter;

public class DuplicateFilesMainPresenter {
}
