/*
 * Gson TypeToken subclass keeping the generic List<FeedBurryModel> type readable at runtime.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel
import com.google.gson.reflect.TypeToken

class CachedFeedListToken internal constructor() : TypeToken<List<FeedBurryModel>>()
