package trafficui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import logging.Logger2;

/**
 * A part of the network traffic screen that shows one app; host is the screen it sits in.
 */
public class ProfileFragment extends Fragment {
    public static final Logger2 LOG = Logger2.forClass(ProfileFragment.class);
    public NetworkTrafficMainActivity host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (NetworkTrafficMainActivity) context;
    }
}
