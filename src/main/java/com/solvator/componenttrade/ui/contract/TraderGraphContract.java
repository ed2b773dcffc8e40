/*
 * Declares the calls between a trading chart screen and its presenter. The presenter can load
 * trade dynamics, load K-line data for an account and symbol within two time bounds, and fetch
 * product data tied to a view. The view receives each load result as either a success list or a
 * failure throwable, and it can be told to open trading or to show a cannot-trade message for a
 * symbol.
 */
package com.solvator.componenttrade.ui.contract;

import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.BaseView;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.net.model.newmodel.response.TradeDynamicModel;

import java.util.List;

public interface TraderGraphContract {
    interface presenter extends BasePresenter
    {
        void getTradeDynamic();

        /**
         * toDate is the third argument and fromDate the fourth, the reverse of the usual from-to
         * order. Both are long, so swapping them at a call site still compiles.
         */
        void getKLineData(String AccountId, String symbol, long toDate, long fromDate);

        void getMamProduct(boolean checkProductTrade,android.view.View v);
    }

    interface View extends BaseView
    {
        void gotoTrade(boolean autoBO,android.view.View view);

        void showCannotTradeMessage(String symbol);

        void getTradeDynamicSuccess(List<TradeDynamicModel> dynamicModelList);

        void getTradeDynamicDailure(Throwable e);

        void getSymbolKLineFailure(Throwable e);

        void getSymbolKLineSuccess(List<SymnbolKLineModel> data);
    }
}
