/*
 * Shows the result page after a task: a title bar, a success icon, a message and a TaskResultView
 * filled with recommendation cards for the given source. newInstance packs the source, title,
 * message, an optional ad presenter string and the on-screen Y of a given image view into
 * arguments, and onCreate unpacks them. onViewCreated builds the views, hides the result icon,
 * places transitionOk at that Y and schedules follow-up work on the main-thread handler;
 * ResultAnimatorListener later shows the icon again. The optional ResultHost is held only between
 * onAttach and onDetach and supplies the title bar menu items and whether the menu is shown.
 */
package app.recommend;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cardview.ResultCardView;

import com.ironsource.gx_2;
import com.ironsource.qx_2;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.taskresult.view.TaskResultView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.Logger;

import ads.AdPresenterInfo;

import utils.ScreenUtils;

public class ResultFragment extends Fragment {
    public int source;
    public String title;
    public String message;
    public String adText;
    /**
     * Screen Y of the image view passed to newInstance, used to place transitionOk.
     */
    public int resultViewY;
    public TaskResultView resultView;
    public ImageView transitionOk;
    public ImageView resultIcon;
    public View transitionBg;
    public ResultHost host;
    public Handler handler;
    /**
     * Makes the work posted from onStart run on the first start only, not again each time the
     * fragment restarts.
     */
    public boolean firstStart = true;

    /**
     * Set to true and then false by ResultAnimatorListener around the animation.
     */
    public boolean animating = false;

    public static final Logger LOG = Logger.forClass(ResultFragment.class);

    /**
     * kv must hold two Strings (title and message), and iv must already be laid out, because its
     * screen location is read right away. A null av just leaves the ad key out, which onCreate
     * then reads as null.
     */
    public static ResultFragment newInstance(int source, Pair kv, AdPresenterInfo av, ImageView iv) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putInt("source", source);
        args.putString("title", (String) kv.first);
        args.putString("message", (String) kv.second);
        if (av != null) {
            args.putString("ad_presenter_str_native_top_card", (String) av.presenter);
        }
        int[] location = new int[2];
        iv.getLocationOnScreen(location);
        // Only the Y coordinate is kept; for example, a location of {0, 540} stores 540.
        args.putInt("result_view_y", location[1]);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context that does not implement ResultHost leaves host null, and onViewCreated then
        // shows an empty, hidden menu.
        if (context instanceof ResultHost) {
            this.host = (ResultHost) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The handler is created here, before the view exists, because onViewCreated and onStart
        // both post to it.
        this.handler = new Handler(Looper.getMainLooper());
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Defaults apply per missing key; when there are no arguments at all, source keeps its
            // field value of 0, not 1.
            this.source = arguments.getInt("source", 1);
            this.title = arguments.getString("title");
            this.message = arguments.getString("message");
            this.adText = arguments.getString("ad_presenter_str_native_top_card");
            this.resultViewY = arguments.getInt("result_view_y", 0);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_task_result, container, false);
    }

    @Override
    public final void onDestroyView() {
        TaskResultView resultView = this.resultView;
        if (resultView != null) {
            ArrayList cards;
            // Each card is destroyed before the view hierarchy goes away; a view that was never
            // created, or has no cards, skips this step.
            if ((cards = resultView.cards) != null) {
                for (ResultCardView cardView : (ArrayList<ResultCardView>) cards) {
                    cardView.destroy();
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        // Dropping the host on detach keeps the fragment from calling into an activity it has
        // left.
        this.host = null;
        super.onDetach();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // firstStart is cleared before posting, so later onStart calls post nothing.
        if (this.firstStart) {
            this.firstStart = false;
            // Posting rather than running directly defers qx_2 until after the current main-thread
            // pass.
            this.handler.post(new qx_2(this, 17));
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TitleBar titleBar = this.getView().findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(this.title);
        List list;
        // Without a host, the menu gets an empty list and stays hidden, because shouldShowAd is
        // only asked of a non-null host.
        if (this.host == null) {
            list = Collections.emptyList();
        } else {
            list = this.host.getCards();
        }
        titleBar.menuItems = list;
        boolean b = this.host != null && this.host.shouldShowAd();
        configure.setMenuVisible(b);
        configure.setBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 13));
        configure.apply();
        Context context = this.getContext();
        resultIcon = view.findViewById(R.id.iv_result_icon);
        resultIcon.setImageResource(R.drawable.ic_vector_success);
        TextView messageView = view.findViewById(R.id.tv_result_message);
        messageView.setText(this.message);
        LinearLayout cardsLayout = view.findViewById(R.id.ll_cards);
        // The TaskResultView is made in code and added to ll_cards; populateCards uses the source
        // and adText taken from the arguments.
        this.resultView = new TaskResultView(context, null);
        cardsLayout.addView(this.resultView);
        this.resultView.populateCards(this.source, this.adText);

        this.transitionBg = view.findViewById(R.id.v_transition_bg);
        this.transitionOk = view.findViewById(R.id.iv_transition_ok);

        // The real icon stays invisible but keeps its space until ResultAnimatorListener shows it
        // at the end of the animation.
        this.resultIcon.setVisibility(View.INVISIBLE);
        // The stored Y is a screen coordinate, so the status bar height is subtracted; for
        // example, a Y of 540 with a 72 px status bar places transitionOk at 468.
        this.transitionOk.setY((float)this.resultViewY - (float) ScreenUtils.getStatusBarHeight(context));
        // gx_2 runs on the main thread 1000 ms after the view is created.
        this.handler.postDelayed(new gx_2(this, 16), 1000);
    }

    /**
     * Implemented by the context the fragment attaches to: getCards provides the title bar menu
     * items, and shouldShowAd, false by default, controls whether they are visible.
     */
    public interface ResultHost {
        default boolean shouldShowAd() {
            return false;
        }

        ArrayList getCards();
    }

    public interface TransitionListener {
        void onTransitionFinished();
    }
}
