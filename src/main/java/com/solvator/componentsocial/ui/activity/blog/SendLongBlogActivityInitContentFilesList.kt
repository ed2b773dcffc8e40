/*
 * Gives Gson the full List<BlogFilesEntity> type for deserializing.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.data.objectbox.BlogFilesEntity
import com.google.gson.reflect.TypeToken

class SendLongBlogActivityInitContentFilesList:TypeToken<List<BlogFilesEntity>>()
