/*
 * Tracks which trading accounts hold live subscriptions and turns quote, signal and demo
 * subscription calls into Gson-serialized JSON requests written to an OkHttp websocket. onOpen
 * keeps the socket, adds the logged-in account to the shared account set and starts a timer that
 * sends a status-check request listing every tracked account. Error, close, pre-dispose and
 * dispose each stop that timer, clear isActive and empty the set. Sends run through
 * RxUtils.Schedulers_io() and dereference the socket with !!, so they depend on onOpen having run
 * first. Every read or write of the account set locks on the set itself, because callers and the
 * timer share it.
 */
package com.solvator.basiclib.net.websocket

import android.annotation.SuppressLint

import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.socketmodel.ActionType
import com.solvator.basiclib.net.model.socketmodel.WebSocketRequest
import com.solvator.basiclib.net.websocket.rxwebsocket.WebSocketSubscriber
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.RxUtils
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import okhttp3.WebSocket

open class FMWebSocketSubscriber: WebSocketSubscriber() {

  /**
   * Handle for the status-check interval; it is set in startCheckTimer and disposed by each
   * teardown callback.
   */
  private var disposable: Disposable? = null

  protected val gson = Gson()

  // 已订阅的账户列表，定时状态检测时发送
  private val accounts = LinkedHashSet<WebSocketRequest.Mt4Account>()

  /**
   * Set only in onOpen. The timer and the subscribe and send paths read it with !!, so they must
   * not run before the socket opens.
   */
  private var webSocket: WebSocket? = null

  var isActive = false;

  /**
   * The current user's account is added before the timer starts. The interval's first tick fires
   * at once, so the first status check already includes that account.
   */
  override fun onOpen(webSocket: WebSocket) {
    super.onOpen(webSocket)
    isActive = true
    this.webSocket = webSocket
    synchronized(accounts) {
      accounts.add(
        WebSocketRequest.Mt4Account(
          UserManager.getBrokerId(),
          UserManager.getAccountNumber()
        )
      )
    }
    // 开启定时器 5 分钟请求一次状态检测
    startCheckTimer()
  }

  /**
   * All four teardown callbacks do the same three steps. Because the set is emptied, a later
   * onOpen starts again with only the current user's account.
   */
  override fun onError(e: Throwable) {
    super.onError(e)
    disposeTimer()
    isActive = false
    synchronized(accounts) { accounts.clear() }
  }

  override fun onDispose() {
    super.onDispose()
    disposeTimer()
    isActive = false
    synchronized(accounts) { accounts.clear() }
  }

  @SuppressLint("CheckResult")
  override fun onPreDispose() {
    super.onPreDispose()
    // Sends a text frame holding the just("") value on the RxUtils scheduler before teardown runs.
    // The ?. skips the send if no socket was ever stored.
    Observable.just("")
      .compose(RxUtils.Schedulers_io())
      .subscribe (
        { webSocket?.send(it) },
        { it.printStackTrace() }
      )

    disposeTimer()
    isActive = false
    synchronized(accounts) { accounts.clear() }
  }

  override fun onClose() {
    super.onClose()
    disposeTimer()
    isActive = false
    synchronized(accounts) { accounts.clear() }
  }

  private fun startCheckTimer() {
    // Ticks at 0 minutes, then at 5, 10 and so on. Each tick copies the set under the lock, so the
    // JSON is built and sent without holding it.
    disposable = Observable.interval(
      0, 5, TimeUnit.MINUTES)
      .compose(RxUtils.Schedulers_io())
      .subscribe(
        {
          val snapshot = synchronized(accounts) { accounts.toList() }
          // An empty set sends nothing, for example right after resubscribeAll has cleared it.
          if (snapshot.isNotEmpty()) {
            val request = WebSocketRequest()
            request.type = ActionType.ACTION_TYPE_STATUS_CHECK.value
            request.data = snapshot

            val json = gson.toJson(request)
            // If this !! throws, RxJava passes the error to the error lambda and the interval
            // ends. No further status checks run until startCheckTimer is called again.
            webSocket!!.send(json)
          }
        },
        { it.printStackTrace() }
      )
  }

  @SuppressLint("CheckResult")
  private fun disposeTimer() {
    // The field is not reset to null, so later teardown calls dispose the same finished handle
    // again.
    disposable?.dispose()
  }

  /**
   * 交易信号在线订阅
   *
   * @param broker_id 账户对应的服务器 ID
   * @param number 账号
   */
  fun subscribeSignal(broker_id: Int, number: String) {
    val account = WebSocketRequest.Mt4Account(broker_id, number)
    // Recording the account here makes it appear in every later status check until an unsubscribe
    // removes it.
    synchronized(accounts) { accounts.add(account) }

    val currentQuoteRequest = WebSocketRequest()
    // 信号订阅接口
    currentQuoteRequest.type = ActionType.ACTION_TYPE_SIGNAL_ACTIVE.value
    currentQuoteRequest.identity = account
    val json = gson.toJson(currentQuoteRequest)

    // send only queues the work, so this method returns before the frame is written.
    send(json)

  }

