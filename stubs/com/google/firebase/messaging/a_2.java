// Stand-in for an internal class of Firebase Cloud Messaging: its local store of topic changes.
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<String> pendingTopicOperations = new ArrayList<>();
}
