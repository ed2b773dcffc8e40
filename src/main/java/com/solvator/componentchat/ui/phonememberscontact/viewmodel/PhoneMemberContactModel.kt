/*
 * Holds one phone contact row: number, matched user, avatar, names and follow relation. Equality
 * and hashing look only at the phone number, so two rows with the same digits count as the same
 * contact in sets and list lookups. Read-only aliases expose the fields under other names, and the
 * relation can also be set from an int code.
 */
package com.solvator.componentchat.ui.phonememberscontact.viewmodel

import android.text.TextUtils
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton

/**
 * 手机联系人视图模型
 */
data class PhoneMemberContactModel (

    var phoneNumber: CharSequence,

    var userId : Int = -1,

    var userIcon : String = "",

    var nickName : CharSequence = "",

    var contactName : CharSequence = "",

    var status : AttentionButton.Relation = AttentionButton.Relation.NO_ATTENTION_RELATION

){
    /**
     * TextUtils.equals compares CharSequence contents, so a String and a StringBuilder holding the
     * same digits are equal; every other field is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PhoneMemberContactModel){
            return TextUtils.equals(phoneNumber, other.phoneNumber)
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashing the string form keeps the hash consistent with equals across different
        // CharSequence types.
        return phoneNumber.toString().hashCode()
    }

    /** The follow relation, as the list and the follow button read it. */
    var relation: AttentionButton.Relation
        get() = status
        set(value) {
            status = value
        }

    val uid: Int get() = userId

    val avatar: String get() = userIcon

    val name: CharSequence get() = contactName

    val mobile: CharSequence get() = phoneNumber

    val mobileName: CharSequence get() = contactName

    fun setStatusFromInt(value: Int) {
        // Codes 0 to 2 map directly; any other value, e.g. 3 or -1, becomes ATTENTION_EACH_OTHER.
        this.status = when (value) {
            0 -> AttentionButton.Relation.NO_ATTENTION_RELATION
            1 -> AttentionButton.Relation.ATTENTION_OTHER
            2 -> AttentionButton.Relation.OTHER_ATTENTION_ME
            else -> AttentionButton.Relation.ATTENTION_EACH_OTHER
        }
    }
}