  /**
   * 对账户订阅信息进行整合后一次性发送进行订阅
   *
   * @param broker_id 账户对应的服务器 ID
   * @param number 账号
   * @param symbols 要订阅的品种 下注
   */
  @SuppressLint("CheckResult")
  fun subscribeSymbolPrice(broker_id: Int, number: String, symbols: List<String>) {

    // Sends two requests in order: quote-active, then the symbol priority list. The second goes
    // out only if OkHttp's send returned true for the first, meaning the first was queued. Unlike
    // subscribeQuote, this method does not add the account to the status-check set.
    Observable.just("")
      .compose<Any>(RxUtils.Schedulers_io())
      .subscribe({
        val currentQuoteRequest = WebSocketRequest()
        // 在线订阅（实时刷新）
        currentQuoteRequest.type = ActionType.ACTION_TYPE_QUOTE_ACTIVE.value
        currentQuoteRequest.identity = WebSocketRequest.Mt4Account(broker_id, number)
        val first = gson.toJson(currentQuoteRequest)
        if (webSocket!!.send(first)) {
          //选择自选的所有品种正在下注的订单的品种
          val request = WebSocketRequest()
          // 根据持仓情况进行报价顺序调整,这个接口是区分自选列表和订单列表的
          request.type = ActionType.ACTION_TYPE_QUOTE_SYMBOL_PRIORITY.value
          request.identity = WebSocketRequest.Mt4Account(broker_id, number)
          request.data = symbols
          val second = gson.toJson(request)

          // The return value of this second send is ignored, and the log lines below run whichever
          // way it went.
          webSocket!!.send(second)

          FMLoggerWrap.sendSocketLog(
            UserManager.getAccountNumber(),
            "发送自选报价订阅数据:" + first + " ----->  " + second
          )

          LogUtils.e("sendDataToSocket=====$first ----->  $second")
        }
      }) { t ->
        t.printStackTrace()
        FMLoggerWrap.sendSocketLog(
          UserManager.getAccountNumber(),
          "发送报价socket数据失败" + t.message
        )
      }
  }

  /**
   * 对账户订阅信息进行整合后一次性发送进行订阅
   *
   * @param broker_id 账户对应的服务器 ID
   * @param number 账号
   * @param symbols 要订阅的品种 下单
   */
  @SuppressLint("CheckResult")
  fun subscribeOrderPrice(broker_id: Int, number: String, symbols: List<String>) {

    // Follows the same two-step pattern as subscribeSymbolPrice, but the second request carries
    // the position type. The symbols list is sent unchanged as data.
    Observable.just("")
      .compose<Any>(RxUtils.Schedulers_io())
      .subscribe({
        val request = WebSocketRequest()
        request.type = ActionType.ACTION_TYPE_QUOTE_ACTIVE.value
        request.identity = WebSocketRequest.Mt4Account(broker_id, number)
        val first = gson.toJson(request)
        if (webSocket!!.send(first)) {
          //选择当前的所有订单的品种
          val currentQuoteRequest = WebSocketRequest()
          // 订单品种交易价格加入优先级队列
          currentQuoteRequest.type = ActionType.ACTION_TYPE_QUOTE_SYMBOL_POSITION.value
          currentQuoteRequest.identity = WebSocketRequest.Mt4Account(broker_id, number)
          currentQuoteRequest.data = symbols
          val second = gson.toJson(currentQuoteRequest)

          webSocket!!.send(second)

          FMLoggerWrap.sendSocketLog(
            UserManager.getAccountNumber(),
            "发送订单报价订阅数据:" + first + " ----->  " + second
          )

          LogUtils.e("sendDataToSocket=====$first ----->  $second")
        }
      }) { t ->
        t.printStackTrace()
        FMLoggerWrap.sendSocketLog(
          UserManager.getAccountNumber(),
          "发送报价socket数据失败" + t.message
        )
      }
  }

  /**
   * 暂停账户报价
   *
   * @param broker_id 账户对应的服务器 ID
   * @param number 账号
   */
  fun pauseQuote(broker_id: Int, number: String) {

    val account = WebSocketRequest.Mt4Account(broker_id, number)
    // Pausing still records the account, so a paused account keeps appearing in status checks.
    synchronized(accounts) { accounts.add(account) }

    val request = WebSocketRequest()
    // 暂停报价接口
    request.type = ActionType.ACTION_TYPE_QUOTE_PAUSE.value
    request.identity = WebSocketRequest.Mt4Account(broker_id, number)
    val json = gson.toJson(request)

    send(json)

  }

