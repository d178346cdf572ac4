package uu;

import contract.PreviewPresenter;

/**
 * The preview presenter as the photo compress classes name it.
 */
public interface PreviewPresenterContract extends PreviewPresenter {
}
