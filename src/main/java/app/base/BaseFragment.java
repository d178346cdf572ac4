package app.base;

import androidx.fragment.app.Fragment;

/**
 * Root of the app's fragments, under the presenter fragments.
 */
public abstract class BaseFragment extends Fragment {
}
