package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendReasonUserResponse
import com.google.gson.reflect.TypeToken

/** Gson type token for a list of [RecommendReasonUserResponse]. */
class FeedPresenterHelperRecommendReasonUserListToken :
    TypeToken<List<RecommendReasonUserResponse>>()
