/*
 * Holds a mutable copy of the current user's profile. The constructor fills it from a UserModel
 * and, when one is given, an AccountListModel. updateFrom later overwrites the profile fields from
 * a CurrentUserInfo, turning null strings into empty ones. replaceAccountListModel swaps the
 * account list. clone gives a field-by-field copy that shares the same accountListModel object.
 */
package com.solvator.basiclib.manager

import com.solvator.basiclib.data.viewmodel.UserModel
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.CurrentUserInfo

class User(userModel: UserModel,accountListModel: AccountListModel? = null) : Cloneable {

    var id: Int = 0
    var nickName: String = ""
    var realName: String = ""
    var avatar: String = ""
    var birthday: Long = 0
    var accountMobile: String = ""
    var accountEmail: String = ""
    var gender: Int = 0
    var bloodGroup: Int = 0
    var nation: String = ""
    var address: String = ""
    var idNo: String = ""
    var idType: Int = 1
    var introduction: String = ""
    var bankName: String = ""
    var bankAccount: String = ""
    var bankAddress: String = ""
    var accountRole:Int = 0
    var certifications: String = ""
    var certLayout:Int = 0

    var remark: String = ""

    var token: String = ""

    /**
     * Starts as an empty AccountListModel so the property is never null; the constructor replaces
     * it only when a non-null list is passed.
     */
    var accountListModel: AccountListModel = AccountListModel()

    /**
     * The constructor does not set the location, service area and twoCode fields; they keep these
     * defaults until updateFrom runs.
     */
    var cityCode: Long = 0L
    var provinceCode: Long = 0L
    var countryCode: Long = 0L

    var cityValue: String = ""
    var provinceValue: String = ""
    var countryValue: String = ""
    var serviceArea: String = ""
    var twoCode: String = ""

    init {
        id = userModel.id
        nickName = userModel.nickName
        realName = userModel.realName
        avatar = userModel.avatar
        // If toLong() throws, birthday keeps its current value, which is 0 in a freshly built
        // object.
        try {
            birthday = userModel.birthday.toLong()
        } catch (e: Exception) {
            // 解析失败时保留原值
        }
        accountMobile = userModel.accountMobile
        accountEmail = userModel.accountEmail
        gender = userModel.gender
        bloodGroup = userModel.bloodGroup
        nation  = userModel.nation
        address = userModel.address
        idNo = userModel.idNO
        idType = userModel.idType
        introduction = userModel.introduction
        bankName = userModel.bankName
        bankAccount = userModel.bankAccount
        bankAddress = userModel.bankAddress
        accountRole = userModel.accountRole
        certifications = userModel.certifications
        certLayout = userModel.certLayout
        remark = userModel.remark
        token = userModel.token

        // A null argument keeps the empty default created at the field.
        this.accountListModel = accountListModel ?: this.accountListModel
    }


    /**
     * super.clone copies the fields directly, so the clone shares accountListModel with the
     * original. replaceAccountListModel on one object does not affect the other, but changes made
     * inside the shared model are seen by both.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): User {
        return super.clone() as User
    }

    fun replaceAccountListModel(accountListModel: AccountListModel) {
        this.accountListModel = accountListModel
    }

    /**
     * Overwrites every profile and location field except avatar and token, which keep their
     * values. accountListModel is also left unchanged. A failed birthday conversion keeps the
     * previous birthday.
     */
    fun updateFrom(info: CurrentUserInfo) {
        // 基础
        this.id = info.id
        this.nickName = info.nickName
        this.realName = info.realName
        try { this.birthday = info.birthday.toLong() } catch (e: Exception) {}
        this.accountMobile = info.accountMobile.orEmpty()
        this.accountEmail = info.accountEmail.orEmpty()
        this.gender = info.gender
        this.bloodGroup = info.bloodGroup
        this.nation = info.nation.orEmpty()
        this.address = info.address.orEmpty()
        this.idNo = info.idNO.orEmpty()
        this.idType = info.idType
        this.introduction = info.introduction.orEmpty()
        this.bankName = info.bankName.orEmpty()
        this.bankAccount = info.bankAccount.orEmpty()
        this.bankAddress = info.bankAddress.orEmpty()
        this.accountRole = info.accountRole
        this.certifications = info.certifications.orEmpty()
        this.certLayout = info.certLayout
        this.remark = info.remark.orEmpty()
        // 地址/服务区等可选字段
        this.cityCode = info.cityCode
        this.provinceCode = info.provinceCode
        this.countryCode = info.countryCode
        this.cityValue = info.cityValue.orEmpty()
        this.provinceValue = info.provinceValue.orEmpty()
        this.countryValue = info.countryValue.orEmpty()
        this.serviceArea = info.serviceArea.orEmpty()
        this.twoCode = info.twoCode.orEmpty()
    }
}
