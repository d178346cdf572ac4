package codeless;

/** Sends the view tree of a screen once it changed; lastTreeHash is the hash of the tree sent last. */
public class TreeUploader {
    public String lastTreeHash;
    public Requests.Request lastRequest;

    /** Sends the request and remembers the hash of its tree. */
    public void sendRequest(Requests.Request request, String treeHash) {
        lastRequest = request;
        lastTreeHash = treeHash;
    }

    public static final class Requests {
        private Requests() {
        }

        /** A request carrying a view tree. */
        public static final class Request {
            public final String tree;
            public final Object accessToken;
            public final String appId;

            Request(String tree, Object accessToken, String appId) {
                this.tree = tree;
                this.accessToken = accessToken;
                this.appId = appId;
            }
        }

        public static Request build(String tree, Object accessToken, String appId) {
            return new Request(tree, accessToken, appId);
        }
    }
}
