/*
 * Presenter that loads a broker's brand introduction and whether it needs translating, then
 * reports results to the attached View. loadBrandIntro fetches the intro, reports its text, and
 * passes the original and translated entry JSON strings to loadEntries. loadEntries parses both
 * strings, sorts each list by Order and delivers one combined list. checkNeedTranslate is an
 * independent request that reports false whenever the call fails or returns no usable data. Every
 * subscription is added to mCompositeDisposable, and every view call goes through mView?., so
 * nothing is delivered while no view is attached.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.wrapObservable
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.BrandTranslateRequest
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.model.ViewModel.BrandIntroItemViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class BrandIntroPresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<BrandIntroPresenter.View>() {

    fun loadBrandIntro(brokerId: Int, type: Int, lang: String) {
        val disposable = socialApi.getBrandIntro(brokerId, type, lang)
                .compose(RxUtils.applySchedulers())
                .wrapObservable()
                .subscribe({ brandIntroResponse ->
                    if (brandIntroResponse != null
                            && brandIntroResponse.data != null
                            && brandIntroResponse.isSuccess) {

                        // Shows the empty state only when both intro and entries are empty. With
                        // an empty intro but non-empty entries, the code still calls
                        // onIntroSuccess with the empty intro and then loads the entries.
                        if (TextUtils.isEmpty(brandIntroResponse.data.intro) && TextUtils.isEmpty(brandIntroResponse.data.entries)) {
                            mView?.showEmpty()
                            return@subscribe
                        }
                        mView?.onIntroSuccess(brandIntroResponse.data.intro, brandIntroResponse.data.translatedIntro, brandIntroResponse.data.introText)

                        // Null or empty entry strings are turned into "" before parsing. Gson
                        // returns null for empty input, so either list can end up empty without an
                        // error.
                        loadEntries(if (TextUtils.isEmpty(brandIntroResponse.data.entries)) "" else brandIntroResponse.data.entries, if (TextUtils.isEmpty(brandIntroResponse.data.translateEntries)) "" else brandIntroResponse.data.translateEntries)
                    } else {
                        // A null response, null data or a response that is not successful all show
                        // the empty state, the same as a network error.
                        mView?.showEmpty()
                    }
                }, { _ -> mView?.showEmpty() })
        disposable.addToComposite(mCompositeDisposable)
    }

    // Parses both entry lists and appends the translated items after the original ones
    private fun loadEntries(entries : String, translateEntries:String) {
        val disposable = Observable.zip(
                Observable.just(entries)
                        .map({ t ->
                            val itemList = ArrayList<BrandIntroItemViewModel>()
                            // The null check guards addAll against Gson returning null for empty
                            // text. Malformed JSON throws inside this map and goes to the error
                            // handler below, which only prints the stack trace, so the view gets
                            // no item callback.
                            if (Gson().fromJson<ArrayList<BrandIntroItemViewModel>>(t, object : TypeToken<ArrayList<BrandIntroItemViewModel>>() {}.getType()) != null) {
                                itemList.addAll(Gson().fromJson<ArrayList<BrandIntroItemViewModel>>(t, object : TypeToken<ArrayList<BrandIntroItemViewModel>>() {}.getType()))
                            }
                            // Sorts in ascending Order within this list only. For example, orders
                            // 3, 1, 2 become 1, 2, 3.
                            itemList.sortWith(Comparator { o1, o2 -> o1.Order.compareTo(o2.Order) })
                            itemList
                        }),
                Observable.just(translateEntries)
                        .map({ t ->
                            val itemList = ArrayList<BrandIntroItemViewModel>()
                            if (Gson().fromJson<ArrayList<BrandIntroItemViewModel>>(t, object : TypeToken<ArrayList<BrandIntroItemViewModel>>() {}.getType()) != null) {
                                itemList.addAll(Gson().fromJson<ArrayList<BrandIntroItemViewModel>>(t, object : TypeToken<ArrayList<BrandIntroItemViewModel>>() {}.getType()))
                            }
                            itemList.sortWith(Comparator { o1, o2 -> o1.Order.compareTo(o2.Order) })
                            itemList
                        }),
                BiFunction<ArrayList<BrandIntroItemViewModel>, ArrayList<BrandIntroItemViewModel>, ArrayList<BrandIntroItemViewModel>>
                { t1, t2 ->
                    t1.addAll(t2)
                    t1
                })
                .wrapObservable()
                .subscribe({ t -> mView?.onItemSuccess(t) }, { e -> e.printStackTrace() })

        disposable?.addToComposite(mCompositeDisposable)
    }

    fun checkNeedTranslate(brokerId: Int, lang: String?) {
        val brandTranslateRequest = BrandTranslateRequest()
        brandTranslateRequest.brokerId = brokerId
        brandTranslateRequest.lang = lang
        val disposable = socialApi.isTranslate(brandTranslateRequest)
                .compose(RxUtils.applySchedulers())
                .wrapObservable()
                .subscribe({ isTranslateResponse ->
                    if (isTranslateResponse != null
                            && isTranslateResponse.data != null
                            && isTranslateResponse.isSuccess) {
                        // The server's flag is passed through unchanged. The else branch and the
                        // error handler both report false.
                        mView?.isNeedTranslate(isTranslateResponse.data.flag)
                    } else {
                        mView?.isNeedTranslate(false)
                    }
                }, { _ -> mView?.isNeedTranslate(false) })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Callbacks the presenter drives. showEmpty can be reached from several failure paths in
     * loadBrandIntro.
     */
    interface View : IView {

        fun onIntroSuccess(intro: String?, translatedIntro: String?, introText: String?)

        fun onItemSuccess(itemList: ArrayList<BrandIntroItemViewModel>)

        fun showEmpty()

        fun isNeedTranslate(isNeedTranslate: Boolean)
    }
}
