package ou;

import android.content.Context;

import java.util.List;

import app.model.permission.AppPackageSection;
import presenter.BaseView;

/**
 * The permission manager's list of sensitive permissions.
 */
public interface PermissionManagerLabelView extends BaseView {
    Context getContext();

    void showLabels(List<AppPackageSection> labels);
}
