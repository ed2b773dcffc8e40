/*
 * Mutable trader entry for a brand page list; every field except type defaults to null.
 */
package com.solvator.componentsocial.model.ViewModel

/**
 * desc   : 品牌页 交易员列表
 */
class BrandTraderModel {
	var id: Int? = null
	var name: String? = null
	var avatar: String? = null
	var type = 0
	var profitability: String? = null
	var secondParameter: String? = null
	var thirdParameter: String? = null
	var index: Int? = null
	var accountRole: Int? = null
}
