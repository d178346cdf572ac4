package fancy.lib.gameassistant.ui.presenter;

public class RemoveGamePresenter {
}
