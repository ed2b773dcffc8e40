/*
 * Implements the online trader tab presenter contract. The constructor takes a context and a view,
 * and the start and destroy callbacks have empty bodies.
 */
package com.solvator.componenttrade.ui.presenter;

import android.content.Context;

import com.solvator.componenttrade.ui.contract.OnlineTraderTabContract;

public class OnlineTraderTabPresenter implements OnlineTraderTabContract.presenter
{

    public OnlineTraderTabPresenter(Context context, OnlineTraderTabContract.View view)
    {
        super();
    }

    private Context context;
    private OnlineTraderTabContract.View view;


    @Override
    public void onDestroy() {
    }

    @Override
    public void start() {
    }

}
