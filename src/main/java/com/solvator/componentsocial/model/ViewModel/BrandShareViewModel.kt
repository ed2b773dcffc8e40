/*
 * Serializable bundle of brand share data: broker and topic ids, text, images, a score, and lists
 * of trader and comment entries. Every field has an empty or zero default.
 */
package com.solvator.componentsocial.model.ViewModel

import java.io.Serializable

/**
 * 分享信息
 */
class BrandShareViewModel : Serializable {
	var brokerId = 0
	var topicId = 0
	var brokerName = ""
	var ownerId = 0
	var icon = ""
	var cover = ""
	var topicName = ""
	var intro = ""
	var traderList: ArrayList<ShareTraderViewModel> = ArrayList()
	var commentList: ArrayList<ShareCommentViewModel> = ArrayList()
	var score = 0.0
	var count = ""
	var settledPermissions = 0L

	/**
	 * Lists every field except ownerId and settledPermissions; the nested lists print through
	 * their own toString.
	 */
	override fun toString(): String {
		return "BrandShareViewModel(brokerId=$brokerId, topicId=$topicId, brokerName='$brokerName', icon='$icon', cover='$cover', topicName='$topicName', intro='$intro', traderList=$traderList, commentList=$commentList, score=$score, count='$count')"
	}

}
