/*
 * Wraps the social API calls for message translation. Each call passes the system language from
 * MultiLanguageUtil and maps the response to its data field. The safe calls make every result
 * nullable.
 */
package com.solvator.basiclib.utils

import com.solvator.basiclib.expand.kotlin.composeResponse
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.newmodel.response.TranslateBean

import io.reactivex.Observable

class TranslateUtils {
    companion object {

        fun getTranslate(text: String): Observable<TranslateBean>? {
            return HttpManager.getInstance().getSocialApi()
                    .getTranslate(text, MultiLanguageUtil.getInstance().getSystemLanguage())
                    ?.composeResponse()
                    ?.map { it.data }
        }

        fun isNeedTranslate(toUserId: Int): Observable<FlagResponse>? {
            return HttpManager.getInstance().getSocialApi()
                    .needTranslate(toUserId, MultiLanguageUtil.getInstance().getSystemLanguage())
                    ?.composeResponse()
                    ?.map { it.data }
        }

        /**
         * This does the same request as isNeedTranslate but maps the raw response directly,
         * without passing it through composeResponse.
         */
        fun isNeedTranslate2(toUserId: Int): Observable<FlagResponse>? {
            return HttpManager.getInstance().getSocialApi()
                    .needTranslate(toUserId, MultiLanguageUtil.getInstance().getSystemLanguage())
                    ?.map { it.data }
        }


    }

}
