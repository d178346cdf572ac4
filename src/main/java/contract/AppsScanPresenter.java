package contract;

/** The single-app scan presenter as its screen names it. */
public interface AppsScanPresenter extends AppsPresenter {
}
