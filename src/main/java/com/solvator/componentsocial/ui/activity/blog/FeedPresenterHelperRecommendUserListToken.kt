package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendUserResponse
import com.google.gson.reflect.TypeToken

/** Gson type token for a list of [RecommendUserResponse]. */
class FeedPresenterHelperRecommendUserListToken :
    TypeToken<List<RecommendUserResponse>>()
