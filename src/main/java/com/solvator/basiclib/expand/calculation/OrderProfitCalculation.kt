/*
 * Order calculations for quotes and symbols: the points and profit of a position from a live
 * quote, the conversion rate, trigger comparison, spread text and volume checks. Functions that
 * use a quote take the bid for a buy and the ask for a sell. They then look up symbol settings by
 * offersymb in OnlineOrderDataManager's mt4SymbolMap or symbolMap, depending on isMt4.
 */
package com.solvator.basiclib.expand.calculation

import android.text.TextUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.OnlineTradeUtil
import com.solvator.basiclib.utils.parseToDouble
import java.math.BigDecimal
import java.util.Locale

/**
 * @Description: 下单计算相关
 */


/**
 * 计算订单当前的点数
 */
fun PriceEventResponse.getPointByOrder(isBuy: Boolean, price: Double,isMt4:Boolean): Double {
    // A buy is valued at the bid and a sell at the ask.
    val bp = (if (isBuy) bid else ask).toDouble()
    if (isMt4) {
        OnlineOrderDataManager.getInstance().mt4SymbolMap[offersymb]?.let {
            // Scale is 10^(digits-1). With digits 5, a move from 1.10000 to 1.10020 gives 0.0002 ×
            // 10000 = 2.0 points.
            val digitNum = Math.pow(10.0, (it.digits - 1).toDouble())
            return if (isBuy) {
                ArithUtils.mul(ArithUtils.sub(bp, price), digitNum)
            } else {
                ArithUtils.mul(ArithUtils.sub(price, bp), digitNum)
            }
        }
        // An MT4 symbol not found in the map yields 0 points.
        return 0.0
    } else {
        var pointSize = 1.0
        OnlineOrderDataManager.getInstance().symbolMap[offersymb]?.let {
            // With no symbol entry or a null pointsize, the price difference is divided by 1.0.
            pointSize = it.pointsize ?: 1.0
        }
        return if (isBuy) {
            ArithUtils.div(bp - price, pointSize, 3)
        } else {
            ArithUtils.div(price - bp, pointSize, 3)
        }
    }
}


/**
 *  对于 MT4/MT5 下单盈亏计算
 */
fun PriceEventResponse.getProfitByOrder(
    isBuy: Boolean,
    volume: Double,
    openPrice: Double,
    contractSize: Double,
    isMt4: Boolean
): Double {
    val bp = (if (isBuy) bid else ask).toDouble()
    var profit = 0.0
    if (isMt4) {
        // An MT4 symbol not found in the map makes the function return 0.0.
        OnlineOrderDataManager.getInstance().mt4SymbolMap[offersymb]?.let {
            var spread = 0.0
            // The move is positive when the price has gone in the position's favour.
            spread = if (isBuy) {
                ArithUtils.sub(bp, openPrice)
            } else {
                ArithUtils.sub(openPrice, bp)
            }

            // This local shadows the contractSize parameter, which only the non-MT4 branch reads.
            var contractSize = 0.0
            // For profitcal 2, tickprice 1.0 over ticksize 0.01 gives 100. Any other profitcal
            // leaves the size at 0, so profit is 0.
            when (it.profitcal) {
                0, 1 -> {
                    // 正常合约大小,默认为0也记录
                    contractSize = it.contractsize
                }
                2 -> {
                    // it.profitcal=2
                    contractSize = it.tickprice / it.ticksize
                }
            }
            var type = ""
            type = if (isBuy) "B" else "S"
            // For example, a move of 0.0020 × volume 1 × contract size 100000 × rate 1.0 gives
            // 200.
            profit = ArithUtils.mul(
                spread,
                volume,
                contractSize,
                OnlineTradeUtil.getExchangeMT4(offersymb, it.currency, type)
            )
            // An infinite product, for example from a ticksize of 0, is replaced by 0.0.
            if (profit.isInfinite()) {
                profit = 0.0
            }
        } ?: kotlin.run { return 0.0 }
    } else {
        val symbol = OnlineOrderDataManager.getInstance().symbolMap[offersymb]
        // This branch uses neither the quote prices nor openPrice. It returns volume × 100 ×
        // contractSize × pipCost, with pipCost 1.0 when the symbol or its value is missing.
        profit = ArithUtils.mul(volume, 100.0, contractSize, symbol?.pipCost ?: 1.0)

        // Same guard against an infinite product as in the MT4 branch.
        if (profit.isInfinite()) {
            profit = 0.0
        }
    }
    return profit
}


/**
 * 盈亏币种折算为美元的汇率：MT4 取品种的结算币种，标准品种取报价里的 pconcur
 */
