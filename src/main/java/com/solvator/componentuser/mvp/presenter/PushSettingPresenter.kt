/*
 * Loads and updates the user's push notification switches through UserNetService, translating
 * between switch positions in the view and server job ids via one fixed map. getPushSettingData
 * reads the job statuses of channel 3 and reports which switch positions are closed.
 * setPushSetting sends one switch change and reports back to the view only when the server answers
 * with success. Both requests run off the main thread, deliver on the main thread, are tied to the
 * view and are added to mCompositeDisposable.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import javax.inject.Inject

/**
 *  通知设置
 */
class PushSettingPresenter @Inject constructor(
    private val mNetService: UserNetService
) : WPresenter<PushSettingPresenter.View>() {
    /**
     * Keys are switch positions in the view and values are server job ids, so position 2 stands
     * for job 7 and position 5 for job 1.
     */
    private val channelIndexMap = mapOf(0 to 3, 1 to 2, 2 to 7, 3 to 10, 4 to 9, 5 to 1)
    fun getPushSettingData() {
        mNetService.getPushSetting()
            .map {
                // Only jobs of channel 3 are read; if that channel or its status list is absent,
                // the list is empty and no switch is reported as closed.
                var closedList =
                    it.data.ChannelJobs.find { it.ChannelId == 3 }?.JobStatuss?.filter { it.Closed }
                        ?.map { it.JobId } ?: listOf()
                // 返回已经关闭的推送设置index列表
                channelIndexMap.filter { closedList.contains(it.value) }.keys.toList()
            }
            .ioToMain()
            .bindView(mView)
            .subscribe({ mView?.setPushSettingData(it) }, { it.printStackTrace() })
            .addTo(mCompositeDisposable)
    }

    fun setPushSetting(index: Int, openNew: Boolean) {
        // An index outside 0 to 5 has no job id, so the call returns without any request.
        var jobId = channelIndexMap[index]
        if (jobId == null){
            return
        }
        mNetService.setPushSetting(jobId, openNew)
            .ioToMain()
            .bindView(mView)
            .subscribe({
                // A response without success leaves the view unchanged, and a request error is
                // only printed.
                if (it.isSuccess){
                    mView?.setSwitch(index, !openNew)
                }
            }, { it.printStackTrace() })
            .addTo(mCompositeDisposable)
    }

    interface View : IView {
        fun setPushSettingData(closedIndex: List<Int>)
        fun setSwitch(index: Int, open: Boolean)
    }
}
