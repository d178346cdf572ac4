package contract;

import java.util.HashSet;
import java.util.List;

import fancy.lib.melmerel.model.FileInfo;

import mvp.BasePresenter;

/**
 * What the junk message screen asks its presenter: measure the messages, and clean them.
 */
public interface WhatsAppCleanerJunkMessageContract extends BasePresenter {
    void onJunkMessagesLoaded(List<FileInfo> messages);

    void cleanJunkMessages(List<FileInfo> messages, HashSet<String> keepSet);
}
