/*
 * Holds a user's profile fields in a mutable plain class. It is Serializable, so Java
 * serialization also needs each TagByUserResponse in medal to be serializable.
 */
package com.solvator.componentfollowtraders.viewModel

import com.solvator.basiclib.net.model.newmodel.response.TagByUserResponse

import java.io.Serializable
import java.util.ArrayList

class UserDetailInfo(
    var nickName:String,
    var introduction:String,
    var accountRole:Int,
    var medal:ArrayList<TagByUserResponse>,
    var location:String,
    var registerTime:String,
    var gender:String,
    var birthday:String
):Serializable
