/*
 * Extension functions that put RxJava 2 streams onto threads, tie them to screen lifecycles
 * through RxLifecycle, show a QMUI loading dialog while a subscription runs, filter Response
 * wrappers, and collect Disposables into a CompositeDisposable. There are two kinds of thread
 * helper. A trailing underscore, as in io_, sets where the source is subscribed, and a leading
 * underscore, as in _main, sets where items are observed. io_main combines the two, and most
 * scheduling functions here forward to it. The loading-dialog functions build the dialog when the
 * operator is applied, show it on subscribe, dismiss it in doFinally, and end the stream early if
 * the user cancels.
 */
package com.solvator.basiclib.expand.kotlin

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils

import androidx.annotation.StringRes

import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.utils.RxUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.RxActivity
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.trello.rxlifecycle2.components.support.RxFragment
import com.trello.rxlifecycle2.components.support.RxFragmentActivity

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

/**
 * Only moves downstream work to the io scheduler. The source still runs on the thread that
 * subscribes, unlike io_, which uses subscribeOn.
 */
fun <T> Observable<T>._io(): Observable<T> = observeOn(RxUtils.getSchedulerIO())

/**
 * 强制在主线程进行观察 此函数不能滥用，不能全部都在主线程进行观察
 */
fun <T> Observable<T>._main(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * Returns Unit, so it ends a chain. addTo does the same adding but hands the Disposable back.
 */
fun Disposable.bind(b: CompositeDisposable) {
    b.add(this)
}

/**
 * The dialog is created at once, and only when both the view and its context are non-null. With no
 * dialog, every step below does nothing and the stream passes through. At first the dialog cannot
 * be dismissed by back or an outside touch, and a 2-second timer bound to the context's lifecycle
 * lifts that. The timer counts from when this operator is applied, not from subscribe.
 */
@SuppressLint("CheckResult")
fun <T> Observable<T>.bindLoadingDialog(view: IView?, @StringRes stringRes: Int = 0): Observable<T> {
    var context = view?.getContext()
    val dialog = if ( view != null &&  context != null) createTipDialog(context, if(stringRes == 0 ) "" else ResUtils.getString(stringRes), QMUITipDialog.Builder.ICON_TYPE_LOADING) else null
     dialog?.setCancelable(false)
    dialog?.setCanceledOnTouchOutside(false)
    dialog?.showTime(Long.MAX_VALUE)

    //2 秒后允许取消提示框 (only when there is a dialog: without a view there is no lifecycle to bind the timer to)
    if (dialog != null) Observable.timer(2, TimeUnit.SECONDS).compose(view?.getContext()?.bindToLifecycle()).subscribe(Consumer {
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }, Consumer { it.printStackTrace() })
    val cancelObserver = BehaviorSubject.create<Boolean>()
    dialog?.setOnCancelListener {
        cancelObserver.onNext(true)
    }
    // On cancel, cancelObserver emits true and takeUntil completes the stream without an error and
    // disposes the upstream. That disposal runs doFinally, so the dialog is dismissed on
    // completion, error, disposal or cancel alike. The dialog is shown again on each subscription.
    return this.doOnSubscribe(Consumer { dialog?.show() }).doFinally(Action { dialog?.dismiss() }).takeUntil(cancelObserver)
}

/**
 * Same dialog flow as bindLoadingDialog but built from an Activity. The 2-second timer is bound to
 * no lifecycle and starts even when activity is null; in that case its callback touches nothing.
 */
@SuppressLint("CheckResult")
fun <T> Observable<T>.bindLoadingDialogBase(activity: Activity?, @StringRes stringRes: Int = 0): Observable<T> {
    val dialog = if ( activity != null) createTipDialog(activity, if(stringRes == 0 ) "" else ResUtils.getString(stringRes), QMUITipDialog.Builder.ICON_TYPE_LOADING) else null
    dialog?.setCancelable(false)
    dialog?.setCanceledOnTouchOutside(false)
    dialog?.showTime(Long.MAX_VALUE)

    //2 秒后允许取消提示框
    Observable.timer(2, TimeUnit.SECONDS).subscribe(Consumer {
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }, Consumer { it.printStackTrace() })
    val cancelObserver = BehaviorSubject.create<Boolean>()
    dialog?.setOnCancelListener {
        cancelObserver.onNext(true)
    }
    return this.doOnSubscribe(Consumer { dialog?.show() }).doFinally(Action { dialog?.dismiss() }).takeUntil(cancelObserver)
}
@SuppressLint("CheckResult")
fun <T> Observable<T>.bindLoadingDialogNew(view: IView?, @StringRes stringRes: Int = 0): Observable<T> {
    var context = view?.getContext()
    val dialog = if ( view != null &&  context != null) createTipDialog(context, if(stringRes == 0 ) "" else ResUtils.getString(stringRes), QMUITipDialog.Builder.ICON_TYPE_LOADING) else null
    // Here the non-cancelable setup and the timer depend on view being non-null rather than on the
    // dialog existing. The cancel wiring and the show and dismiss steps match bindLoadingDialog.
    if(view != null) {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.showTime(Long.MAX_VALUE)

        //2 秒后允许取消提示框
        Observable.timer(2, TimeUnit.SECONDS).compose(view?.getContext()?.bindToLifecycle()).subscribe(Consumer {
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
        }, Consumer { it.printStackTrace() })
    }
    val cancelObserver = BehaviorSubject.create<Boolean>()
    dialog?.setOnCancelListener {
        cancelObserver.onNext(true)
    }
    return this.doOnSubscribe(Consumer { dialog?.show() }).doFinally(Action { dialog?.dismiss() }).takeUntil(cancelObserver)
}

/**
 * Chooses the DESTROY event that fits the provider's class, testing the three activity types
 * before RxFragment. Any other provider, or null, gets the stream back untouched. The return type
 * is nullable, but an object is always returned, so callers may apply !! to it.
 */
fun <T> LifecycleProvider<*>?.bindLifecycle(): ObservableTransformer<T, T>? {
    val provider = this
    return object : ObservableTransformer<T, T> {
        override fun apply(observableIn: Observable<T>): Observable<T> {
            var ivs = observableIn
            if (provider is RxAppCompatActivity) {
                ivs = ivs.compose(provider.bindUntilEvent<T>(ActivityEvent.DESTROY))
            } else if (provider is RxActivity) {
                ivs = ivs.compose(provider.bindUntilEvent<T>(ActivityEvent.DESTROY))
            } else if (provider is RxFragmentActivity) {
                ivs = ivs.compose(provider.bindUntilEvent<T>(ActivityEvent.DESTROY))
            } else if (provider is RxFragment) {
                ivs = ivs.compose(provider.bindUntilEvent<T>(FragmentEvent.DESTROY))
            }
            return ivs
        }
    }
}


/**
 * Fixed to RxAppCompatActivity, and the caller chooses the event that ends the stream.
 */
fun <T> RxAppCompatActivity.bindUntilEventRx( event: ActivityEvent): LifecycleTransformer<T> {
    return bindUntilEvent(event)
}

/**
 * takeWhile passes successful responses through. At the first failed one, it shows that response's
 * message when the message is non-empty, drops the response and completes the stream. For success,
 * success, failure, success, the subscriber gets two items and then onComplete, with no error.
 */
fun <T> Observable<Response<T>>.doErrorData(view:IView?): Observable<Response<T>> {
    return this.takeWhile {
        if (!it.isSuccess() && !TextUtils.isEmpty(it.message)) {
            view?.showMessage(it.message)
        }
        it.isSuccess()
    }
}

/**
 * Sets where the source is subscribed, so upstream work runs on the scheduler from
 * RxUtils.getSchedulerIO.
 */
fun <T> Observable<T>.io_(): Observable<T> = subscribeOn(RxUtils.getSchedulerIO())

/**
 * io 切到主线程
 */
fun <T> Observable<T>.io_main(): Observable<T> {
    return io_()._main()
}


/**
 * Single has no io_ or _main here, so both switches are written out.
 */
fun <T> Single<T>.io_main(): Single<T> {
    return subscribeOn(RxUtils.getSchedulerIO()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * 强制在主线程进行订阅 此函数不能滥用，决定哪里生产的数据哪里消费生产的数据
 */
fun <T> Observable<T>.main_(): Observable<T> = subscribeOn(AndroidSchedulers.mainThread())

/**
 * Returns the same Disposable, so the call can end a subscribe chain and the result can still be
 * kept.
 */
fun Disposable.addTo(composite: CompositeDisposable): Disposable {
    composite.add(this)
    return this
}

fun Disposable.addToComposite(composite: CompositeDisposable): Disposable = addTo(composite)

@JvmName("addToCompositeOf")
fun addToComposite(disposable: Disposable, composite: CompositeDisposable): Disposable = disposable.addTo(composite)

fun Disposable.addDisposable(composite: CompositeDisposable): Disposable = addTo(composite)

@JvmName("addDisposableOf")
fun addDisposable(disposable: Disposable, composite: CompositeDisposable): Disposable = disposable.addTo(composite)

fun Disposable.bindTo(composite: CompositeDisposable): Disposable = addTo(composite)

@JvmName("bindToOf")
fun bindTo(disposable: Disposable, composite: CompositeDisposable): Disposable = disposable.addTo(composite)

/** subscribes on io, observes on the main thread */
fun <T> Observable<T>.ioToMain(): Observable<T> = io_main()

fun <T> Single<T>.ioToMain(): Single<T> = io_main()

@JvmName("ioToMainOf")
fun <T> ioToMain(observable: Observable<T>): Observable<T> = observable.io_main()

fun <T> Observable<T>.ioMain(): Observable<T> = io_main()

fun <T> Observable<T>.applySchedulers(): Observable<T> = io_main()

fun <T> Single<T>.applySchedulers(): Single<T> = io_main()

@JvmName("applySchedulersOf")
fun <T> applySchedulers(observable: Observable<T>): Observable<T> = observable.io_main()

fun <T> Observable<T>.applyObservableSchedulers(): Observable<T> = io_main()

@JvmName("applyObservableSchedulersOf")
fun <T> applyObservableSchedulers(observable: Observable<T>): Observable<T> = observable.io_main()

fun <T> Single<T>.applySingleSchedulers(): Single<T> = io_main()

@JvmName("applySingleSchedulersOf")
fun <T> applySingleSchedulers(single: Single<T>): Single<T> = single.io_main()

/** ends the stream when the view's screen is destroyed; a null view leaves it as it is */
fun <T> Observable<T>.bindView(view: IView?): Observable<T> {
    // A null view, a null context or a null transformer all return the unchanged stream early.
    val transformer = view?.getContext()?.bindToLifecycle<T>() ?: return this
    return compose(transformer)
}

/** binds to the lifecycle of a view or of a lifecycle provider */
fun <T> Observable<T>.bindLifecycle(owner: Any?): Observable<T> = when (owner) {
    is IView -> bindView(owner)
    is LifecycleProvider<*> -> compose(owner.bindLifecycle<T>()!!)
    else -> this
}

/**
 * Shows the loading dialog while the stream runs. Callers put it before or after their io/main
 * switch, so the request runs on io and the dialog is shown on the main thread either way.
 */
fun <T> Observable<T>.withLoading(view: IView?, @StringRes stringRes: Int = 0): Observable<T> =
        subscribeOn(RxUtils.getSchedulerIO()).bindLoadingDialog(view, stringRes).subscribeOn(AndroidSchedulers.mainThread())

/**
 * Same as withLoading. There the inner subscribeOn puts the source's subscription on io, and the
 * outer subscribeOn to the main thread makes doOnSubscribe, and so the dialog's show, run on the
 * main thread. Items still arrive on whatever thread the source emits them.
 */
fun <T> Observable<T>.bindLoading(view: IView?, @StringRes stringRes: Int = 0): Observable<T> =
        withLoading(view, stringRes)

/** subscribes on io, observes on the main thread, and turns a failed response into an error */
fun <T> Observable<Response<T>>.composeResponse(): Observable<Response<T>> =
        io_main().map {
            // Runs after io_main's observeOn, so the check happens on the main thread. A failed
            // response reaches onError as a RuntimeException carrying its message.
            if (!it.isSuccess()) throw RuntimeException(it.message)
            it
        }

/* The scheduling and binding helpers above, under the other names callers use. */

fun Disposable.addToCompositeDisposable(composite: CompositeDisposable): Disposable = addTo(composite)

fun bindDisposable(disposable: Disposable, composite: CompositeDisposable): Disposable = disposable.addTo(composite)

fun <T> Observable<T>.applyScheduler(): Observable<T> = io_main()

fun <T> Observable<T>.withSchedulers(): Observable<T> = io_main()

fun <T> Observable<T>.switchThread(): Observable<T> = io_main()

fun <T> Observable<T>.applyDefaultSchedulers(): Observable<T> = io_main()

fun <T> Observable<T>.uiSchedule(): Observable<T> = io_main()

fun <T> Observable<T>.bindSchedulers(): Observable<T> = io_main()

fun <T> Observable<T>.applyThreads(): Observable<T> = io_main()

fun <T> Observable<T>.wrapRequest(): Observable<T> = io_main()

fun <T> Observable<T>.wrapObservable(): Observable<T> = io_main()

/**
 * Only switches threads through io_main, and the value passes through unchanged.
 */
fun <T> Observable<T>.unwrapResponse(): Observable<T> = io_main()

/**
 * rxSchedule, rxScheduleForWeb and rxScheduleParsed each apply the same io_main switch, and none
 * of them changes the items.
 */
fun <T> rxSchedule(observable: Observable<T>): Observable<T> = observable.io_main()

fun <T> rxScheduleForWeb(observable: Observable<T>): Observable<T> = observable.io_main()

fun <T> rxScheduleParsed(observable: Observable<T>): Observable<T> = observable.io_main()

/** subscribes on io */
fun <T> Observable<T>.prepareRequest(): Observable<T> = io_()

/**
 * ioThread, like prepareRequest and ioSchedule, only sets subscribeOn, so a main-thread observeOn
 * is still needed before touching views.
 */
fun <T> Observable<T>.ioThread(): Observable<T> = io_()

/** subscribes on io and hands the result to the main thread, where its caller sets views */
fun <T> Observable<T>.applyIoScheduler(): Observable<T> = io_main()

fun <T> Observable<T>.ioSchedule(): Observable<T> = io_()

/** observes on the main thread */
fun <T> Observable<T>.prepareResult(): Observable<T> = _main()

/**
 * observeOnMain, toMainThread and mainThread, like prepareResult, only move emissions to the main
 * thread and leave open where the source runs.
 */
fun <T> Observable<T>.observeOnMain(): Observable<T> = _main()

fun <T> Observable<T>.toMainThread(): Observable<T> = _main()

fun <T> Observable<T>.mainThread(): Observable<T> = _main()

fun <T> Single<T>.ioToMainSingle(): Single<T> = io_main()

/**
 * This overload takes an Observable in spite of its name and applies the same io_main switch.
 */
fun <T> Observable<T>.ioToMainSingle(): Observable<T> = io_main()

@JvmName("ioToMainSingleOf")
fun <T> ioToMainSingle(single: Single<T>): Single<T> = single.io_main()

fun <T> Single<T>.singleIoToMain(): Single<T> = io_main()

fun <T> Observable<T>.singleIoToMain(): Observable<T> = io_main()

fun <T> Single<T>.uiScheduleSingle(): Single<T> = io_main()

fun <T> Single<T>.ioMainSingle(): Single<T> = io_main()

/**
 * Returns the same transformer as LifecycleProvider.bindLifecycle, which is never null even though
 * the type allows it.
 */
fun <T> LifecycleProvider<*>?.lifecycleTransformer(): ObservableTransformer<T, T>? = bindLifecycle()

fun <T> Observable<T>.bindToView(view: IView?): Observable<T> = bindView(view)

fun <T> Observable<T>.showLoading(view: IView?, @StringRes stringRes: Int = 0): Observable<T> =
        withLoading(view, stringRes)

/**
 * Unlike withLoading and showLoading, stringRes has no default here, so callers must pass a text
 * resource.
 */
fun <T> Observable<T>.withLoadingText(view: IView?, @StringRes stringRes: Int): Observable<T> =
        withLoading(view, stringRes)

/**
 * withActivity, applyLoading and the extension bindActivity all use the Activity-based dialog,
 * whose 2-second timer is tied to no lifecycle.
 */
fun <T> Observable<T>.withActivity(activity: Activity?, @StringRes stringRes: Int = 0): Observable<T> =
        bindLoadingDialogBase(activity, stringRes)

fun <T> Observable<T>.applyLoading(activity: Activity?, @StringRes stringRes: Int = 0): Observable<T> =
        bindLoadingDialogBase(activity, stringRes)

fun <T> Observable<T>.bindActivity(activity: Activity?, @StringRes stringRes: Int = 0): Observable<T> =
        bindLoadingDialogBase(activity, stringRes)

/** ends the stream at the activity's event; without an activity the stream is left as it is */
fun <T> bindActivity(activity: LifecycleProvider<ActivityEvent>?, event: ActivityEvent): ObservableTransformer<T, T> =
        activity?.bindUntilEvent<T>(event) ?: ObservableTransformer { it }
