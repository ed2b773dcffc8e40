/*
 * Event carrying a trade type and, optionally, a list of symbol models to write back into the
 * selection held by OnlineOrderDataManager. refreshDataList picks the Symbol or MT4Symbol
 * selection by the class of the list's first item and compares the two. When they differ, it
 * copies the list into that selection in place, calls resubmitSelected and drops its own list.
 * After that drop, later calls on the same event do nothing.
 */
package com.solvator.basiclib.event;

import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel;
import com.solvator.basiclib.data.viewmodel.symbol.EmptyModel;
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.Symbol;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.UserManager;

import java.util.List;

/**
 * desc   : 订单交易类型变更事件
 */
public class OrderTypeDataChange {
    private int type;
    private boolean isNeedRefresh = true;
    private List<BaseSymbolModel> dataList;

    public OrderTypeDataChange(int type) {
        this.type = type;
    }

    /**
     * Returns true for a null list, a size mismatch, or any element that is not equal at the same
     * index. An empty list, or one holding a single EmptyModel, counts as changed only if either
     * manager list has items. Any other list counts as unchanged.
     */
    private boolean checkListIsChanged() {
        if (dataList == null) {
            return true;
        }
        List<Symbol> dataListFuhui = OnlineOrderDataManager.getInstance().getSelectedSymbols();
        List<MT4Symbol>dataListMT4 = OnlineOrderDataManager.getInstance().getSelectedMt4Symbols();
        if (isFuhui()) {
            if (dataList.size() != dataListFuhui.size()) {
                return true;
            }
            for (int i = 0; i < dataList.size(); i++) {
                if (!dataList.get(i).equals(dataListFuhui.get(i))) {
                    return true;
                }
            }
        } else if (isMT4()){
            if (dataList.size() != dataListMT4.size()) {
                return true;
            }
            for (int i = 0; i < dataList.size(); i++) {
                if (!dataList.get(i).equals(dataListMT4.get(i))) {
                    return true;
                }
            }
        }
        else if (isEmpty() && (dataListFuhui != null && dataListFuhui.size() != 0 || dataListMT4 != null && dataListMT4.size() != 0)) {
            return true;
        }
        return false;
    }

    private boolean isEmpty() {
        return dataList.size() == 0 || dataList.size() == 1 && dataList.get(0) instanceof EmptyModel;
    }

    /**
     * The first item alone decides the kind, and the manager's Symbol list must also be non-null.
     */
    private boolean isFuhui() {
        return dataList.size() > 0 && dataList.get(0) instanceof Symbol && OnlineOrderDataManager.getInstance().getSelectedSymbols() != null;
    }

    private boolean isMT4() {
        return dataList.size() > 0 && dataList.get(0) instanceof MT4Symbol && OnlineOrderDataManager.getInstance().getSelectedMt4Symbols() != null;
    }

    public int getType() {
        return type;
    }

    public boolean isNeedRefresh() {
        return isNeedRefresh;
    }

    /**
     * Does nothing when no list was given or nothing differs. Otherwise it sets isNeedRefresh and
     * refills the matching manager list. For an empty list, it clears the Symbol list when
     * UserManager.isProfessionalBroker() is true and the MT4 list otherwise.
     */
    public void refreshDataList() {
        if (dataList == null) {
            return;
        }
        if (!checkListIsChanged()) {
            return;
        }
        isNeedRefresh = true;
        List<Symbol> list = OnlineOrderDataManager.getInstance().getSelectedSymbols();
        List<MT4Symbol>listMT4=OnlineOrderDataManager.getInstance().getSelectedMt4Symbols();
        if (isFuhui()) {
            list.clear();
            for (BaseSymbolModel symbolModel : dataList) {
                list.add((Symbol)symbolModel);
            }
        } else if (isMT4()){
            listMT4.clear();
            for (BaseSymbolModel symbolModel : dataList) {
                listMT4.add((MT4Symbol) symbolModel);
            }
        }

        else if (isEmpty()) {
            if (UserManager.isProfessionalBroker()) {
                if (list != null) {
                    list.clear();
                }
            }else {
                if (listMT4 != null) {
                    listMT4.clear();
                }
            }

        }
        // Runs once the list differs, whichever branch above matched or none.
        OnlineOrderDataManager.getInstance().resubmitSelected();
        // Dropping the list makes a repeat call return at the first check.
        dataList = null;
    }

    public void setNeedRefresh(boolean needRefresh) {
        isNeedRefresh = needRefresh;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OrderTypeDataChange(int type, boolean needRefresh) {
        this.type = type;
        isNeedRefresh = needRefresh;
    }

    public OrderTypeDataChange(int type, List<BaseSymbolModel> items) {
        this.type = type;
        this.dataList = items;
    }
}
