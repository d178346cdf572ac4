package queries;

import errors.ErrorInfo;

import results.ResultListener;

/** Hands the outcome of a query to its listener. */
public final class QueryHandler {

    /** Builds a handler; the built one is kept in queryHandler. */
    public static final class QueryHandlerBuilder {
        public final QueryHandler queryHandler = new QueryHandler();
    }

    /** A null listener is not told. */
    public final void dispatch(ErrorInfo error, ResultListener listener) {
        if (listener != null) {
            listener.onResult(error);
        }
    }
}
