package com.solvator.basiclib.data.viewmodel

import java.io.Serializable

/**
 * String parameters a chat contact item carries into the page it opens.
 */
class ParamModel : Serializable {
    var params: HashMap<String, String> = HashMap()
}
