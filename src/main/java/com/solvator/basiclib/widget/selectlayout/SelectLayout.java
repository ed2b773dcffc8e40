/*
 * Frame layout that fills itself with a three-column grid of broker tags, loaded first from a JSON
 * list cached under the preference key broker_list and otherwise from the network. When a cached
 * list exists, its tags appear at once, and a follow-up request then only rewrites the cache.
 * Without a cached list, the network result is both shown and cached. A click clears the attached
 * tags and gives the clicked one the opposite of its previous state, and OnSelectListener receives
 * that state.
 */
package com.solvator.basiclib.widget.selectlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.func.SociaResultFunc;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.SamBrokerModel;
import com.solvator.basiclib.subscriber.BaseSubscriber;
import com.solvator.basiclib.utils.RxUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectLayout extends FrameLayout {

    private static final int TYPE_BROKER = 0; //供应商类型

    private DisposableObserver mDisposable;//请求数据
    private SelectAdapter adapter;//数据

    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private List<SamBrokerModel> samBrokerModelList;//tag数据
    private int mBrokerType = TYPE_BROKER;

    public interface OnSelectListener{
        void onSelectListener(boolean select,SamBrokerModel model);
    }
    private OnSelectListener onSelectListener;

    public OnSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    //添加供应商列表
    private void addBrokerGrid(List<SamBrokerModel> list, boolean isFromCache, boolean isLoadmore) {
        // isLoadmore marks the request started after a cache hit. Its result is not appended,
        // because the cached entries are already in the list.
        if (!isLoadmore) {
            samBrokerModelList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Network data overwrites the stored JSON. Cache data instead calls getData(true), which
        // refreshes the cache without touching the grid.
        if (!isFromCache) {

            String json = new Gson().toJson(list);
            SPUtils.getInstance().put("broker_list", json);
        } else {
            getData(true);
        }
    }

    //获取数据
    private void getData(boolean isLoadmore){

        // Any earlier pending request is disposed before the new subscriber replaces it, so at
        // most one result arrives.
        if(mDisposable!=null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
        mDisposable = new BaseSubscriber<Response<List<SamBrokerModel>>>() {
            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(Response<List<SamBrokerModel>> listBaseResponse) {

                // A null response, null data or an empty list changes neither the grid nor the
                // cache.
                if(listBaseResponse!=null&&listBaseResponse.getData()!=null&&listBaseResponse.getData().size()>0){

                    addBrokerGrid(listBaseResponse.getData(),false,isLoadmore);
                }
            }
        };


        HttpManager.getInstance().getSocialApi().getSamBrokers()
            .map(new SociaResultFunc<>())
            .compose(RxUtils.applySchedulers())
            .subscribe(mDisposable);
    }

    public SelectLayout(Context context) {
        super(context);
        init(context);
    }

    public SelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (samBrokerModelList == null) {
            samBrokerModelList = new ArrayList<>();
        }
        samBrokerModelList.clear();

        recyclerView = new RecyclerView(context);
        gridLayoutManager = new GridLayoutManager(context,3);
        // The adapter holds this same list instance, so addAll followed by notifyDataSetChanged in
        // addBrokerGrid is how rows appear.
        adapter = new SelectAdapter(samBrokerModelList);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        addView(recyclerView);

        // The state is read before resetAllGridItemView clears it. For example, a selected tag
        // reads true and is cleared, then both the outer listener and the adapter get false,
        // leaving no tag selected.
        adapter.setListener((v, item) -> {
            boolean select = v.isSelected();
            resetAllGridItemView();
            if(onSelectListener!=null){
                onSelectListener.onSelectListener(!select,item);
            }
            return !select;
        });

        initBrokers();
    }

    private void initBrokers(){
        String data = SPUtils.getInstance().getString("broker_list");
        Gson gson = new Gson();
        // A missing stored value or an empty list sends loading to the network path.
        List<SamBrokerModel> gridList = gson.fromJson(data,new TypeToken<ArrayList<SamBrokerModel>>() {}.getType());
        if(gridList!=null&&!gridList.isEmpty()){
            addBrokerGrid(gridList,true,false);
        }else{
            getData(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {

        // Cancels a pending request so that its callback no longer updates this detached view.
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
        super.onDetachedFromWindow();
    }

    public void resetAllGridItemView(){
        if(recyclerView!=null){
            // Loops up to the adapter's item count but fetches attached children by index, so
            // indices past the attached views yield null, which resetView skips. Off-screen items
            // are bound unselected by convert anyway.
            for(int i = 0;i<gridLayoutManager.getItemCount();i++){
                View view = gridLayoutManager.getChildAt(i);
                adapter.resetView(view);
            }
        }
    }
}
