package ui.view;

/** The empty folder clean screen as it names itself. */
public interface ListResultView extends ProgressView {
}
