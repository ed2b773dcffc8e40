/*
 * Runs the main screen's startup work: start() prepares the guide on the view, checks for an
 * update, fires several independent requests that write their results into UserManager and
 * SettingSharePrefernce, connects ActiveValueSocket, and may open a brand list. Most subscriptions
 * are handed to addDisposable with mCompositeDisposable, while getIsManager adds its subscription
 * to mCompositeDisposable directly. The brand popup keeps its state in the "guide" SPUtils store
 * as a shown flag plus a brace-delimited list of broker ids already recorded. onDestroy
 * disconnects NewAppSocket.
 */
package com.solvator.followme.ui.mainFragment

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.addDisposable
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.ActiveValueSocket
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.impl.ConfigBusinessImpl
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.followme.manager.GetNoticeDialogManager
import com.google.gson.Gson
import com.trello.rxlifecycle2.LifecycleProvider
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class MainFragmentPresenter @Inject constructor() : WebPresenter<MainFragmentPresenter.View>(Gson()) {

    /**
     * Created on the first checkUpgrade call and reused afterwards, so reInstall only reaches
     * install() after checkUpgrade has run at least once.
     */
    private var updateManager:GetNoticeDialogManager? = null
    private val mTradeBusiness: TradeBusiness = TradeBusinessImpl()
    private val mUserBusinessImpl: UserBusiness = UserBusinessImpl()


    interface View :WebPresenter.View{

        fun dismissFMLoadingView()
        fun updateUserInfo()
        fun showFMLoadingView(msg:String)
        fun initMainGuide()
        fun showMainGuide()
    }

    override fun start() {

        // With no attached view, initMainGuide is skipped while the rest of start() still runs.
        mView?.run {
                initMainGuide()
        }
        checkUpgrade()
        getCurrentUserInfo()

        getSamConfig()
        getFastCloseOpenConfig()
        getMemberInfo()
        ActiveValueSocket.connect()
        getIsManager()

        //获取连信登录状态
        val data = SPUtils.getInstance().getString("YINXIN_LOGIN_USER_INFO", "")
        // Only when nothing is stored under that key, and the user is logged in, is a status event
        // with code 1 posted on the default EventBus.
        if (TextUtils.isEmpty(data)) {
            //未登录过
            if (UserManager.isLoggedIn()) {
                EventBus.getDefault().post(UserStatusChangeEvent(1))
            } else {
                UserStatusChangeEvent(-1)
            }

        }
        getBrandPopInfo()
    }


    /**
     * 检查更新
     */
    fun checkUpgrade() {

        if (updateManager == null) {
            updateManager = GetNoticeDialogManager()
        }
        // If checkUpdate returns null, no disposable is registered.
        updateManager?.checkUpdate(mView?.activityInstance, false)?.let { addDisposable(it, mCompositeDisposable) }
    }
    /**
     * 获取品牌弹框消息
     */
    private fun getBrandPopInfo() {

        // Brand popups are requested only when isMarketVerify() is true.
        if(!UmengOnlineConfigAgentUtils.isMarketVerify()){
            return
        }
        // The value is 1 once an earlier response with isIsShowPop has set the flag, and 0 before
        // that; it is sent to getBrandList.
        val isFirst =  if(SPUtils.getInstance("guide").getBoolean("brand_pop_guide",false)) 1 else 0
        //非首次加载且未登录时不请求
        if(isFirst==1&&!UserManager.isLoggedIn()){
            return
        }

       // Both subscribeOn and observeOn use the IO scheduler, so the success callback below runs
       // off the main thread.
       var  subscribe = ConfigBusinessImpl().getBrandList(isFirst).subscribeOn(RxUtils.getSchedulerIO()).
                observeOn(RxUtils.getSchedulerIO()).subscribe({
           response -> response?.let {
           if(it.data.isIsShowPop){

               SPUtils.getInstance("guide").put("brand_pop_guide",true)
               // 每次最多推送三个牌商

              val list  = ArrayList<BrandListResponse.ItemsBean>()
               var  sbuffer  =  StringBuffer()
              var  savedString = SPUtils.getInstance("guide").getString("brand_pop_guide_id_list","")
               sbuffer.append(savedString)
               for( item  in  it.data.items){
                   // Wrapping each id in braces makes the substring test exact per id: a stored
                   // "{11}" does not contain "{1}". Example: stored "{5}" and items 5, 7, 8, 9, 10
                   // give a list of 7, 8, 9 and a saved string "{5}{7}{8}{9}{10}".
                   if(!savedString.contains("{"+item.brokerId.toString()+"}")){
                       // At most three new brokers are shown, but every unseen id, including those
                       // past the third, is appended and saved, so it is skipped in later
                       // responses.
                       if(list.size<3){
                           list.add(item)
                       }
                      //追加当前的id 到列表中去
                       sbuffer.append("{")
                       sbuffer.append(item.brokerId)
                       sbuffer.append("}")
                   }

               }
               //将已记录的id 列表保存下来
               SPUtils.getInstance("guide").put("brand_pop_guide_id_list",sbuffer.toString())
               if(list.isNotEmpty()){
                   // Needed because this callback runs on the IO scheduler; the route is opened
                   // only when an activity is available.
                   mView?.activityInstance?.runOnUiThread (Runnable {
                       ActivityRouterHelper.openBrandList(list)
                   })
               }

           }
        }  }, { it.printStackTrace() })

      addDisposable(subscribe,mCompositeDisposable)
    }
    private fun getSamConfig() {
    }

    fun getAccountList(){
        if(!UserManager.isLoggedIn()){
            return
        }

    }
    private fun getCurrentUserInfo() {
        // Accounts are fetched only after the current user info call emits, through flatMap;
        // results are not used here and errors are printed.
        if (UserManager.isLoggedIn()){
            //获取用户信息
            var  subscribe = mUserBusinessImpl.getCurrentUserInfo(mView?.activityInstance).flatMap {
                //获取用户账户信息
                mUserBusinessImpl.getAccounts(true)
            }
                    .subscribe({
                    }, {it.printStackTrace() })
            addDisposable(subscribe, mCompositeDisposable)
        }
    }

    /**
     * @desc 获取一键平仓 多笔开仓 开关配置
     */
    private fun getFastCloseOpenConfig() {
        val configBusiness = ConfigBusinessImpl()
        // The same ConfigBusinessImpl serves both requests, and each result is stored in
        // SettingSharePrefernce with the view's activity as context.
        var subscribe = configBusiness.getFastClose(mView as LifecycleProvider<*>).
                subscribe({
                    SettingSharePrefernce.setQuickPosition(mView?.activityInstance, it)
                }, { it.printStackTrace()})
        addDisposable(subscribe, mCompositeDisposable)

        val fastOpenSubscribe = configBusiness.getFastOpen(mView as LifecycleProvider<*>).subscribe({
                SettingSharePrefernce.setQuickTakeOrder(mView?.activityInstance, it)
        }, { it.printStackTrace() })
        addDisposable(fastOpenSubscribe, mCompositeDisposable)

    }

    /**
     * 提交更新
     */
    fun reInstall() {

    updateManager?.install()
    }

    fun getMemberInfo() {
        if (UserManager.isLoggedIn())
                // The emitted value is stored as UserManager.appVersionCode and logged; nothing is
                // requested when logged out.
                addDisposable(mUserBusinessImpl.vcode.applySchedulers().subscribe({
                        UserManager.appVersionCode = it

                    LogUtils.d(" VCode: "+it)
                }, {
                    it.printStackTrace()
                }),mCompositeDisposable)
    }

    override fun onDestroy() {

        NewAppSocket.Manager.getInstance().disconnect()

    }

    /**
     * 获取是否是经纪人权限
     */
    private fun getIsManager() {
        var request = HttpManager.getInstance().socialApi
        var sub = request.isManager().compose(
                RxUtils.applySchedulers()
        ).subscribe({ response: Response<FlagResponse> ->
            UserManager.isFirstLogin = response.data?.flag ?: false
        },
                {
                    UserManager.isFirstLogin = false
                    it.printStackTrace() })
        mCompositeDisposable?.add(sub)
    }


}
