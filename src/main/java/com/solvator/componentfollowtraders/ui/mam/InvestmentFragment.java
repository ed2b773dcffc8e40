/*
 * Tab fragment that hosts a MAM web page in a child container and offers an entry that opens the
 * MAM product screen. onCreateView inflates the data-binding layout and commits the web fragment
 * into R.id.container. onActivityCreated then wires the entry's click, relying on the binding set
 * earlier. The remaining lifecycle overrides only call their superclass, and the fragment uses no
 * presenter and no event bus.
 */
package com.solvator.componentfollowtraders.ui.mam;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentInvestmentLayoutBinding;
import com.solvator.componentfollowtraders.util.MamTools;
import com.solvator.componentservice.followTradersServices.FollowTradersServicesDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InvestmentFragment extends BaseFragment {


    /**
     * Assigned in onCreateView; every later view access goes through it.
     */
    private FollowtradersFragmentInvestmentLayoutBinding binding;

    /**
     * Child web fragment, created anew each time the view is inflated.
     */
    private MAMWebFragment mamWebFragment;


    public static InvestmentFragment newInstance() {
        return new InvestmentFragment();
    }

    /**
     * Hands navigation to the follow-traders service, so this fragment needs no direct reference
     * to the target screen.
     */
    private void openMamProduct() {
        FollowTradersServicesDelegate.getInstance().toStartMamProductActivity(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        // This runs after onCreateView, so binding is already assigned here.
        binding.mamProductEntry.setOnClickListener(view -> openMamProduct());

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.followtraders_fragment_investment_layout, container, false);

        // The child fragment manager ties the web fragment's lifecycle to this fragment. replace
        // swaps out whatever already sits in the container rather than stacking a second web
        // fragment when the view is recreated.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        mamWebFragment = MamTools.newMamWebFragment();
        fragmentTransaction.replace(R.id.container, mamWebFragment);
        fragmentTransaction.commit();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * 确认弹窗提示
     */
    private void showConfirmDialog(String str, int textId, DialogInterface.OnClickListener listener) {
        // Builds a centered prompt with no title divider. Cancel only dismisses the dialog. The
        // positive button runs the caller's listener first and then dismisses, so the listener
        // still sees the dialog open. Each click is also reported to the analytics helper.
        new CustomPromptDialog.Builder(activity)
                .setMessage(str)
                .setTitleDividerLineVisiable(false)
                .setMessageGravity(Gravity.CENTER)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButton(textId, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(dialog, which);
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .create()
                .show();
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null: this screen runs without a presenter.
        return null;
    }
}
