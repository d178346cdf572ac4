package results;

import errors.ErrorInfo;

/** Told how a query ended: a null error means it succeeded. */
public interface ResultListener {
    void onResult(ErrorInfo error);
}