  /**
   * 订阅账户报价
   *
   * @param broker_id 账户对应的服务器 ID
   * @param number 账号
   */
  fun subscribeQuote(broker_id: Int, number: String) {

    val account = WebSocketRequest.Mt4Account(broker_id, number)
    synchronized(accounts) { accounts.add(account) }

    val request = WebSocketRequest()
    // 在线订阅（实时刷新）
    request.type = ActionType.ACTION_TYPE_QUOTE_ACTIVE.value
    request.identity = WebSocketRequest.Mt4Account(broker_id, number)
    val json = gson.toJson(request)

    send(json)

  }

  /**
   * 暂停信号
   *
   * @param broker_id 账户对应的服务器 ID
   * @param number 账号
   */
  fun pauseSignal(broker_id: Int, number: String) {

    val account = WebSocketRequest.Mt4Account(broker_id, number)
    synchronized(accounts) { accounts.add(account) }

    val request = WebSocketRequest()
    // 信号暂停接口
    request.type = ActionType.ACTION_TYPE_SIGNAL_PAUSE.value
    request.identity = account
    val json = gson.toJson(request)

    send(json)

  }

  /**
   * 取消订阅账户报价
   *
   * @param broker_id 账户对应的服务器 ID
   * @param number 账号
   */
  fun unsubscribeQuote(broker_id: Int, number: String) {

    val account = WebSocketRequest.Mt4Account(broker_id, number)

    // Both unsubscribe methods remove the same key. Unsubscribing either the quote or the signal
    // stops status checks for that account, even if the other subscription is still active.
    synchronized(accounts) { accounts.remove(account) }

    val request = WebSocketRequest()
    // 取消订阅报价接口
    request.type = ActionType.ACTION_TYPE_QUOTE_DELETE.value
    request.identity = account
    val json = gson.toJson(request)

    send(json)

  }

  /**
   * 取消订阅信号
   *
   * @param broker_id 账户对应的服务器 ID
   * @param number 账号
   */
  fun unsubscribeSignal(broker_id: Int, number: String) {

    val account = WebSocketRequest.Mt4Account(broker_id, number)

    synchronized(accounts) { accounts.remove(account) }

    val request = WebSocketRequest()
    // 取消订阅信号
    request.type = ActionType.ACTION_TYPE_SIGNAL_DELETE.value
    request.identity = account
    val json = gson.toJson(request)

    send(json)

  }

  /**
   * 订阅Demo账户
   */
  fun subscribeDemo() {

    // Demo requests carry only a type, with no identity, and leave the account set untouched.
    val request = WebSocketRequest()
    // 在线订阅Demo（实时刷新）
    request.type = ActionType.ACTION_TYPE_QUOTE_DEMO_ACTIVE.value
    val json = gson.toJson(request)

    send(json)

  }

  /**
   * 取消订阅Demo账户
   */
  fun unsubscribeDemo() {
    val request = WebSocketRequest()
    // 取消订阅Demo报价
    request.type = ActionType.ACTION_TYPE_QUOTE_DEMO_DELETE.value
    val json = gson.toJson(request)

    send(json)

  }

  @SuppressLint("CheckResult")
  protected fun send(content: String) {
    Observable.just(content)
      .compose<Any>(RxUtils.Schedulers_io())
      .subscribe({
        // This runs whatever send returns. A throw from !! skips the log below and goes to the
        // error lambda, which prints it and logs its message.
        webSocket!!.send(content)

        FMLoggerWrap.sendSocketLog(
          UserManager.getAccountNumber(),
          "发送报价socket数据:$content"
        )

        LogUtils.e("sendDataToSocket===== $content")
      }) { t ->
        t.printStackTrace()
        FMLoggerWrap.sendSocketLog(
          UserManager.getAccountNumber(),
          "发送报价socket数据失败" + t.message
        )
      }

  }


  @SuppressLint("CheckResult")
  fun sendClose() {
    // Sends the literal text "close" as an ordinary text message through WebSocket.send, not as a
    // websocket close frame.
    Observable.just("close")
      .compose(RxUtils.Schedulers_io())
      .subscribe(
        {
          webSocket?.send(it)
        },
        {
          it.printStackTrace()
        }
      )
  }

  /**
   * 清空账户列表，并对其中每个账户取消报价与信号订阅
   */
  fun resubscribeAll() {
    val array = LinkedHashSet<WebSocketRequest.Mt4Account>()
    // Copies and clears the set under one lock, then sends outside the lock. The removes inside
    // the unsubscribe calls then find nothing to remove.
    synchronized(accounts) {
      array.addAll(accounts)
      accounts.clear()
    }
    // Each account queues two requests, quote delete then signal delete. For example, three
    // tracked accounts produce six sends.
    array.toList().forEach {
      unsubscribeQuote(it.brokerID, it.account)
      unsubscribeSignal(it.brokerID, it.account)
    }
  }

}
