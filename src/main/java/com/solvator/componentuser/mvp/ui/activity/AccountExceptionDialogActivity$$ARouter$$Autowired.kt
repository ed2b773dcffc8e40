/*
 * Fills two route fields of AccountExceptionDialogActivity from its launch intent and leaves a
 * field unchanged when its extra yields nothing. The account list travels as a string that the
 * serialization service parses; the single account travels as a Parcelable.
 */
package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector for AccountExceptionDialogActivity's @Autowired fields (what its processor generates): each from the extra of its name, else the field keeps its value. */
class `AccountExceptionDialogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Looked up on every inject. If it is null, the safe call yields null and accountList
        // keeps its value.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AccountExceptionDialogActivity
        // The anonymous TypeWrapper subclass keeps the full List<AccountListModel> type, which a
        // class literal would lose to erasure. A null parse result also keeps the old list.
        substitute.accountList = serializationService?.parseObject<List<com.solvator.basiclib.net.model.newmodel.response.AccountListModel>>(substitute.intent.getStringExtra("accountList"), object : TypeWrapper<List<com.solvator.basiclib.net.model.newmodel.response.AccountListModel>>() {}.type) ?: substitute.accountList
        substitute.accountModel = substitute.intent.getParcelableExtra<com.solvator.basiclib.net.model.newmodel.response.AccountListModel>("accountModel") ?: substitute.accountModel
    }
}
