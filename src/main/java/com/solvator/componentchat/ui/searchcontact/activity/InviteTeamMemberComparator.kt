/*
 * Sorts invite-team-member view models so entries with a non-empty firstTip come first, then
 * entries with a non-empty secondTip, then by user name.
 */
package com.solvator.componentchat.ui.searchcontact.activity

import android.text.TextUtils
import com.solvator.componentchat.ui.searchcontact.viewmodel.InviteTeamMemberViewModel

internal object InviteTeamMemberComparator : Comparator<InviteTeamMemberViewModel> {

  override fun compare(model: InviteTeamMemberViewModel, model1: InviteTeamMemberViewModel): Int {
    if (TextUtils.isEmpty(model.firstTip)) {
      if (!TextUtils.isEmpty(model1.firstTip)) return 1
    } else if (TextUtils.isEmpty(model1.firstTip)) {
      return -1
    }
    // Reached only when both firstTip values are empty or both are non-empty.
    if (TextUtils.isEmpty(model.secondTip)) {
      if (!TextUtils.isEmpty(model1.secondTip)) {
        return 1
      }
    } else if (TextUtils.isEmpty(model1.secondTip)) {
      return -1
    }

    //在上述所有情况都没发生的情况下，比较两者在字典中的顺序，返回比较结果，负数代表小于等于0代表等于，正整数代表大于
    if (!TextUtils.isEmpty(model.userName.toString())
      && !TextUtils.isEmpty(model1.userName.toString())
    ) {
      // Case-sensitive String.compareTo, so "Bob" sorts before "alice".
      return model.userName.toString().compareTo(model1.userName.toString())
    }
    // An empty name on either side makes the pair count as equal.
    return 0
  }
}
