/*
 * Translates an integer sort type into three parallel forms: a display title, a local sort key and
 * a sort field name. Codes 1 to 10 each have a branch in all three mappings. Any other value,
 * including 0 or a negative number, falls to the monthly subscriber-profit entry. The three when
 * blocks must be kept in step. For example, type 2 gives the yearly subscriber revenue title,
 * sortSubscribePlYear and subscriberProfitsYear.
 */
package com.solvator.componentfollowtraders.util

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.R

object SignalFilterTools {


  /**
   * This key is private, so it can only be reached through getSortKey with type 9, while the other
   * keys are public constants.
   */
  private const val sortMark = "sort_Mark"
  const val  sortPrice = "sort_Price"
  const val  sortNumberOfSubscribe = "sort_Number of subscribe"
  const val  traderProfitsMonth = "traderProfits(Month)"
  const val  traderProfitsQuarter = "traderProfits(Quarter)"
  const val  traderProfitsYear = "traderProfits(Year)"
  /**
   * getSortField also returns this constant for type 7, so that type's key and field are the same
   * string.
   */
  const val  traderProfits = "traderProfits"
  /**
   * This is the default key, returned by getSortKey for any type outside 1 to 10.
   */
  const val  sortSubscribePlMoon = "sort_subscribe P/L(Moon)"
  const val  sortSubscribePlQuarter = "sort_subscribe P/L(Quarter)"
  const val  sortSubscribePlYear = "sort_subscribe P/L(Year)"
  const val  sortSubscribePl = "sort_subscribe P/L"

  @JvmStatic
  fun getSortTitle(sortType:Int) : String{
    // Unlisted types give the monthly subscriber revenue title, which matches the else branches of
    // the other two mappings.
    return when(sortType){
      1 -> ResUtils.getString(R.string.followtraders_subscriber_revenue_s)
      2 -> ResUtils.getString(R.string.followtraders_subscriber_revenue_y)
      3 -> ResUtils.getString(R.string.followtraders_subscriber_revenue)
      4 -> ResUtils.getString(R.string.followtraders_traderprofitsmonth)
      5 -> ResUtils.getString(R.string.followtraders_traderprofitsquarter)
      6 -> ResUtils.getString(R.string.followtraders_traderprofitsyear)
      7 -> ResUtils.getString(R.string.followtraders_traderProfits)
      8 -> ResUtils.getString(R.string.subscribe_fee)
      9 -> ResUtils.getString(R.string.followtraders_account_score)
      10 -> ResUtils.getString(R.string.followtraders_total_subscribe)
      else -> ResUtils.getString(R.string.followtraders_subscriber_revenue_m)
    }
  }

  @JvmStatic
  fun getSortKey(sortType:Int) : String{
    return when(sortType){
      1 -> sortSubscribePlQuarter
      2 -> sortSubscribePlYear
      3 -> sortSubscribePl
      4 -> traderProfitsMonth
      5 -> traderProfitsQuarter
      6 -> traderProfitsYear
      7 -> traderProfits
      8 -> sortPrice
      9 -> sortMark
      10 -> sortNumberOfSubscribe
      else -> sortSubscribePlMoon
    }
  }

  /**
   * 信号-排行聚合筛选 排序字段
   */
  @JvmStatic
  fun getSortField(sortType: Int): String {
    // Except for type 7, these are string literals rather than the constants above. Editing a key
    // constant therefore does not change the field sent for that type.
    return when (sortType) {
      1 -> "subscriberProfitsQuarter"
      2 -> "subscriberProfitsYear"
      3 -> "subscriberProfits"
      4 -> "traderProfitsMonth"
      5 -> "traderProfitsQuarter"
      6 -> "traderProfitsYear"
      7 -> traderProfits
      8 -> "price"
      9 -> "score"
      10 -> "subscribers"
      else -> "subscriberProfitsMonth"
    }
  }


}
