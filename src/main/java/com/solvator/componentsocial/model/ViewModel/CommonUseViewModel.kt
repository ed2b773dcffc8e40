/*
 * Holds one user's profile summary: id, name, follow and fan counts, signature, two role flags, a
 * new marker and the relation shown on the follow button. The secondary constructor fills the same
 * primary properties plus the two body properties, avatar URL and relationship value, that the
 * primary constructor leaves at defaults. ConvertModel wraps a page of these with a count and
 * success flag.
 */
package com.solvator.componentsocial.model.ViewModel

import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton

data class CommonUseViewModel(
    var userId: Int = 0,
    var nickName: String = "",
    var attentionNum: Int = 0,
    var fansNum: Int = 0,
    var signature: String = "",
    var accountRole: Int = 0,
    var Flag: Int = 0,
    var isNew: Boolean = false,

    //关系绑定
    var relation: AttentionButton.Relation  = AttentionButton.Relation.NO_ATTENTION_RELATION
){
    //头像
    var AvatarUrl : String = ""
    var RelationshipWithObserver = 0

    /**
     * Values go to the primary constructor and are then assigned again; relation keeps
     * NO_ATTENTION_RELATION because it is not passed.
     */
    constructor(userId: Int, nickName: String, concerns: Int, brandFans: Int, signature: String, isTrader: Int, isOrg: Int,isNew:Boolean, AvatarUrl: String, relationshipWithObserver: Int) : this(
        userId,
        nickName,
        concerns,
        brandFans,
        signature,
        isTrader,
        isOrg,
        isNew,
    ) {
        this.userId = userId
        this.nickName = nickName
        this.attentionNum = concerns
        this.fansNum = brandFans
        this.signature = signature
        this.accountRole = isTrader
        this.Flag = isOrg
        this.isNew = isNew
        // These two are body properties, so the data class equals, hashCode and copy ignore them.
        this.AvatarUrl = AvatarUrl
        this.RelationshipWithObserver = relationshipWithObserver
    }



    /**
     * list may be null, so callers must handle a missing page separately from an empty one.
     */
    data class ConvertModel(
        val count: Int,
        val success: Boolean,
        val list: List<CommonUseViewModel>? //列表数据
    )
}