fun calculateConvertRate(price: PriceEventResponse, isBuy: Boolean, openPrice: Double, isMt4: Boolean): Double {
    // If the MT4 symbol is missing, a null currency is passed to getExchangeMT4.
    val currency = if (isMt4) OnlineOrderDataManager.getInstance().mt4SymbolMap[price.offersymb]?.currency else price.pconcur
    return OnlineTradeUtil.getExchangeMT4(price.offersymb, currency, if (isBuy) "B" else "S")
}


/**
 * 比较 当前方向，当前价格，触发价格
 */
fun compareByOperator(result: Double, compare: Double, compareChar: String): Boolean {
    var isExecute = false
    // ">" is true when result exceeds compare. "<" is true only when result is below compare and
    // not negative, so result -1 against 1.5 gives false. Any other operator string gives true.
    when {
        compareChar == ">" -> {
            if (result > compare) {
                isExecute = true
            }

        }
        compareChar == "<" -> {
            if (result < compare && result >= 0) {
                isExecute = true
            }
        }
        else -> {
            isExecute = true
        }
    }
    return isExecute
}


/**
 * 获取点差
 */
fun formatSpread(currSymbol: BaseSymbolModel?): String {

    val spread: Double
    when (currSymbol) {
        is Symbol -> {

            val askPrice: Double = parseToDouble(currSymbol.ask)
            val bidPrice: Double = parseToDouble(currSymbol.bid)

            // Spread in points: XAU/USD is scaled by 100, the listed indices by 1 and other
            // symbols by 10^(digits-1). For example, ask 1.10020 and bid 1.10000 with digits 5
            // give 2.0.
            spread = when {
                currSymbol.offersymb == "XAU/USD" -> {
                    (askPrice - bidPrice) * (100).toDouble()
                }
                "UK100,USDOLLAR,GER30,FRA40,US30,".contains("${currSymbol.offersymb},") -> {
                    (askPrice - bidPrice) * (1).toDouble()
                }
                else -> {
                    (askPrice - bidPrice) * (Math.pow(10.0, (currSymbol.digits - 1).toDouble()))
                }
            }
        }
        is MT4Symbol -> {
            val askPrice: Double = parseToDouble(currSymbol.ask)
            val bidPrice: Double = parseToDouble(currSymbol.bid)
            spread = when {
                // MT4 symbols are matched on symbol, not offersymb.
                !TextUtils.isEmpty(currSymbol.symbol) && currSymbol.symbol == "XAU/USD" -> {
                    (askPrice - bidPrice) * (100).toDouble()
                }
                "UK100,USDOLLAR,GER30,FRA40,US30,".contains("${currSymbol.symbol},") -> {
                    (askPrice - bidPrice) * (1).toDouble()
                }
                else -> {
                    (askPrice - bidPrice) * (Math.pow(10.0, (currSymbol.digits - 1).toDouble()))
                }
            }

        }
        else -> spread = 0.0
    }
    // The en-US locale always prints a dot as the decimal separator, to one decimal place.
    return String.format(Locale("en", "US"), "%.1f", spread)
}


/**
 * 检查手数
 * [errorMsg] 不为null ：错误描述
 */
fun checkVolume(symbolModel: BaseSymbolModel?, volume: Double): String? {

    var errorMsg: String? = null
    val minVolume: Double
    // Any model that is neither Symbol nor MT4Symbol, null included, returns the fixed error
    // string.
    minVolume = when (symbolModel) {
        is Symbol -> symbolModel.minNum
        is MT4Symbol -> symbolModel.minNum
        else -> return "volumeCheck error"
    }
    val maxVolume: Double
    maxVolume = when (symbolModel) {
        is Symbol -> symbolModel.maxNum
        is MT4Symbol -> symbolModel.maxNum
        else -> return "volumeCheck error"
    }
    val stepNum: Double
    stepNum = when (symbolModel) {
        is Symbol -> symbolModel.stepNum
        is MT4Symbol -> symbolModel.stepNum
        else -> return "volumeCheck error"
    }

    // Decimal strings avoid binary rounding. 0.3 divided by a step of 0.1 leaves remainder 0 and
    // passes, while 0.25 leaves 0.05 and fails. A stepNum of 0 makes divideAndRemainder throw
    // ArithmeticException.
    val isMod = BigDecimal(volume.toString()).divideAndRemainder(BigDecimal(stepNum.toString()))
    // Only the first failure is reported, checked in the order minimum, maximum, then step. A null
    // result means the volume is valid.
    when {
        volume < minVolume -> errorMsg = ResUtils.getString2(R.string.error_min_shoushu)
        volume > maxVolume -> errorMsg = ResUtils.getString2(R.string.error_max_shoushu)
        isMod[1].compareTo(BigDecimal(0)) != 0 -> errorMsg =
            ResUtils.getFormattedString(R.string.hands_format_error, stepNum)
        else -> {
        }
    }
    return errorMsg
}
